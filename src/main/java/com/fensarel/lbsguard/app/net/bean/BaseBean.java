/*
 * Common response fields bound from server JSON: the error code, message and data, plus
 * image-related fields such as image_id, body_image, result and time_used. The other beans in this
 * package extend it and inherit these fields.
 */
package com.fensarel.lbsguard.app.net.bean;

/**
 * 返回结果的基础类
 */

public class BaseBean extends BaseJson {
    /**
     * error is an int, so it reads 0 whenever the response never set it.
     */
    private int error;
    private String message;
    /**
     * data is held as a String, so any structured payload in it has to be parsed from this text by
     * the caller.
     */
    private String data;

    /**
     * These snake_case names are bound through the matching setters, such as setTime_used, so
     * renaming the accessors changes which JSON keys fill them.
     */
    private int time_used;
    private String image_id;
    private String body_image;
    private String result;
    private String error_message;

    public String getBody_image() {
        return body_image;
    }

    public String getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getError_message() {
        return error_message;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public int getTime_used() {
        return time_used;
    }

    public void setBody_image(String body_image) {
        this.body_image = body_image;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }

    @Override
    public String toString() {
        // The output labels error as "d" and includes only error, message and data; the
        // image-related fields are left out.
        return "BaseBean{" +
                "d=" + error +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
