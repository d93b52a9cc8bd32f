/*
 * Loads one of three order lists for the view. type selects the endpoint, the request is posted
 * with the token and an empty body, and the JSON array reply is parsed into OrderBean objects. A
 * parsed list is sent with what=0. A parse error or a failed request hides the loading indicator
 * and shows the same toast instead.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.OrderRepository;
import com.fensarel.lbsguard.mvp.model.entity.OrderBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderPresenter extends BasePresenter<OrderRepository> {
    private RxErrorHandler rxErrorHandler;


    public OrderPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(OrderRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    public void loadOrders(Message message, int type) {
        // type indexes this array directly, so it must be 0, 1 or 2; for example, type 3 throws
        // ArrayIndexOutOfBoundsException before loading is shown.
        String[] urls = new String[]{
                "https://backend.example/user/getallorder",
                "https://backend.example/user/getnopayorder",
                "https://backend.example/user/getpaidorder"
        };

        String url = urls[type];

        message.getView().showLoading();
        // This uses postWithToken rather than the versioned helper that other presenters call.
        HttpRequests.postWithToken(url, "", new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Data that does not parse ends like a failed request: loading hidden and a toast.
                try {

                    List<OrderBean> orderBeans = JSON.parseArray(bean.getData(), OrderBean.class);
                    message.getView().hideLoading();
                    message.what = 0;
                    message.obj = orderBeans;
                    message.sendToTarget();

                } catch (Exception e) {
                    // tag is inherited from the base presenter; the exception text is logged
                    // before the view is updated.
                    Log.e(tag, "onSuccess: " + e.getMessage());
                    message.getView().hideLoading();
                    ToastUtils.showLongToast("获取列表失败");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                message.getView().hideLoading();
                ToastUtils.showLongToast("获取列表失败");
            }
        }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
