/*
 * Fetches an order's details and downloads a photo, both through the token-authenticated versioned
 * POST helper, and reports results to the view through the passed Message. Each request shows
 * loading before it is sent and hides it in both callbacks. On success it sets message.what (0 for
 * order detail, 1 for photo data) and obj, then calls sendToTarget. Failures toast; an empty
 * detail payload also toasts, while an empty photo payload ends with no toast and no message.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.DetailOrderRepository;
import com.fensarel.lbsguard.mvp.model.entity.OrderDetailBean;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DetailOrderPresenter extends BasePresenter<DetailOrderRepository> {
    private RxErrorHandler rxErrorHandler;


    public DetailOrderPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(DetailOrderRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    /**
     * The body is {"orderItemId": orderId} serialized by fastjson; a non-empty data string in the
     * reply is parsed into an OrderDetailBean.
     */
    public void loadOrderDetail(Message message, int orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderItemId", orderId);
        message.getView().showLoading();
        HttpRequests.postWithTokenVersioned("https://backend.example/order/orderdetail", JSON.toJSONString(map), new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                message.getView().hideLoading();
                // A null bean or empty data is handled like a failed request: the same toast and
                // no message.
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    OrderDetailBean orderDetail = JSONObject.parseObject(bean.getData(), OrderDetailBean.class);
                    message.what = 0;
                    message.obj = orderDetail;
                    message.sendToTarget();
                } else {
                    ToastUtils.showLongToast("获取订单详情失败");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                message.getView().hideLoading();

                ToastUtils.showLongToast("获取订单详情失败");
            }
        }));

    }

    @Override
    public void onDestroy() {
        // Runs the base teardown and then clears the handler taken in the constructor.
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    /**
     * The photo is requested by photoStorageId; the reply's data string is passed on as obj
     * without parsing, under what=1.
     */
    public void downloadPhoto(Message message, int photoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("photoStorageId", photoId);
        message.getView().showLoading();
        HttpRequests.postWithTokenVersioned("https://backend.example/photo/downloadphoto", JSON.toJSONString(map), new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                message.getView().hideLoading();
                if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                    message.what = 1;
                    message.obj = bean.getData();
                    message.sendToTarget();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Only the failure path toasts; an empty success payload returns without telling
                // the view.
                message.getView().hideLoading();
                ToastUtils.showLongToast("下载失败，请重试");
            }
        }));

    }
}
