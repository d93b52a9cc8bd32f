/*
 * Checks the server for an app update and exposes the user id from the repository. checkUpdate
 * posts an empty body with the token. It sends what=1 with a parsed UpdateBean when the data is
 * valid, and what=2 when it is not. No loading indicator is used.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.UpdateBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MinePresenter extends BasePresenter<GlobalRepository> {
    private RxErrorHandler rxErrorHandler;


    public MinePresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    public void checkUpdate(Message message) {
        HttpRequests.postWithTokenVersioned("https://backend.example/config/update", "", new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                // DataUtils.isValid decides whether an update payload is present; both branches
                // reach sendToTarget.
                if (DataUtils.isValid(bean.getData())) {
                    UpdateBean updateBean = JSON.parseObject(bean.getData(), UpdateBean.class);
                    message.what = 1;
                    message.obj = updateBean;
                } else {
                    message.what = 2;
                }
                message.sendToTarget();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failure only shows a toast with the callback's msg appended; no message is
                // sent to the view.
                ToastUtils.showLongToast("连接失败！" + msg);
            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    /**
     * Delegates to the repository without making a network call.
     */
    public String getUserId() {
        return model.getUserId();
    }
}
