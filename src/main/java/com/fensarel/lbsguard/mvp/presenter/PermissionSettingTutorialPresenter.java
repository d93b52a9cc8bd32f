/*
 * Combines a GlobalRepository from the repository manager with the component's RxErrorHandler; the
 * presenter issues no requests and carries no state beyond those references.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionSettingTutorialPresenter extends BasePresenter<GlobalRepository> {
    private RxErrorHandler rxErrorHandler;


    public PermissionSettingTutorialPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the handler so the destroyed presenter no
        // longer holds it.
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
