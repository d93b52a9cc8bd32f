/*
 * Describes one payment channel by id and name, with an enable flag. The flag starts false, so a
 * channel counts as disabled until setEnable(true) is called.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class PayChannelBean extends BaseBean {
    private int paymentId;
    private String paymentName ;
    private boolean enable ;

    public int getPaymentId() {
        return paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
