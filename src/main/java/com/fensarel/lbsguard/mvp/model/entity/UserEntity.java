/*
 * Holds one user's profile and last known location: phone, nickname, device id and name, VIP state
 * and friend expiry time, coordinates with a place name and update time, a distance, a battery
 * level, and display state such as an image index and a chosen flag. It extends BaseBean, so
 * toJson writes each field under its exact name, mixing styles such as nick_name, DeviceName and
 * userType.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class UserEntity extends BaseBean {
    private long createTime; // 创建时间
    private String deviceId; // 设备标识
    private String phone; //手机号
    private String nick_name; //用户昵称
    /**
     * Kept as an int, unlike the boolean VIP flag that GlobalRepository stores, so callers must
     * convert between the two themselves.
     */
    private int isVip ;
    private long friendExpireTime ;

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getFriendExpireTime() {
        return friendExpireTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFriendExpireTime(long friendExpireTime) {
        this.friendExpireTime = friendExpireTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String DeviceName;
    /**
     * Latitude, longitude and distance are doubles that start at 0.0, which looks the same as a
     * real reading of that value.
     */
    private double latitude;
    private double longitude;
    private long location_update_time;
    private double distance;
    private String location_name;
    /**
     * Starts as an empty string rather than null, so with Gson's default of skipping nulls a fresh
     * instance still writes "user_id":"" while phone and nick_name are left out.
     */
    private String user_id = "";
    private int userType = 0 ;
    private int imageIndex ;
    private int imageId ;
    /**
     * choosed starts false and battery starts at 100, so an entity never given a battery reading
     * reports full charge; userType starts at 0.
     */
    private boolean choosed = false ;
    private int battery = 100 ;
    private int status ;

    public int getBattery() {
        return battery;
    }


    public String getDeviceName() {
        return DeviceName;
    }

    public double getDistance() {
        return distance;
    }

    public int getImageId() {
        return imageId;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getLocation_update_time() {
        return location_update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUserType() {
        return userType;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }


    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setLocation_update_time(long location_update_time) {
        this.location_update_time = location_update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
