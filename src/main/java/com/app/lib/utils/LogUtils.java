/*
 * Writes any object's string form to the debug log under one tag; null is logged as the text null.
 */
package com.app.lib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(Object object) {
        Log.d(TAG, String.valueOf(object));
    }
}
