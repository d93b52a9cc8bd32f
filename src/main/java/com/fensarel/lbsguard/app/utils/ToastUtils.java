/*
 * Shows toasts through the application context from LbsApp, so no activity is needed. Callers must
 * be on a thread with a Looper, such as the main thread.
 */
package com.fensarel.lbsguard.app.utils;

import android.widget.Toast;

import com.fensarel.lbsguard.app.LbsApp;

public class ToastUtils {

    public static void showLongToast(String text) {
        Toast.makeText(LbsApp.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String text) {
        Toast.makeText(LbsApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The resource is turned into text first, and is always shown short.
     */
    public static void showToastRes(int stringResId) {
        showShortToast(LbsApp.getContext().getString(stringResId));
    }
}
