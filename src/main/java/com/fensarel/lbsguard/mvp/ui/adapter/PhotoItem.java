/*
 * Value object holding a photo's size and storage ids, title, width, height and image URL, all set
 * only in the constructor; only the URL has a getter, which PhotoAdapter reads when binding rows.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

public class PhotoItem {

    private int advanced;
    private int height;
    private int photoSizeId;
    private int photoStorageId;
    private String title;
    private String imageUrl;
    private int width;

    public PhotoItem(int advanced, int height, int photoSizeId, int photoStorageId, String title, String imageUrl, int width) {
        this.advanced = advanced;
        this.height = height;
        this.photoSizeId = photoSizeId;
        this.photoStorageId = photoStorageId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.width = width;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
