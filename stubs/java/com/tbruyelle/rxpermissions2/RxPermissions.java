// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2 0.9.5): asks the framework for permissions
// through a headless fragment and emits the answers through RxJava.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        // Asks the activity even below API 23, unlike RxPermissions, which reports every
        // permission as granted there.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    emitter.onNext(new Permission(permission, true, false));
                } else {
                    ask.add(permission);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
            } else {
                fragment().request(ask.toArray(new String[0]), emitter);
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
