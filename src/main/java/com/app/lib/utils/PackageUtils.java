/*
 * Small helpers around the package manager, the clipboard and display density.
 */
package com.app.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * The versionName of the installed package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package, so the checked exception is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static float dip2px(Context context, float dp) {
        // Adds 0.5 so that a caller truncating to int gets the nearest pixel. For 10dp at density
        // 2.75, 27.5 becomes 28.0 and then 28, where plain truncation would give 27.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
