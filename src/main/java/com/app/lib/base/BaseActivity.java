/*
 * A base for screens that pair one layout with one presenter. Subclasses supply a layout id, a
 * presenter factory and an init step, and onCreate calls them in a fixed order. Views and
 * mPresenter are therefore ready before initData runs. Teardown releases the ButterKnife bindings
 * and then the presenter; BasePresenter passes that teardown on to its model.
 */
package com.app.lib.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.lib.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, builds the presenter, then runs initData; the presenter is
 * destroyed with the activity.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds none of the annotated views.
        setContentView(getLayoutId(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        // Unchecked cast: whatever createPresenter returns is stored as P, so a presenter of the
        // wrong type fails only where mPresenter is used as P.
        mPresenter = (P) createPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // createPresenter may return null; teardown then skips the presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract IPresenter createPresenter();
}
