/*
 * The Application class, which sets up process-wide state before any screen runs and keeps the
 * AppComponent returned through App. getContext gives the running instance as a static shortcut
 * for code that has no Context.
 */
package com.fensarel.lbsguard.app;

import android.app.Application;

import com.app.lib.base.App;
import com.app.lib.di.component.AppComponent;
import com.app.lib.di.component.AppComponentImpl;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.utils.DeviceInfo;

/**
 * 应用入口：持有AppComponent，初始化网络和设备信息
 */
public class LbsApp extends Application implements App {
    private static LbsApp instance;
    private AppComponent appComponent;

    public static LbsApp getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first. DeviceInfo.init reaches ChannelHelper, which reads the package manager
        // through getContext and would get null if this were set later.
        instance = this;
        // Also hands ComponentUtils its context.
        appComponent = new AppComponentImpl(this);
        HttpRequests.initHttpClient();
        DeviceInfo.getInstance().init(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
