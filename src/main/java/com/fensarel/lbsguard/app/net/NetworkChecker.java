/*
 * Reports whether the active network is connected, using the LbsApp context; no service or no
 * active network counts as offline.
 */
package com.fensarel.lbsguard.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fensarel.lbsguard.app.LbsApp;

public class NetworkChecker {

    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LbsApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
