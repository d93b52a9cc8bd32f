/*
 * A dialog layer with a fixed layout. Once it is shown, its continue button reports to the
 * Callback and then calls dismiss(true). Taps within 2 seconds of the first are dropped, so a
 * double tap confirms once.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import android.content.Context;

import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.DialogLayer;

public class DelayedConfirmLayer extends DialogLayer {
    private Callback callback;
    public Context context;

    public interface Callback {
        void onConfirmed();
    }

    public DelayedConfirmLayer(Context context) {
        super(context);
        this.context = context;
        contentView(R.layout.cu);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow() {
        super.onShow();
        RxView.clicks(getView(R.id.gj)).throttleFirst(2L, TimeUnit.SECONDS).subscribe(object -> onContinueClick(object));
    }

    /**
     * callback is called without a null check, so setCallback has to run before the button is
     * tapped.
     */
    private void onContinueClick(Object click) {
        callback.onConfirmed();
        dismiss(true);
    }
}
