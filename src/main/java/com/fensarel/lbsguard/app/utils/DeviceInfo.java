/*
 * A single shared record of app and device identifiers whose public fields are read elsewhere. The
 * Build-derived fields and UserAgent are filled when the class loads; everything else stays null
 * until init runs, which LbsApp does once at start. Lookups that can fail are caught and replaced
 * by an empty string or a default.
 */
package com.fensarel.lbsguard.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.app.lib.utils.SpUtils;
import com.fensarel.lbsguard.app.net.ChannelHelper;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备和App信息，随每个请求上报；LbsApp启动时填写
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public String AppVersionName;
    public String AppPackageName;
    public String AppName;
    public String OAID;
    public String IMEI;
    public String MacAddress;
    public String AndroidId;
    public String SDKIncremental = Build.VERSION.INCREMENTAL;
    public int SDKVersion = Build.VERSION.SDK_INT;
    public String SystemModel = Build.MODEL;
    public String APNType;
    public String ChannelName;
    public String UUID;
    public String UserAgent = System.getProperty("http.agent");

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void init(Context context) {
        AppPackageName = context.getPackageName();
        AppName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        try {
            AppVersionName = context.getPackageManager().getPackageInfo(AppPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppVersionName = "";
        }
        // Null unless an OAID was stored earlier under this key.
        OAID = SpUtils.getString(context, "sp_key_oaid");
        try {
            // A missing permission or service throws, and either case leaves IMEI empty.
            IMEI = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            IMEI = "";
        }
        // Kept when no interface named wlan0 reports a hardware address.
        MacAddress = "02:00:00:00:00:00";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equals(ni.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Two lowercase hex digits per byte, separated by colons; a negative byte
                        // such as -1 prints as ff.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    MacAddress = sb.toString();
                }
            }
        } catch (Exception ignored) {
        }
        AndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Any connected type other than Wi-Fi, such as mobile data or ethernet, is reported as
        // mobile.
        APNType = info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        ChannelName = ChannelHelper.getChannel();
        UUID = SpUtils.getString(context, "sp_key_uuid");
        // Generated once and persisted, so the same UUID is reported on later launches until the
        // app's data is cleared.
        if (UUID == null || UUID.isEmpty()) {
            UUID = java.util.UUID.randomUUID().toString();
            SpUtils.putString(context, "sp_key_uuid", UUID);
        }
    }
}
