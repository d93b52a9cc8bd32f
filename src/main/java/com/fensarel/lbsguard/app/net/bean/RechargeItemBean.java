/*
 * Holds a name, a cost and a remark, all as strings, so any arithmetic on cost must parse it
 * first.
 */
package com.fensarel.lbsguard.app.net.bean;

public class RechargeItemBean extends BaseBean {
    private String name;
    private String cost;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
