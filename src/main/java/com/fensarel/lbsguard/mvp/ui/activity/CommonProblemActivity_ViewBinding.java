/*
 * Binds the single problemText view of CommonProblemActivity to R.id.cm and releases it in unbind,
 * which throws if it is called a second time.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.cm or that view is not a TextView.
    target.problemText = Utils.findRequiredViewAsType(source, R.id.cm, "field 'problemText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemText = null;
  }
}
