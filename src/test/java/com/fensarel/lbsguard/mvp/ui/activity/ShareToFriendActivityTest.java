/*
 * Checks the share screen end to end under native graphics, so the QR bitmap has real pixels. It
 * reads the shown QR code back into text, then saves the image, opens the help page and sends a
 * share intent. The decoded text becomes the reference for the share message.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareToFriendActivityTest {

    @Test
    public void qrCodeHoldsTheShareUrlIsSavedAndShared() throws Exception {
        StubServer server = TestSupport.login();
        ShareToFriendActivity share = Robolectric.setupActivity(ShareToFriendActivity.class);
        Bitmap qr = ((BitmapDrawable) share.qrcode_show.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are copied row by row with a stride of w, the layout RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        // read as the pure, upright code it is: the finder search alone misses the codes of a few ports
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        // The code must hold the server's /share URL, so the screen builds it from the configured
        // server, not from a fixed address.
        assertEquals(server.url + "/share", text);

        share.save_text.performClick();
        // Saving must write a non-empty images/qrcode.jpg under the external cache directory.
        assertTrue(new File(share.getExternalCacheDir(), "images/qrcode.jpg").length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        share.help_web.performClick();
        // help_web must start a screen whose title extra is R.string.az.
        assertEquals(share.getString(R.string.az), shadowOf(share).getNextStartedActivity().getStringExtra("title"));
        share.share_image.performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with a space and the same URL the QR code holds.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + text));
    }
}
