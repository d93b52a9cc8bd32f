/*
 * Keeps the login token in a static field, backed by SpUtils under one key. getToken loads it from
 * storage on first use, and saveToken updates both copies.
 */
package com.fensarel.lbsguard.app.net;

import com.app.lib.utils.SpUtils;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.TokenBean;

/**
 * 登录得到的token，保存后立即可用，并存入SharedPreferences供下次启动使用
 */
public class TokenManager {
    private static final String KEY = "sp_key_token";
    private static TokenBean token;

    public static TokenBean getToken() {
        if (token == null) {
            // If nothing was stored, this stays null and storage is read again on the next call.
            token = (TokenBean) SpUtils.getObject(LbsApp.getContext(), KEY);
        }
        return token;
    }

    // null清除token
    public static void saveToken(TokenBean tokenBean) {
        token = tokenBean;
        // For null, put takes its serialized branch, so getObject later returns null.
        SpUtils.put(LbsApp.getContext(), KEY, tokenBean);
    }
}
