/*
 * Carries isVip and status as ints, both 0 until set; it extends the BaseBean in the net.bean
 * package, not the one in the entity package.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class FriendVipBean extends com.fensarel.lbsguard.app.net.bean.BaseBean {
    private int isVip;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

}
