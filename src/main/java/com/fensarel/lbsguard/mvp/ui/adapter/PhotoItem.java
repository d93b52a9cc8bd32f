package com.fensarel.lbsguard.mvp.ui.adapter;

public class PhotoItem {

    private int id;
    private int width;
    private int dpi;
    private int height;
    private String title;
    private String imageUrl;
    private int type;

    public PhotoItem(int id, int width, int dpi, int height, String title, String imageUrl, int type) {
        this.id = id;
        this.width = width;
        this.dpi = dpi;
        this.height = height;
        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
