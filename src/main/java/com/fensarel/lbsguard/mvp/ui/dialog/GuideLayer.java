/*
 * Steps a dialog layer through three guide pages. Each tap on the next button calls showStep,
 * which sets the image and title for the current step and then advances step. Because step starts
 * at 1, the first tap shows page one. After page three the counter reads 4, and the next tap
 * dismisses the layer.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.DialogLayer;

public class GuideLayer extends DialogLayer {
    private Context context;
    private int step = 1;

    public GuideLayer(Context context) {
        super(context);
        this.context = context;
        contentView(R.layout.ap);
    }

    @Override
    public void onShow() {
        super.onShow();
        // A 0-second throttle window lets every tap through, so quick taps can move several pages.
        RxView.clicks(getView(R.id.bv)).throttleFirst(0L, TimeUnit.SECONDS).subscribe(object -> onNextClick(object));
    }

    private void onNextClick(Object click) {
        showStep();
    }

    /**
     * Trace: at step 1 the first image and title are set and step becomes 2. At step 3 the button
     * text also changes and step becomes 4. At 4 the default branch dismisses and returns before
     * the increment, so step stays 4.
     */
    public void showStep() {
        ImageView image = (ImageView) this.getView(R.id.bu);
        TextView title_text = (TextView) this.getView(R.id.bw);
        TextView next_btn = (TextView) this.getView(R.id.bv);
        switch (this.step) {
            case 1:
                image.setImageResource(R.drawable.dr);

                title_text.setText(R.string.h2);
                break;
            case 2:
                image.setImageResource(R.drawable.ds);
                title_text.setText(R.string.h3);
                break;
            case 3:
                image.setImageResource(R.drawable.dt);
                title_text.setText(R.string.h4);
                next_btn.setText("知道了");
                break;
            default:
                dismiss();
                return;
        }

        step += 1;
    }
}
