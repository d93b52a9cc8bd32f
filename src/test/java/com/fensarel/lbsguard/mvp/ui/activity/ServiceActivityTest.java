/*
 * Checks that the service screen shows the customer-service QQ number stored at login and copies
 * it to the clipboard with a confirmation toast.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    @Test
    public void showsTheStoredQqAndCopiesIt() throws Exception {
        TestSupport.login();
        Activity host = Robolectric.setupActivity(Activity.class);
        ServiceActivity.start(host);
        // The screen is built from the intent ServiceActivity.start put on host, so it gets
        // exactly the extras start sets.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The number is shown through the R.string.g9 format, so the expected text is built with
        // the same resource.
        assertEquals(service.getString(R.string.g9, "800012345"), service.qq_number.getText().toString());
        service.copy_view.performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must place the bare number on the clipboard, without the format's surrounding
        // text.
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
