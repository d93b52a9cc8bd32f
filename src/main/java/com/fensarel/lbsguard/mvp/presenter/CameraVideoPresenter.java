/*
 * Builds a presenter around a CameraVideoRepository created by the app component's repository
 * manager and keeps the shared RxErrorHandler; it sends no requests.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.CameraVideoRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CameraVideoPresenter extends BasePresenter<CameraVideoRepository> {
    private RxErrorHandler rxErrorHandler;


    public CameraVideoPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(CameraVideoRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }


    @Override
    public void onDestroy() {
        // The base teardown runs before the handler reference is cleared, so the base sees the
        // presenter in its complete state.
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
