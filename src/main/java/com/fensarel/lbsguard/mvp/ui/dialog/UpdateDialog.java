/*
 * Shows an update prompt built from an UpdateBean. The title and message replace the layout's text
 * only when non-empty; one button starts a download through DataUtils and the other closes the
 * dialog. The static showing flag is set by show and cleared on cancel or a tap on the close
 * button, letting other code see whether a prompt is up. An update type of 2 makes the dialog
 * non-cancelable and hides the close button.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.bean.UpdateBean;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so every instance shares it. Tapping download dismisses without clearing it, so it
     * stays true after that path.
     */
    public static boolean showing = false;
    private boolean downloadClicked = false;
    private boolean forced = false;
    private TextView messageText;
    private UpdateBean updateBean;

    public UpdateDialog(Activity activity, UpdateBean bean, boolean forced) {
        super(activity, R.style.f4);
        this.updateBean = bean;
        this.forced = forced;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg);

        if (!TextUtils.isEmpty(updateBean.getTitle())) {
            ((TextView) findViewById(R.id.qw)).setText(updateBean.getTitle());
        }

        if (!TextUtils.isEmpty(updateBean.getMessage())) {
            messageText = findViewById(R.id.qo);
            messageText.setText(updateBean.getMessage());
        }

        findViewById(R.id.gd).setOnClickListener(this);
        findViewById(R.id.qm).setOnClickListener(this);

        // With type 2 no cancel listener is set, since back presses and outside taps cannot
        // cancel. The close button is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (2 == updateBean.getType()) {
            setCancelable(false);
            findViewById(R.id.qm).setVisibility(View.INVISIBLE);
        } else {
            setOnCancelListener(dialog -> onDialogCancel(dialog));
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        showing = false;
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Every click, download included, ends in dismiss; the switch only decides what happens
        // before that.
        switch (view.getId()) {
            case R.id.gd:
                downloadClicked = true;
                DataUtils.startDownload(view.getContext(), updateBean.getDownload());
                break;
            case R.id.qm:
                showing = false;
                break;
            default:
        }
        dismiss();
    }

}
