/*
 * Presenter over a GlobalRepository obtained from the AppComponent's repository manager; it keeps
 * the component's RxErrorHandler until onDestroy releases it after the base class teardown.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ServicePresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;

    public ServicePresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.errorHandler = appComponent.getRxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
