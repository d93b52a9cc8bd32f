/*
 * Holds one stay entry: a time label, an address, a stay duration text and a check flag, plus
 * numeric start and end times.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class AddressStayBean extends BaseBean {
    /**
     * A Boolean object, so it can be null; getCheck returns it as is, and unboxing a null into a
     * boolean throws NullPointerException.
     */
    Boolean isCheck;
    String time;
    String address;
    long startTime;
    long endTime;

    public String getAddress() {
        return address;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStayTime() {
        return stayTime;
    }

    public String getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    String stayTime;

    /**
     * Sets only the four text and flag fields; startTime and endTime stay 0 until their setters
     * are called.
     */
    public AddressStayBean(String time, String address, String stayTime, Boolean isCheck){
        this.time = time ;
        this.address = address ;
        this.stayTime = stayTime ;
        this.isCheck = isCheck ;
    }
}
