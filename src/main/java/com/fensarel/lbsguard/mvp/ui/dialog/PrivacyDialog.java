/*
 * Shows a consent dialog that touches outside it cannot close. Its agreement text gets two
 * clickable, colored ranges that open the user agreement and privacy policy pages in WebActivity.
 * The agree and refuse buttons report to PrivacyListener: agreeing closes the dialog only when a
 * listener is set, while refusing always closes it. show keeps BaseDialog's guard against a
 * finishing activity.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.ResourceStrings;
import com.fensarel.lbsguard.mvp.ui.activity.WebActivity;

public class PrivacyDialog extends BaseDialog {
    public Activity activity;
    private TextView agreementText;
    public PrivacyListener listener;

    public interface PrivacyListener {
        void onAgree();

        void onRefuse();
    }

    /**
     * The activity serves both as the dialog's owner and as the context the spans use to start
     * WebActivity.
     */
    public PrivacyDialog(Activity activity, PrivacyListener privacyAgreeListener) {
        super(activity, R.style.f4);
        this.activity = activity;
        listener = privacyAgreeListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.be);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes();
        agreementText = findViewById(R.id.ai);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below are fixed character positions in this string resource. The text
        // must be at least 56 characters long or setSpan throws, and the linked words must sit at
        // indices 43 to 48 and 50 to 55.
        builder.append(activity.getString(R.string.aq));

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity,
                        ResourceStrings.getString(R.string.g8),
                        "https://privacy.example/app/UserProtocol.html");
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(activity, ResourceStrings.getString(R.string.g7), "https://privacy.example/app/yinsi.html");
            }
        };

        // An end of 49 covers six characters, 43 to 48, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the link.
        builder.setSpan(userAgreementSpan, 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each range gets its own color span instance, because setting one span object twice on a
        // builder moves it to the last range.
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7258"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7258"));
        builder.setSpan(userAgreementColorSpan, 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyColorSpan, 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(builder);

        findViewById(R.id.su).setOnClickListener(view -> onAgreeClick(view));
        findViewById(R.id.j3).setOnClickListener(view -> onRefuseClick(view));
    }

    private void onAgreeClick(View view) {
        if (listener != null) {
            listener.onAgree();
            dismiss();
        }
    }

    private void onRefuseClick(View view) {
        if (listener != null) {
            listener.onRefuse();
        }
        dismiss();
    }
}
