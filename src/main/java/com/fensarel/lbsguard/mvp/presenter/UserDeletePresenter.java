/*
 * Requests deletion of the current account, reports the outcome to the view, and quits through the
 * model on request. destroyAccount shows loading and posts an empty body with the token. On
 * success it sends the caller-chosen status as what; on failure it shows the server message or the
 * model's generic error text instead of sending a Message.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserDeletePresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;

    public UserDeletePresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
    }

    public void destroyAccount(Message message, int status) {
        message.getView().showLoading();
        HttpRequests.postWithToken("https://server.example/user/destoryaccount", "",
                new ResponseCallback(new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        message.getView().hideLoading();
                        // An empty or null msg falls back to model.getErrorMessage(), so the user
                        // sees text even when the server gives none.
                        message.getView().showMessage(TextUtils.isEmpty(msg) ? model.getErrorMessage() : msg);
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // The caller's status is echoed as what, so callers that need different
                        // result codes can share this method.
                        message.what = status;
                        message.getView().hideLoading();
                        message.sendToTarget();
                        message.getView().hideLoading();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void quitApp (){
        // quitApp only delegates to model.quit; what quitting does is decided in the repository.
        model.quit();
    }
}
