/*
 * Small checks used around responses and dialogs, plus handing a URL to the system.
 */
package com.fensarel.lbsguard.app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class DataUtils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    // 返回的data值得解析
    public static boolean isValid(String data) {
        // Empty, null and the literal text null are all invalid; whitespace such as a single space
        // counts as valid.
        return !TextUtils.isEmpty(data) && !"null".equals(data);
    }

    // 可用于显示弹窗的Context
    public static boolean checkContext(Context context) {
        // A non-Activity context passes whenever it is not null; an Activity passes only while it
        // is not finishing.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    // 交给系统下载更新包
    public static void startDownload(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the viewer. If no app handles the URL,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
