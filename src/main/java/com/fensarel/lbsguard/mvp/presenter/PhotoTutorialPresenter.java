/*
 * Holds a GlobalRepository created through the AppComponent's repository manager, along with the
 * component's RxErrorHandler; onDestroy runs the base teardown first and then drops the handler
 * reference.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PhotoTutorialPresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;

    public PhotoTutorialPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
