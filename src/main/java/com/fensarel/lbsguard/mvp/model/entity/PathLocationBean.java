/*
 * Holds one path point: a location string plus start and end times as longs, both 0 until set; it
 * extends the net.bean BaseBean and uses capitalized field names.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class PathLocationBean extends com.fensarel.lbsguard.app.net.bean.BaseBean {
    private long StartTime;
    private long EndTime;
    private String Location;

    public long getEndTime() {
        return EndTime;
    }

    public String getLocation() {
        return Location;
    }

    public long getStartTime() {
        return StartTime;
    }

    public void setEndTime(long endTime) {
        EndTime = endTime;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }
}
