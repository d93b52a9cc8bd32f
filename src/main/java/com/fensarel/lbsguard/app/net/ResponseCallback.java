/*
 * Turns an OkGo string response into exactly one listener call, so callers see a single success or
 * failure path with numeric codes. The codes follow a fixed scheme: -1 when there is no HTTP code,
 * -2 when the body cannot be parsed, the HTTP code for transport errors, and the server's error
 * field otherwise.
 */
package com.fensarel.lbsguard.app.net;

import com.alibaba.fastjson.JSON;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 公共回调：解析返回的BaseBean，error为0时成功，否则以服务端的error和message失败
 */
public class ResponseCallback extends StringCallback {
    private final ApiListener listener;

    public ResponseCallback(ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        BaseBean bean;
        try {
            // Any parse exception, and a body that parses to null, both end in failure -2 with an
            // empty message.
            bean = JSON.parseObject(response.body(), BaseBean.class);
        } catch (Exception e) {
            bean = null;
        }
        if (bean == null) {
            listener.onFailure(-2, "");
        } else if (bean.getError() != 0) {
            // A missing message becomes an empty string, so msg is never null in any onFailure
            // call made by this class.
            listener.onFailure(bean.getError(), bean.getMessage() == null ? "" : bean.getMessage());
        } else {
            listener.onSuccess(bean);
        }
    }

    // response为null表示请求没有发出（没有网络或没有token）
    @Override
    public void onError(Response<String> response) {
        Throwable e = response == null ? null : response.getException();
        // A real HTTP status such as 500 is passed through; a null response, or a code of zero or
        // less, maps to -1.
        listener.onFailure(response == null || response.code() <= 0 ? -1 : response.code(),
                e == null || e.getMessage() == null ? "" : e.getMessage());
    }

    public interface ApiListener {
        void onSuccess(BaseBean bean);

        void onFailure(int errCode, String msg);
    }
}
