/*
 * Hosts a QR scanning fragment, returns its outcome to the caller and then closes. On success the
 * analysis callback packs result_type 1 with the decoded text; on failure it packs result_type 2
 * with an empty string. Both paths report RESULT_OK, so callers must read result_type to tell them
 * apart. onCreate adds the fragment, wires a flash toggle and sets a hint text taken from the
 * cached configuration.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyCaptureActivity extends AppCompatActivity {

    /**
     * Tracks the flash state here. It starts off and is flipped before each library call, so the
     * first tap asks for the light on.
     */
    boolean flashOn = false;
    TextView qrScanTextView;

    CodeUtils.AnalyzeCallback captureListener = new CodeUtils.AnalyzeCallback() {
        // scan succeeded
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            MyCaptureActivity.this.setResult(RESULT_OK, resultIntent);
            MyCaptureActivity.this.finish();
        }

        // scan failed
        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            MyCaptureActivity.this.setResult(RESULT_OK, resultIntent);
            MyCaptureActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capture);

        CaptureFragment fragment = new CaptureFragment();
        // The custom camera layout is put into the fragment arguments before the fragment is
        // added, so it is in place when the fragment builds its view.
        CodeUtils.setFragmentArgs(fragment, R.layout.capture_camera_layout);
        fragment.setAnalyzeCallback(captureListener);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.capture_container, fragment)
                .commit();

        findViewById(R.id.flash_switch).setOnClickListener(view -> toggleFlash(view));

        qrScanTextView = findViewById(R.id.qr_scan_text);
        ConfigBean configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        if(configBean != null && !TextUtils.isEmpty(configBean.getQrScanText())){
            // Each backslash in the configured text becomes a line break. The regex matches one
            // literal backslash, so a text with a single backslash in the middle shows on two
            // lines.
            qrScanTextView.setText(configBean.getQrScanText().replaceAll("\\\\", "\n"));
        }
    }

    private void toggleFlash(View view) {
        flashOn = !flashOn;
        CodeUtils.isLightEnable(flashOn);
    }
}
