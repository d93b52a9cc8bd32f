/*
 * Binds SizeSelectionActivity's recycler (id mt) and search field (id ms) from a layout and clears
 * them on unbind. A lookup fails when a view is missing or of another type, and a second unbind
 * throws.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class SizeSelectionActivity_ViewBinding implements Unbinder {
  private SizeSelectionActivity target;

  public SizeSelectionActivity_ViewBinding(SizeSelectionActivity target, View source) {
    this.target = target;

    target.size_recycler = Utils.findRequiredViewAsType(source, R.id.mt, "field 'size_recycler'", RecyclerView.class);
    target.search_tag_input_edit = Utils.findRequiredViewAsType(source, R.id.ms, "field 'search_tag_input_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    SizeSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity keeps no reference to the views.
    target.size_recycler = null;
    target.search_tag_input_edit = null;
  }
}
