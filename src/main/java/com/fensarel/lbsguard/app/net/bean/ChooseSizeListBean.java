/*
 * Response with two ChooseSizeBean lists, common sizes and other sizes. The fields are public and
 * also have accessors, and either list stays null if the response never set it.
 */
package com.fensarel.lbsguard.app.net.bean;

import java.util.List;

public class ChooseSizeListBean extends BaseBean {
    public List<ChooseSizeBean> commonPhotoSizeList;
    public List<ChooseSizeBean> otherPhotoSizeList;

    public List<ChooseSizeBean> getCommonPhotoSizeList() {
        return commonPhotoSizeList;
    }

    public List<ChooseSizeBean> getOtherPhotoSizeList() {
        return otherPhotoSizeList;
    }

    public void setCommonPhotoSizeList(List<ChooseSizeBean> commonPhotoSizeList) {
        this.commonPhotoSizeList = commonPhotoSizeList;
    }

    public void setOtherPhotoSizeList(List<ChooseSizeBean> otherPhotoSizeList) {
        this.otherPhotoSizeList = otherPhotoSizeList;
    }
}
