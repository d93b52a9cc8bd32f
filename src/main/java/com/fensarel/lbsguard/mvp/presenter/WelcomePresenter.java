/*
 * Requests location, storage and phone-state permissions through PermissionUtil. It passes the
 * RxPermissions instance given to the constructor and the RxErrorHandler from the AppComponent.
 * requestPermissions should run before onDestroy, because onDestroy clears the error handler that
 * the request passes on.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.Manifest;

import com.app.lib.di.component.AppComponent;
import com.app.lib.utils.PermissionUtil;
import com.app.lib.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;
    /**
     * Six permissions are asked for in one request. ACCESS_BACKGROUND_LOCATION exists only from
     * Android 10 (API 29); on older versions background access comes with the coarse and fine
     * location grants.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    public WelcomePresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
        this.rxPermissions = rxPermissions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void requestPermissions() {
        PermissionUtil.request(
                new PermissionUtil.Callback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }

                    @Override
                    public void onDeniedForever(List<String> neverAskPermissions) {
                    }
                }, rxPermissions, errorHandler, permissions);

    }
}
