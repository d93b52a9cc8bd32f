/*
 * Makes show skip a finishing activity and swallows any exception thrown while showing, so
 * subclasses that call super.show get both guards.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.fensarel.lbsguard.app.net.DataUtils;

public class BaseDialog extends Dialog {
    public BaseDialog(Activity context, int style) {
        super(context, style);
    }

    @Override
    public void show() {
        try {
            // The finishing check applies only when DataUtils.checkContext accepts the context and
            // the context is an Activity; otherwise the dialog is shown directly.
            if (DataUtils.checkContext(getContext()) && (getContext() instanceof Activity)) {
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
            }
            super.show();
        } catch (Exception unused) {
        }
    }
}
