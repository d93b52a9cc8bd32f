/*
 * Connects EffectViewHolder's mTextView to its view in the inflated row and clears it again on
 * unbind. The constructor looks the view up by id and fails if it is missing or not a TextView.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class SenseAdapter$EffectViewHolder_ViewBinding implements Unbinder {

  private SenseAdapter.EffectViewHolder target;

  public SenseAdapter$EffectViewHolder_ViewBinding(SenseAdapter.EffectViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.pq, "field 'mTextView'",
        TextView.class);
  }

  @Override public void unbind() {
    SenseAdapter.EffectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
