/*
 * Holds a notice with an id, a title, content, and start and end times kept as strings. It
 * implements Serializable directly rather than extending BaseBean, so it has no toJson helper; its
 * field names start with capitals and stay as written.
 */
package com.fensarel.lbsguard.mvp.model.entity;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    int Id;
    String StartTime;
    String EndTime;
    String Title;
    String Content;

    public String getContent() {
        return Content;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getId() {
        return Id;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
