// Stand-in for RxPermissions' headless fragment: makes the framework request and receives its result.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    /**
     * This stub holds only one pending request, because request() replaces this emitter, whereas
     * the library keeps a subject per permission.
     */
    private ObservableEmitter<Permission> emitter;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        this.emitter = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || emitter == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            emitter.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale(permissions[i])));
        }
        emitter.onComplete();
        emitter = null;
    }
}
