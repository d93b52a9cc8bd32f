/*
 * A default presenter that owns at most one model and passes onDestroy on to it. The no-argument
 * constructor leaves model null, which onDestroy tolerates. tag is the simple name of the concrete
 * subclass, not BasePresenter.
 */
package com.app.lib.mvp;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected final String tag = getClass().getSimpleName();
    protected M model;

    public BasePresenter() {
    }

    public BasePresenter(M model) {
        this.model = model;
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }
}
