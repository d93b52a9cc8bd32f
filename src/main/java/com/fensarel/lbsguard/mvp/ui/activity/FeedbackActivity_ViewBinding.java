/*
 * Fills the four view fields of a FeedbackActivity from a source view by id, looking each one up
 * as a required view of the stated type, and sets them back to null on unbind. The constructor
 * must run before initData uses the fields. unbind may run only once, because it clears target
 * first, so a second call finds null and throws.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.problemContentEt = Utils.findRequiredViewAsType(source, R.id.problem_content_et, "field 'problemContentEt'", EditText.class);
    target.inputCountText = Utils.findRequiredViewAsType(source, R.id.input_count_text, "field 'inputCountText'", TextView.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemContentEt = null;
    target.inputCountText = null;
    target.contactEt = null;
    target.submitButton = null;
  }
}
