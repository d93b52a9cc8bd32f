/*
 * Binds and releases AboutUsActivity's four view fields. The constructor looks each one up by id
 * in the given root view and casts it to its declared type, and unbind sets them back to null.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * findRequiredViewAsType fails with an error naming the field if an id is missing, so the
     * layout from getLayoutId must hold all four views.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.app_version = Utils.findRequiredViewAsType(source, R.id.as, "field 'app_version'", TextView.class);
        target.private_procotol = Utils.findRequiredViewAsType(source, R.id.kw, "field 'private_procotol'", RelativeLayout.class);
        target.user_procotol = Utils.findRequiredViewAsType(source, R.id.rj, "field 'user_procotol'", RelativeLayout.class);
        target.delete_account = Utils.findRequiredViewAsType(source, R.id.hq, "field 'delete_account'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_version = null;
        target.private_procotol = null;
        target.user_procotol = null;
        target.delete_account = null;
    }
}
