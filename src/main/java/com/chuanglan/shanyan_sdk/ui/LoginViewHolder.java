/*
 * Provides one lazily created holder shared across the process; its setters store references to a
 * login Button, a CheckBox and a custom ViewGroup, each replacing the previous one.
 */
package com.chuanglan.shanyan_sdk.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.config.UiConfig;

public class LoginViewHolder {
    private Button mLoginBtn;
    private CheckBox mCheckBox;
    private ViewGroup mCustomizeLayout;
    private UiConfig loginListener = null;
    private UiConfig authListener = null;
    private UiConfig cancelListener = null;
    private String isLastState = "0";
    private String isCodeReturn = "0";
    /**
     * volatile makes sure the unlocked first check in getInstance sees only a fully built
     * instance.
     */
    private static volatile LoginViewHolder instance;
    public static LoginViewHolder getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (null == instance) {
            synchronized (LoginViewHolder.class) {
                if (null == instance) {
                    instance = new LoginViewHolder();
                }
            }
        }
        return instance;
    }
    public void setViewGroup(ViewGroup customizeLayout) {
        mCustomizeLayout = customizeLayout;
    }
    public void setButton(Button loginBtn) {
        mLoginBtn = loginBtn;
    }
    public void setCheckBox(CheckBox checkBox) {
        mCheckBox = checkBox;
    }
}
