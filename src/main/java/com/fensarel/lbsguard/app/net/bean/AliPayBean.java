/*
 * Response holding orderString and orderItemId. It extends the BaseBean from the mvp entity
 * package, not the BaseBean in this bean package.
 */
package com.fensarel.lbsguard.app.net.bean;

public class AliPayBean extends com.fensarel.lbsguard.mvp.model.entity.BaseBean {

    String orderString;

    String orderItemId;

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
