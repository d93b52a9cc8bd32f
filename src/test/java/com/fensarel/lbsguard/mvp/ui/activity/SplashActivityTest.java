/*
 * Drives SplashActivity under Robolectric against a local StubServer, covering the privacy dialog
 * and the first and later launch paths. It also covers a refused login and the agreement links.
 * Each test gets its dialogs and views from Robolectric's shadows and waits with TestSupport.await
 * wherever the login round trip is asynchronous. Consent and the stored user persist between
 * launches inside one test, so the order of launches matters.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.app.lib.utils.ComponentUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The launch: privacy consent, the confirm layer, the login chain and its failure. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit builds a new test instance per test method, so every test starts its own StubServer.
     */
    private final StubServer server = StubServer.start();

    /**
     * The server is reset before the activity exists, so the login that onCreate triggers counts
     * against a fresh server.
     */
    private SplashActivity launch() {
        server.reset();
        return Robolectric.setupActivity(SplashActivity.class);
    }

    @Test
    public void refusingPrivacyCloses() {
        SplashActivity splash = launch();
        // R.id.j3 on the privacy dialog is the refuse button: the splash must finish and the
        // dialog must be gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.j3).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstLaunchShowsTheWelcomeScreenAndLaterLaunchesTheMainScreen() throws Exception {
        SplashActivity splash = launch();
        // R.id.su agrees to the privacy dialog; R.id.gj on the splash then has to be clicked
        // before the login chain runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.su).performClick();
        splash.findViewById(R.id.gj).performClick();
        // Login is a network round trip, so the test polls until the splash finishes instead of
        // asserting at once.
        await(splash::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.users().size());
        // No reset here: the user stored by the first launch stays, and that is what routes the
        // second launch to NewMainActivity instead of the welcome screen.
        SplashActivity later = Robolectric.setupActivity(SplashActivity.class);
        await(later::isFinishing);
        assertEquals(NewMainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheExitDialog() throws Exception {
        // Storing consent up front skips the privacy dialog, so creating the activity goes
        // straight to login.
        ComponentUtils.obtainAppComponent(LbsApp.getContext()).getRepositoryManager()
                .createRepository(GlobalRepository.class).saveAgreePrivacy();
        server.reset();
        // Only the next login call is refused; the message "refused" is not what the dialog shows,
        // which uses R.string.e4 instead.
        server.refuseNext("/user/login", "refused");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog exit = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(splash.getString(R.string.e4), exit.getMessage().toString());
        // A non-cancelable dialog and a splash that has not finished mean the user must act on the
        // dialog.
        assertFalse(exit.isCancelable());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensItsPage() {
        SplashActivity splash = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.ai);
        // The consent text carries exactly two clickable spans, and the second opens the page
        // checked below, in WebActivity with the title and url extras.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(splash.getString(R.string.g7), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/yinsi.html"));
    }
}
