/*
 * One device entry in a location response: device id, location text, a long createTime and a
 * device name. Unset strings stay null and createTime stays 0.
 */
package com.fensarel.lbsguard.app.net.bean;

public class DeviceBean extends BaseBean {
    private String deviceId;
    private String location;
    private long createTime;
    /**
     * Only the field starts with a capital letter; its accessors follow the usual
     * getDeviceName/setDeviceName form.
     */
    private String DeviceName;

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getLocation() {
        return location;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
