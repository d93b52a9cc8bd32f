/*
 * Location response combining a DeviceBean list and a FriendBean list. Either list stays null when
 * its key is missing, so callers must check before iterating.
 */
package com.fensarel.lbsguard.app.net.bean;

import java.util.List;

public class UserLocationBean extends BaseBean {
    private List<DeviceBean> deviceList;
    private List<FriendBean> friendList;

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<FriendBean> getFriendList() {
        return friendList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setFriendList(List<FriendBean> friendList) {
        this.friendList = friendList;
    }
}
