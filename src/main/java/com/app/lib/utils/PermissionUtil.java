/*
 * Wraps RxPermissions so that a batch of permission requests yields one verdict through a
 * Callback, instead of one event per permission. Results are gathered into a single list and split
 * into two groups: refusals that may be asked again and refusals that may not. Each group that is
 * not empty is reported. Errors in the stream go to the given RxErrorHandler.
 */
package com.app.lib.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PermissionUtil {

    public interface Callback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);

        void onDeniedForever(List<String> neverAskPermissions);
    }

    /**
     * Asks for all permissions at once. Refusals the system may ask again go to onDenied, those
     * marked "don't ask again" to onDeniedForever; onGranted only when all are granted.
     */
    public static void request(Callback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler,
                               String... permissions) {
        // requestEach emits one result per permission, and buffering by the count collects them
        // into one list. buffer needs a positive count, so at least one permission must be passed.
        rxPermissions.requestEach(permissions).buffer(permissions.length)
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> never = new ArrayList<>();
                        for (Permission permission : results) {
                            if (!permission.granted) {
                                (permission.shouldShowRequestPermissionRationale ? denied : never).add(permission.name);
                            }
                        }
                        // Both groups can be reported in one pass. Suppose camera is refused and
                        // storage is refused forever: onDenied gets [camera], onDeniedForever gets
                        // [storage], and onGranted is not called.
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied);
                        }
                        if (!never.isEmpty()) {
                            callback.onDeniedForever(never);
                        }
                        if (denied.isEmpty() && never.isEmpty()) {
                            callback.onGranted();
                        }
                    }
                });
    }
}
