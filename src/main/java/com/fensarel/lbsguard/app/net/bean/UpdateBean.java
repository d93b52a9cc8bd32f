/*
 * App update response: download, message, storeUrl, title, an int type and a version string. It
 * extends BaseJson directly rather than BaseBean, so it lacks the error and data fields and
 * carries its own message.
 */
package com.fensarel.lbsguard.app.net.bean;

public class UpdateBean extends BaseJson {

    private String download;

    private String message;

    private String storeUrl;

    private String title;

    /**
     * type reads 0 when the response leaves it out.
     */
    private int type;

    /**
     * version is text, so comparing versions needs parsing; plain string order puts "10" before
     * "9".
     */
    private String version;

    public String getDownload() {
        return download;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
