/*
 * Behaves exactly as ResponseCallback; its own ApiListener adds no methods.
 */
package com.fensarel.lbsguard.app.net;

/**
 * 表单和图片请求的回调，整个返回体(Face++的JSON或服务端的BaseBean)解析为BaseBean
 */
public class ImageResponseCallback extends ResponseCallback {

    public ImageResponseCallback(ApiListener listener) {
        super(listener);
    }

    public interface ApiListener extends ResponseCallback.ApiListener {
    }
}
