/*
 * Reads the install channel name from the app's manifest meta-data once and caches it in a static
 * field; getChannel triggers the read on first use.
 */
package com.fensarel.lbsguard.app.net;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fensarel.lbsguard.app.LbsApp;

/**
 * 渠道号：清单meta-data UMENG_CHANNEL，没有时为official
 */
public class ChannelHelper {
    private static String channel;

    public static void init() {
        String name = null;
        try {
            ApplicationInfo info = LbsApp.getContext().getPackageManager()
                    .getApplicationInfo(LbsApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element declares no meta-data.
            if (info.metaData != null) {
                name = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing key, missing meta-data or a failed lookup all give official. A channel
        // declared as a number is not a string, so it reads as null and also gives official.
        channel = name == null ? "official" : name;
    }

    public static String getChannel() {
        if (channel == null) {
            init();
        }
        return channel;
    }
}
