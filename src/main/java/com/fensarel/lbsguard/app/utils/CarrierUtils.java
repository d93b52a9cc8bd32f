package com.fensarel.lbsguard.app.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fensarel.lbsguard.app.LbsApp;

/**
 * Reads the operator name of the current network from the telephony service through the LbsApp
 * context, returning an empty string when that service is absent.
 */
public class CarrierUtils {

    // 运营商名称，没有SIM卡时为空
    public static String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) LbsApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
