/*
 * A progress dialog whose content is built in code: a spinner, then a line of text that stays
 * empty until showMessage is called. The constructor is private, so create is the only way to get
 * one, and the dialog it returns is already visible.
 */
package com.app.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional line of text, built in code.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        // LinearLayout defaults to horizontal, so the text sits to the right of the spinner.
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels, truncated: 32 at density 2.0, 24 at density 1.5.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, which makes the gap between spinner and text.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * Creates the dialog and shows it.
     */
    public static LoadingDialog create(Context context, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The one flag drives both back-key cancel and tapping outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    public void showMessage(String message) {
        // Updates the visible text in place and can be called while the dialog is showing.
        messageView.setText(message);
    }
}
