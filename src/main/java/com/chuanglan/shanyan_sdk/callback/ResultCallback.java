/*
 * Callback with one method receiving two ints and a message string.
 */
package com.chuanglan.shanyan_sdk.callback;

public interface ResultCallback {
    void onResult(int eventType, int requestCode, String message);
}
