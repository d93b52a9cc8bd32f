/*
 * One friend entry in a location response. It holds the friend's user id, phone and location text,
 * int status and isVip values, a long createTime, an int friendExpireTime and an isSendData flag.
 * Every field is a plain value set through its setter. Unset numbers read 0 and the flag reads
 * false.
 */
package com.fensarel.lbsguard.app.net.bean;

public class FriendBean extends BaseBean {
    private String friendUserId;
    private String friendPhone;
    private String location;
    private int status;
    private long createTime;
    /**
     * friendExpireTime is an int while createTime is a long, so the two cannot be assumed to share
     * a unit or range.
     */
    private int friendExpireTime;
    /**
     * isVip is an int rather than a boolean, so callers compare numbers.
     */
    private int isVip;
    private boolean isSendData;

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendExpireTime() {
        return friendExpireTime;
    }

    public String getFriendPhone() {
        return friendPhone;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLocation() {
        return location;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The accessors are isSendData/setSendData, which bean naming reads as the property sendData.
     */
    public boolean isSendData() {
        return isSendData;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFriendExpireTime(int friendExpireTime) {
        this.friendExpireTime = friendExpireTime;
    }

    public void setFriendPhone(String friendPhone) {
        this.friendPhone = friendPhone;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSendData(boolean sendData) {
        isSendData = sendData;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
