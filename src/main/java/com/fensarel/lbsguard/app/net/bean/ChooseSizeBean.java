/*
 * A plain data holder for a size option: an id and title, a url, and a width and height. It has
 * accessors and no logic of its own, and extends BaseBean so it can be used wherever a BaseBean is
 * expected.
 */
package com.fensarel.lbsguard.app.net.bean;

public class ChooseSizeBean extends BaseBean {
    private int id;
    private String title;
    private String url;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
