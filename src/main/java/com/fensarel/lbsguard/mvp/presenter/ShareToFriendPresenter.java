/*
 * Presenter over a ShareToFriendRepository created by the AppComponent's repository manager; it
 * keeps the component's RxErrorHandler and releases it in onDestroy after the base class has torn
 * down.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.fensarel.lbsguard.mvp.model.ShareToFriendRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShareToFriendPresenter extends BasePresenter<ShareToFriendRepository> {

    private RxErrorHandler errorHandler;

    public ShareToFriendPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(ShareToFriendRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
