/*
 * Holds a status and a time, both as unparsed strings, with plain accessors.
 */
package com.fensarel.lbsguard.app.net.bean;

public class LogisticsBean extends BaseBean {
    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
