/*
 * Validates and submits user feedback along with app and device details, then closes the hosting
 * activity once the server replies successfully. sendFeedback is the entry point: it rejects empty
 * input with the repository's error text, and otherwise postFeedback builds the JSON body and
 * posts it with the token. The activity passed to the constructor supplies a string resource and
 * is finished from the success callback.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.utils.DeviceInfo;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;
import com.best.beautifulphotos.R;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FeedbackPresenter extends BasePresenter<GlobalRepository> {
    private RxErrorHandler rxErrorHandler;
    /**
     * Kept for the presenter's whole lifetime and used after the request returns, so it is not
     * cleared in onDestroy.
     */
    private Activity activity;

    public FeedbackPresenter(AppComponent appComponent, Activity activity) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
        this.activity = activity;
    }

    private void postFeedback(Message message, String question, String contact) {
        message.getView().showLoading();

        Map<String, String> map = new HashMap<>();//创建一个请求参数的Map对象
        map.put("remark", question);
        map.put("phone", contact);
        // The short keys are filled from the app name resource and the DeviceInfo singleton.
        map.put("an", activity.getString(R.string.app_name));
        map.put("sv", DeviceInfo.getInstance().SDKIncremental);
        map.put("mt", DeviceInfo.getInstance().SystemModel);
        map.put("pv", DeviceInfo.getInstance().AppVersionName);

        HttpRequests.postWithTokenVersioned("https://backend.example/user/feedback", JSON.toJSONString(map), new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                message.getView().hideLoading();
                // The success toast depends only on whether the server sent a message; in either
                // case the activity is finished afterwards.
                ToastUtils.showToastRes(!TextUtils.isEmpty(bean.getMessage())
                        ? R.string.feedback_submit_with_message
                        : R.string.feedback_submit_without_message);
                activity.finish();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                message.getView().hideLoading();
                // On failure the activity stays open, and the input screen remains in place.
                ToastUtils.showToastRes(R.string.feedback_submit_failed);

            }
        }));
    }

    public void sendFeedback(Message message, String question, String contact) {

        // Both fields are required; a null or empty value shows model.getErrorFeedback() and sends
        // no request.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(contact)) {
            message.getView().showMessage(model.getErrorFeedback());
            return;
        }

        postFeedback(message, question, contact);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
