/*
 * Fetches payment configuration and hands it to the view as a PaymentBean with what=0. Loading is
 * shown before the token POST and hidden in both callbacks. A null bean, empty data or failed
 * request ends with no message and no toast.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.mvp.model.PayForPhotoRepository;
import com.fensarel.lbsguard.mvp.model.entity.PaymentBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PayForPhotoPresenter extends BasePresenter<PayForPhotoRepository> {
    private RxErrorHandler rxErrorHandler;


    public PayForPhotoPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(PayForPhotoRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    public void loadPayment(Message message) {
        message.getView().showLoading();
        HttpRequests.postWithToken("https://backend.example/config/getpayment", "", new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                message.getView().hideLoading();
                // Only a non-empty data string is parsed; otherwise the callback ends after hiding
                // loading, leaving the view unchanged.
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    PaymentBean paymentBean = JSON.parseObject(bean.getData(), PaymentBean.class);
                    message.what = 0;
                    message.obj = paymentBean;
                    message.sendToTarget();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Failure is silent apart from hiding the indicator.
                message.getView().hideLoading();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
