/*
 * Callback with one method receiving a Context and a View, returning nothing.
 */
package com.chuanglan.shanyan_sdk.callback;

import android.content.Context;
import android.view.View;

public interface CustomViewCallback {
    void onViewAdded(Context context, View view);
}
