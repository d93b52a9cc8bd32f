/*
 * Holds the summary of one order: ids, title, cost, the stored photo's id and thumbnail URL with
 * its size, a status, an item type and a creation time. OrderDetailBean extends it with further
 * fields, and toJson from BaseBean serializes these private fields together with any subclass
 * fields.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class OrderBean extends BaseBean {
    private String userOrderId;
    private int orderItemId;
    private String title ;
    /**
     * Cost is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String cost ;
    private int photoStorageId;
    private String thumbnailsUrl ;
    /**
     * Width and height are plain ints starting at 0, so an unset size reads as 0 by 0.
     */
    private int width ;
    private int height ;
    private int status ;
    private int rechargeItemType ;
    /**
     * A long that stays 0 until set; nothing in this bean converts or formats it.
     */
    private long createTime ;

    public String getCost() {
        return cost;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHeight() {
        return height;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public int getPhotoStorageId() {
        return photoStorageId;
    }

    public int getRechargeItemType() {
        return rechargeItemType;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public int getWidth() {
        return width;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setPhotoStorageId(int photoStorageId) {
        this.photoStorageId = photoStorageId;
    }

    public void setRechargeItemType(int rechargeItemType) {
        this.rechargeItemType = rechargeItemType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
