/*
 * A data holder for one photo: storage and size ids, a title and url, width and height, and an int
 * named advanced. It has accessors only and no checks, so unset ints read as zero and unset
 * strings as null.
 */
package com.fensarel.lbsguard.app.net.bean;

public class PhotoBean extends BaseBean {
    private int photoStorageId;
    private int photoSizeId;
    private String title;
    private String url;
    private int width;
    private int height;
    private int advanced;

    public int getPhotoStorageId() {
        return photoStorageId;
    }

    public void setPhotoStorageId(int photoStorageId) {
        this.photoStorageId = photoStorageId;
    }

    public int getPhotoSizeId() {
        return photoSizeId;
    }

    public void setPhotoSizeId(int photoSizeId) {
        this.photoSizeId = photoSizeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAdvanced() {
        return advanced;
    }

    public void setAdvanced(int advanced) {
        this.advanced = advanced;
    }
}
