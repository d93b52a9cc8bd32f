/*
 * ButterKnife binding that fills MainFragment's six view fields from the inflated layout by id and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time with a message naming the field.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class MainFragment_ViewBinding implements Unbinder {

    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.common_specification_list = Utils.findRequiredViewAsType(source, R.id.cn, "field 'common_specification_list'", RecyclerView.class);
        target.other_specification_list = Utils.findRequiredViewAsType(source, R.id.k3, "field 'other_specification_list'", RecyclerView.class);
        target.take_photo_now = Utils.findRequiredViewAsType(source, R.id.p_, "field 'take_photo_now'", TextView.class);
        target.take_photo_text = Utils.findRequiredViewAsType(source, R.id.pa, "field 'take_photo_text'", TextView.class);
        target.choose_from_photo_album = Utils.findRequiredViewAsType(source, R.id.c7, "field 'choose_from_photo_album'", TextView.class);
        target.size_selection = Utils.findRequiredViewAsType(source, R.id.oe, "field 'size_selection'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // unbind may run only once; a second call throws because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call fail fast. Nulling the fields then drops the
        // fragment's references to the views.
        this.target = null;

        target.common_specification_list = null;
        target.other_specification_list = null;
        target.take_photo_now = null;
        target.take_photo_text = null;
        target.choose_from_photo_album = null;
        target.size_selection = null;
    }
}
