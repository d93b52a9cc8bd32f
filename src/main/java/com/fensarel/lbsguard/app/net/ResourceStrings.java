/*
 * Looks up a string resource id through the LbsApp application context, so static code can read
 * resources without an Activity.
 */
package com.fensarel.lbsguard.app.net;

import com.fensarel.lbsguard.app.LbsApp;

public class ResourceStrings {

    public static String getString(int resId) {
        return LbsApp.getContext().getString(resId);
    }
}
