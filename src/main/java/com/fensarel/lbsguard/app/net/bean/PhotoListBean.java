/*
 * Photo-list response: counts and a userPhotoList of PhotoBean entries. When unset, counts reads 0
 * and the list is null.
 */
package com.fensarel.lbsguard.app.net.bean;

import java.util.List;

public class PhotoListBean extends BaseBean {
    private int counts;
    private List<PhotoBean> userPhotoList;

    public int getCounts() {
        return counts;
    }

    public List<PhotoBean> getUserPhotoList() {
        return userPhotoList;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setUserPhotoList(List<PhotoBean> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }
}
