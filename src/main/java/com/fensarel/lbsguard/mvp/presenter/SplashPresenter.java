/*
 * Drives the launch sequence. startup saves the OAID, initialises the channel, fires the install
 * report, initialises UMConfigure and then calls login. Login's success leads to fetchConfig, then
 * fetchUserInfo, then scheduleNavigation. Each step is started from the previous step's success
 * callback, so the steps run strictly in that order and any failure stops the chain. The same
 * Message travels through every step and carries the final code. The privacy and welcome methods
 * are thin reads and writes on the GlobalRepository model. The navigation disposable is the state
 * shared between the timer and onDestroy.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.app.lib.di.component.AppComponent;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.ChannelHelper;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.TokenManager;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.net.bean.TokenBean;
import com.fensarel.lbsguard.app.net.bean.UserBean;
import com.fensarel.lbsguard.app.utils.CarrierUtils;
import com.fensarel.lbsguard.app.utils.DeviceInfo;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;
import com.umeng.commonsdk.UMConfigure;
import com.best.beautifulphotos.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runs the launch chain login, config, user info, then delayed navigation. Every failure ends in
 * what 3, and success ends in what 1 while the welcome screen has not been shown, else in what 0.
 */
public class SplashPresenter extends BasePresenter<GlobalRepository> {
    private RxErrorHandler errorHandler;
    // the pending delayed navigation, disposed with the screen
    private Disposable navigation;

    public SplashPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        this.errorHandler = appComponent.getRxErrorHandler();
    }

    // 延迟 2 秒后通知页面跳转
    private void scheduleNavigation(Message message) {
        // Emits a single tick after two seconds; the subscriber extends ErrorHandleSubscriber, so
        // an error from the timer is routed to errorHandler.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the timer; if the screen is destroyed
                        // within the two seconds, onNext never runs and no navigation message is
                        // sent.
                        navigation = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The welcome flag is read when the timer fires, not when the timer was
                        // scheduled, so a markWelcomeShown call in between changes the code that
                        // is sent.
                        message.what = model.isShowWelcome() ? 0 : 1;
                        message.sendToTarget();
                    }
                });
    }

    // 获取服务端配置并保存，再获取用户信息
    private void fetchConfig(Message message) {
        // The try also catches a Throwable thrown while issuing the request itself, which likewise
        // ends in what 3, so the view still receives the failure code.
        try {
            HttpRequests.postEncrypted("https://server.example/config/getconfiginfo", "", new ResponseCallback(
                    new ResponseCallback.ApiListener() {
                        @Override
                        public void onFailure(int code, String msg) {
                            message.what = 3;
                            message.sendToTarget();
                        }

                        @Override
                        public void onSuccess(BaseBean response) {
                            // The config data is parsed and stored under the sp_key_config
                            // preference before the chain moves on to user info.
                            ConfigBean configBean = com.alibaba.fastjson.JSON.parseObject(response.getData(), ConfigBean.class);
                            SpUtils.put(LbsApp.getContext(), "sp_key_config", configBean);
                            fetchUserInfo(message);
                        }
                    }));
        } catch (Throwable throwable) {
            message.what = 3;
            message.sendToTarget();
        }
    }

    // 线性流程入口：保存 OAID -> 渠道初始化 -> 安装上报 -> 友盟初始化 -> 登录
    public void startup(Message message) {
        // UMConfigure.init uses ChannelHelper.getChannel(), so ChannelHelper.init has to come
        // first. login is called right after the install report request is issued, without waiting
        // for its result.
        saveOaid();
        ChannelHelper.init();
        reportInstallInfo();
        UMConfigure.init(LbsApp.getContext(), null, ChannelHelper.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        login(message);
    }

    public void login(Message message) {
        // Empty login data counts as a failure (what 3). Otherwise the parsed TokenBean is stored
        // through TokenManager before fetchConfig is called, so the token is saved before any
        // later step of the chain starts.
        HttpRequests.postWithTokenVersioned("https://server.example/user/login", "", new ResponseCallback(
                new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        message.what = 3;
                        message.sendToTarget();
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            TokenManager.saveToken(com.alibaba.fastjson.JSON.parseObject(response.getData(), TokenBean.class));
                            fetchConfig(message);
                        } else {
                            message.what = 3;
                            message.sendToTarget();
                        }
                    }
                }));
    }

    // 获取用户信息，成功后保存用户 ID 并延迟跳转
    public void fetchUserInfo(Message message) {
        HttpRequests.postWithToken("https://server.example/user/getuserinfo", "", new ResponseCallback(
                new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        message.what = 3;
                        message.sendToTarget();
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Data rejected by DataUtils.isValid ends in what 3. For valid data, the
                        // user ID is saved to the model before the two-second navigation delay is
                        // scheduled.
                        if (DataUtils.isValid(response.getData())) {
                            UserBean userBean = com.alibaba.fastjson.JSON.parseObject(response.getData(), UserBean.class);
                            model.saveUserId(userBean.getUserId());
                            scheduleNavigation(message);
                        } else {
                            message.what = 3;
                            message.sendToTarget();
                        }
                    }
                }));
    }

    // 查询是否已同意隐私政策
    public boolean hasAgreedPrivacy() {
        // These three methods are thin wrappers, so the view reads and writes the privacy and
        // welcome flags without touching the repository directly.
        return model.isAgreePrivacy();
    }

    // 同意隐私政策并记录
    public void agreePrivacy() {
        model.saveAgreePrivacy();
    }

    // 标记欢迎页已展示
    public void markWelcomeShown() {
        model.saveShowWelcome();
    }

    public void reportInstallInfo() {
        // Collects device and app identifiers from the DeviceInfo singleton into a map, which
        // fastjson serialises into the JSON request body.
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", DeviceInfo.getInstance().UUID);
        params.put("imei", DeviceInfo.getInstance().IMEI);
        params.put("oaid", DeviceInfo.getInstance().OAID);
        params.put("android_id", DeviceInfo.getInstance().AndroidId);
        params.put("mac", DeviceInfo.getInstance().MacAddress);
        params.put("sys_version_code", DeviceInfo.getInstance().SDKVersion);
        params.put("sys_version_name", DeviceInfo.getInstance().SDKIncremental);
        params.put("machine", DeviceInfo.getInstance().SystemModel);
        params.put("brand", Build.BRAND);
        params.put("channel", DeviceInfo.getInstance().ChannelName);
        params.put("app_version", DeviceInfo.getInstance().AppVersionName);
        params.put("app_package", DeviceInfo.getInstance().AppPackageName);
        params.put("app_name", LbsApp.getContext().getString(R.string.app_name));
        params.put("product_id", "1");
        params.put("ua", DeviceInfo.getInstance().UserAgent);
        // Joins the APN type and the carrier name with an underscore; for example, APN type 4G and
        // carrier name CarrierA give 4G_CarrierA.
        params.put("network", DeviceInfo.getInstance().APNType + "_" + CarrierUtils.getCarrierName());
        HttpRequests.postWithTokenVersioned("https://server.example/config/addInstallInfo",
                com.alibaba.fastjson.JSON.toJSONString(params),
                new ResponseCallback(new ResponseCallback.ApiListener() {
                    // Both callbacks are empty, so neither the failure nor the success of the
                    // report affects the launch chain or the Message.
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                }
                ));
    }

    public void saveOaid() {
        model.saveOAID();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // navigation is set only once the timer has been subscribed, so it is still null if the
        // chain never reached scheduleNavigation.
        if (navigation != null) {
            navigation.dispose();
        }
    }

}
