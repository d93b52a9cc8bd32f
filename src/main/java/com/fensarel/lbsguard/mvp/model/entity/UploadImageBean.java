/*
 * Carries a photo storage id and a thumbnail URL, the same pair of fields OrderBean holds; the id
 * is 0 and the URL null until set.
 */
package com.fensarel.lbsguard.mvp.model.entity;

public class UploadImageBean extends BaseBean {
    private int photoStorageId ;
    private String thumbnailsUrl ;

    public int getPhotoStorageId() {
        return photoStorageId;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public void setPhotoStorageId(int photoStorageId) {
        this.photoStorageId = photoStorageId;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }
}
