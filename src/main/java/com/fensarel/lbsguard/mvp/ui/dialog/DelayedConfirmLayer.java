package com.fensarel.lbsguard.mvp.ui.dialog;

import android.content.Context;

import com.best.beautifulphotos.R;

import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.DialogLayer;

public class DelayedConfirmLayer extends DialogLayer {
    private Callback callback;
    public Context context;

    public interface Callback {
        void onClick();
    }

    public DelayedConfirmLayer(Context context) {
        super(context);
        this.context = context;
        contentView(R.layout.cu);
    }

    public void setCallback(Callback callback2) {
        callback = callback2;
    }

    @Override
    public void onShow() {
        super.onShow();
        com.b.a.b.a_2.a(getView(R.id.gj)).a(2L, TimeUnit.SECONDS).a(object -> onTimeout(object));
    }

    /**
     * callback is used without a null check, so setCallback must run before this is reached. The
     * layer is dismissed after the callback returns.
     */
    private void onTimeout(Object click) {
        callback.onClick();
        dismiss(true);
    }
}
