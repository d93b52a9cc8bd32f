/*
 * Clicks reach the private handlers through RxView streams set up in initData, and each stream is
 * throttled. The white-layout handler branches on the ROM that RomUtils reports and calls one
 * open...Settings method, which starts a vendor screen and then shows the steps to follow through
 * showMessage. The battery handler first asks PowerManager whether the exemption is already
 * granted, and only if it is not does it start the system request.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.Preconditions;
import com.app.lib.mvp.Message;
import com.app.lib.mvp.IView;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.app.utils.RomUtils;
import com.fensarel.lbsguard.mvp.presenter.PermissionSettingPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Guides the user to let the app start on its own and to exempt it from battery optimization. The
 * white layout opens vendor autostart settings, the battery layout asks for the battery exemption,
 * and all three tutorial views open RomUtils.openPermissionTutorial.
 */
public class PermissionSettingActivity extends BaseActivity<PermissionSettingPresenter> implements IView {

    /**
     * PermissionSettingActivity_ViewBinding fills these fields from the layout ids. They are null
     * before binding and after unbind.
     */
    @BindView(R.id.lt)
    TextView toTutorialButton;
    @BindView(R.id.lq)
    LinearLayout batteryLayout;
    @BindView(R.id.lp)
    LinearLayout whiteLayout;
    @BindView(R.id.lr)
    LinearLayout tutorialButton1;
    @BindView(R.id.ls)
    LinearLayout tutorialButton2;

    /**
     * Unit is the item RxView.clicks emits for each click. It carries no data and is ignored by
     * all five handlers.
     */
    private void onTutorialTextClick(Unit unused) {
        //到权限引导页
        RomUtils.openPermissionTutorial(this);
    }

    /**
     * Starts the exact activity cls in package pkg. If that activity does not exist, startActivity
     * throws ActivityNotFoundException, and a caller can catch it to try another class. NEW_TASK
     * opens the settings screen in its own task.
     */
    private void launchComponent(String pkg, String cls) {
        Intent in = new Intent();
        in.setComponent(new ComponentName(pkg, cls));
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
    }

    private void onTutorialButton2Click(Unit unused) {
        //到引导页先
        RomUtils.openPermissionTutorial(this);
    }

    /**
     * Opens the launch screen of pkg. Callers catch any exception thrown here to move on to their
     * next candidate package.
     */
    private void launchPackage(String pkg) {
        startActivity(getPackageManager().getLaunchIntentForPackage(pkg));
    }

    private void onTutorialButton1Click(Unit unused) {
        RomUtils.openPermissionTutorial(this);
    }

    /**
     * The ROM checks run in a fixed order and the first match wins. Any other ROM gets this app's
     * own details page in system settings, addressed by its package name.
     */
    private void onWhiteLayoutClick(Unit unused) {
        //去系统添加白名单
        if (RomUtils.isHuawei()) {
            openHuaweiSettings();
        } else if (RomUtils.isXiaomi()) {
            openMiuiSettings();
        } else if (RomUtils.isOppo()) {
            openOppoSettings();
        } else if (RomUtils.isVivo()) {
            openVivoSettings();
        } else if (RomUtils.isMeizu()) {
            openMeizuSettings();
        } else if (RomUtils.isSamsung()) {
            openSamsungSettings();
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * isIgnoringBatteryOptimizations and the request action exist only from API 23 (M), so on
     * older systems the click does nothing. An app that is already exempt only gets a message.
     */
    private void onBatteryClick(Unit unused) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (isIgnoringBatteryOptimization()) {
            showMessage(getString(R.string.fm));
        } else {
            requestIgnoreBatteryOptimization();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        //绑定布局文件
        return R.layout.x;
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ComponentUtils.showText(message);
    }

    /**
     * throttleFirst(2, SECONDS) passes the first click and drops further clicks on the same view
     * for the next two seconds, so a quick double tap opens a settings page only once.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 授权答案引导点击事件
        RxView.clicks(batteryLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onBatteryClick);
        RxView.clicks(whiteLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onWhiteLayoutClick);
        RxView.clicks(tutorialButton1).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onTutorialButton1Click);
        RxView.clicks(tutorialButton2).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onTutorialButton2Click);
        RxView.clicks(toTutorialButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onTutorialTextClick);

    }

    @Override
    public PermissionSettingPresenter createPresenter() {
        return new PermissionSettingPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 检测是否忽略电池优化
     */
    public boolean isIgnoringBatteryOptimization() {
        // Stays false when the power service is unavailable, which leads onBatteryClick to send the
        // request.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * The package: URI names this app as the one to exempt. A null from resolveActivity means no
     * screen handles the action, and the user gets a message instead. Any exception thrown while
     * building or starting the intent is printed and swallowed.
     */
    public void requestIgnoreBatteryOptimization() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showMessage(getString(R.string.fn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the first startup manager class cannot be started, a second class in the same package is
     * tried. An exception from that second attempt propagates to the click handler, and the step
     * text is then not shown.
     */
    public void openHuaweiSettings() {
        try {
            launchComponent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            launchComponent("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
        String opActions = "操作步骤：应用启动管理 -> 关闭应用开关 -> 打开允许自启动";
        showMessage(opActions);
    }

    public void openMiuiSettings() {
        launchComponent("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        String opActions = "操作步骤：授权管理 -> 自启动管理 -> 允许应用自启动";
        showMessage(opActions);
    }

    /**
     * Tries four packages in turn, each one only when starting the previous one threw. The fourth
     * attempt is not wrapped, so the step text appears only if one of the four started.
     */
    public void openOppoSettings() {
        try {
            launchPackage("com.coloros.phonemanager");
        } catch (Exception e1) {
            try {
                launchPackage("com.oppo.safe");
            } catch (Exception e2) {
                try {
                    launchPackage("com.coloros.oppoguardelf");
                } catch (Exception e3) {
                    launchPackage("com.coloros.safecenter");
                }
            }
        }
        String opActions = "操作步骤：权限隐私 -> 自启动管理 -> 允许应用自启动";
        showMessage(opActions);
    }

    /**
     * Only one package is tried here, and the step text is shown only if starting it does not
     * throw. openMiuiSettings and openMeizuSettings work the same way.
     */
    public void openVivoSettings() {
        launchPackage("com.iqoo.secure");
        String opActions = "操作步骤：权限管理 -> 自启动 -> 允许应用自启动";
        showMessage(opActions);
    }

    public void openMeizuSettings() {
        launchPackage("com.meizu.safe");
        String opActions = "操作步骤：权限管理 -> 后台管理 -> 点击应用 -> 允许后台运行";
        showMessage(opActions);
    }

    /**
     * Falls back to the second package only when starting the first one throws.
     */
    public void openSamsungSettings() {
        try {
            launchPackage("com.samsung.android.sm_cn");
        } catch (Exception e) {
            launchPackage("com.samsung.android.sm");
        }
        String opActions = "操作步骤：自动运行应用程序 -> 打开应用开关 -> 电池管理 -> 未监视的应用程序 -> 添加应用";
        showMessage(opActions);
    }

}
