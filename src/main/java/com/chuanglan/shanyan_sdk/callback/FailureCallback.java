/*
 * Callback with one method receiving an int code and two strings.
 */
package com.chuanglan.shanyan_sdk.callback;

public interface FailureCallback {
    void onFailure(int requestCode, String errorMessage, String detailedInfo);
}
