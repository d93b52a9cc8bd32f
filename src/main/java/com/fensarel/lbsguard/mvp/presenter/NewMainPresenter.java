/*
 * Pairs a NewMainRepository from the repository manager with the component's RxErrorHandler; the
 * presenter adds no requests beyond what its base provides.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.NewMainRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NewMainPresenter extends BasePresenter<NewMainRepository> {
    private RxErrorHandler rxErrorHandler;


    public NewMainPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(NewMainRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then releases the handler reference obtained in the
        // constructor.
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
