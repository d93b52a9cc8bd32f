/*
 * Presenter over GlobalRepository with no constructor of its own; onDestroy runs the base teardown
 * and then sets errorHandler to null.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SettingPresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
