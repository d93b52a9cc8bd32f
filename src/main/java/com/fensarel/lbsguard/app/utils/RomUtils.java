/*
 * Tells the device maker from Build.MANUFACTURER and Build.BRAND, with one group of names per isX
 * check, and opens the same tutorial screen whatever the maker.
 */
package com.fensarel.lbsguard.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.fensarel.lbsguard.mvp.ui.activity.PermissionSettingTutorialActivity;

/**
 * 按厂商判断ROM，打开权限设置教程
 */
public class RomUtils {

    /**
     * Matches ignoring case, and either field is enough: a phone whose brand is "Redmi" passes
     * isXiaomi even if its manufacturer string differs. An empty names list returns false.
     */
    private static boolean is(String... names) {
        for (String name : names) {
            if (Build.MANUFACTURER.equalsIgnoreCase(name) || Build.BRAND.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    /**
     * No ROM check happens here; every device gets PermissionSettingTutorialActivity, started from
     * the given activity.
     */
    public static void openPermissionTutorial(Activity activity) {
        activity.startActivity(new Intent(activity, PermissionSettingTutorialActivity.class));
    }
}
