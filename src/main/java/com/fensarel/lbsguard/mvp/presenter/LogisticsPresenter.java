/*
 * Queries shipping information for an order and delivers the result to the view through the
 * Message. A valid data string is parsed into a LogisticsResponseBean and sent with what=0;
 * otherwise what=1 is sent with no obj. Loading is shown before the request and hidden in both
 * callbacks, but a failed request sends no message.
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
import com.fensarel.lbsguard.app.net.bean.LogisticsResponseBean;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LogisticsPresenter extends BasePresenter<GlobalRepository> {
    private RxErrorHandler rxErrorHandler;


    public LogisticsPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    /**
     * orderID is placed in the JSON body under userOrderId and sent with the token-authenticated
     * versioned POST.
     */
    public void queryLogistics(String orderID, Message message) {
        message.getView().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("userOrderId", orderID);
        HttpRequests.postWithTokenVersioned("https://backend.example/wuliu/querywlinfo", JSON.toJSONString(map), new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {

                // DataUtils.isValid chooses between the two outcomes; either way hideLoading runs
                // before the message is sent.
                if (DataUtils.isValid(bean.getData())) {
                    LogisticsResponseBean logisticsBean = JSON.parseObject(bean.getData(), LogisticsResponseBean.class);
                    message.what = 0;
                    message.obj = logisticsBean;
                } else {
                    message.what = 1;
                }
                message.getView().hideLoading();
                message.sendToTarget();


            }

            @Override
            public void onFailure(int errCode, String msg) {
                // This only hides the loading indicator; the view gets neither a message nor a
                // toast.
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
