/*
 * Carries two date strings, dateTmp and dateFormat, both null until set; it inherits toJson and
 * toFormatJson from BaseBean.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class DateBean extends BaseBean {
    String dateTmp;
    String dateFormat;

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateTmp() {
        return dateTmp;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateTmp(String dateTmp) {
        this.dateTmp = dateTmp;
    }
}
