/*
 * Drives MyCaptureActivity on Robolectric's camera shadow and checks what it hands back to the
 * screen that opened it. The first test takes the Camera that CaptureFragment keeps in a static
 * field, which is only set once setup() has opened it. It then checks the flash switch and feeds
 * one synthetic preview frame holding a QR code. The second test swaps in BusyCamera, so the
 * camera fails to open during setup() and the activity has to report that failure.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.best.beautifulphotos.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyCaptureActivityTest {

    @Test
    public void aPreviewFrameWithAQrCodeGivesItsTextBack() throws Exception {
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        // The field is static, so it is read with a null receiver; before setup() has run the
        // fragment's lifecycle it would still be null.
        Field cameraField = CaptureFragment.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(null);
        // Clicking the flash switch must turn the camera's own parameters to torch mode, not just
        // change the button's look.
        capture.findViewById(R.id.flash_switch).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded at exactly the preview size, so each matrix cell becomes one frame
        // pixel and no scaling happens between them.
        BitMatrix code = new QRCodeWriter().encode("https://example.org/scan", BarcodeFormat.QR_CODE, size.width, size.height);
        // A YUV 4:2:0 frame holds width×height luminance bytes plus half as many again for colour;
        // a 640×480 preview, for example, gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is filled: dark modules are 0 and light ones 255, and
                // the trailing colour bytes stay 0.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // The callback runs synchronously, so by the next line the activity must already have
        // decoded the frame and finished with RESULT_OK, result_type 1 and the encoded text.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("https://example.org/scan", result.getStringExtra("result_string"));
    }

    /** A camera another app holds: opening it throws, as on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Throwing from the static open() makes the activity's camera start fail inside
            // setup(), before any frame can arrive.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatCannotOpenHandsBackTheFailure() {
        // setup() alone must end the screen: it finishes at once and reports result_type 2 instead
        // of 1.
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        assertTrue(capture.isFinishing());
        assertEquals(2, shadowOf(capture).getResultIntent().getIntExtra("result_type", 0));
    }
}
