package com.fensarel.lbsguard.app.net;

import com.fensarel.lbsguard.app.LbsApp;

public class ResourceStrings {

    public static String getString2(int v) {
        return LbsApp.getContext().getString(v);
    }
}
