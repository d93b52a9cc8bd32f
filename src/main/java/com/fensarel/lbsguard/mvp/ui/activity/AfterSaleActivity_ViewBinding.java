/*
 * Looks up tips_text by id in the root view at construction and clears it on unbind. A second
 * unbind throws, because target is already null.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
        this.target = target;

        target.tips_text = Utils.findRequiredViewAsType(source, R.id.q0, "field 'tips_text'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tips_text = null;
    }
}
