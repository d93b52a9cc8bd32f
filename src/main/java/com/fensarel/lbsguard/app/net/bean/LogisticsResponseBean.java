/*
 * Shipment tracking response. It holds a number, a company, an int deliveryStatus, a long
 * deliveryTime and a list of LogisticsBean steps in content, plus a second number in wuLiuNo.
 */
package com.fensarel.lbsguard.app.net.bean;

import java.util.List;

public class LogisticsResponseBean extends BaseBean {
    private String no;
    private String company;
    private int deliveryStatus;
    private long deliveryTime;
    /**
     * content stays null when the response has no steps, so callers must check it before
     * iterating.
     */
    private List<LogisticsBean> content;
    /**
     * wuLiuNo is kept separate from no; each is bound to its own key and one never fills the
     * other.
     */
    private String wuLiuNo;

    public String getCompany() {
        return company;
    }

    public List<LogisticsBean> getContent() {
        return content;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public String getNo() {
        return no;
    }

    public String getWuLiuNo() {
        return wuLiuNo;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(List<LogisticsBean> content) {
        this.content = content;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setWuLiuNo(String wuLiuNo) {
        this.wuLiuNo = wuLiuNo;
    }
}
