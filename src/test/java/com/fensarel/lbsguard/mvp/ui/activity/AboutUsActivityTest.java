/*
 * Opens AboutUsActivity from a plain host activity, then follows each screen it launches by
 * building the next activity from the Intent recorded on the shadow. It checks the version text,
 * that each agreement link opens WebActivity with the matching title and loaded address, and that
 * account deletion launches UserDeleteActivity.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.best.beautifulphotos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheVersionAndOpensTheAgreementsAndAccountDeletion() {
        // start needs a context, and the Intent it fires is recorded on this host's shadow.
        Activity host = Robolectric.setupActivity(Activity.class);
        AboutUsActivity.start(host);
        // Building from the recorded Intent passes along whatever extras start put in it.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("1.0", about.app_version.getText().toString());
        about.private_procotol.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.g7), ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        assertEquals("https://privacy.example/app/yinsi.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        about.user_procotol.performClick();
        // getNextStartedActivity removes the Intent it returns, so each call yields the one fired
        // by the most recent click.
        web = Robolectric.buildActivity(WebActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.g8), ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        assertEquals("https://privacy.example/app/UserProtocol.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        about.delete_account.performClick();
        // The deletion screen is checked only by its target class and is not built.
        assertEquals(UserDeleteActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
