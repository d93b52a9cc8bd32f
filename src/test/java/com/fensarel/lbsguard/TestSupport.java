/*
 * Helpers shared by the screen tests, which connect through the app's static stores (SpUtils,
 * TokenManager) and the shared OkGo client rather than through fields of their own. login resets
 * the StubServer and runs the real launch chain, so later calls find a token, config and user id
 * already stored. await is the common wait: it polls a condition and runs the Robolectric main
 * looper between polls, so results posted there show up, and launch and settle are both built on
 * it. rxClock swaps RxJava's computation scheduler for a TestScheduler, so throttles and delays
 * fire only when a test advances the clock.
 */
package com.fensarel.lbsguard;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.SpUtils;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.TokenManager;
import com.fensarel.lbsguard.mvp.presenter.SplashPresenter;
import com.lzy.okgo.OkGo;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.Dispatcher;

import stubserver.StubServer;

/** Shared by the tests: the stand-in server, the app's own launch chain to log in, and a bounded wait. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Waits up to 5 s for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 times with a 10 ms sleep each, so it waits about 5 s plus the
        // time spent idling the looper, and it stops early once the condition holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Replies come back off the main thread and post their results to the main looper, so
            // those tasks run here between polls.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the stand-in server with empty state and logs in through SplashPresenter.startup (token, config, user id). */
    public static StubServer login() throws InterruptedException {
        StubServer server = StubServer.start();
        // Empties the server's records, so counts such as users() or orders() start from zero in
        // each test.
        server.reset();
        // Clears any token saved by an earlier test before the chain runs.
        TokenManager.saveToken(null);
        launch();
        return server;
    }

    /** Runs the launch chain SplashPresenter.startup with what the app has stored, until it stores a user id. */
    public static void launch() throws InterruptedException {
        // The view ignores every message, because launch judges success by what ends up stored and
        // not by what the presenter sends.
        IView view = new IView() {
            @Override
            public void handleMessage(Message message) {
            }

            @Override
            public void showMessage(String message) {
            }
        };
        new SplashPresenter(ComponentUtils.obtainAppComponent(LbsApp.getContext())).startup(Message.obtain(view));
        // the chain ends by storing the user id, after the token and the config
        await(() -> !TextUtils.isEmpty(SpUtils.getString(LbsApp.getContext(), "sp_key_user_id")));
    }

    /** Waits until no request is under way, then runs what the replies posted to the main thread. */
    public static void settle() throws InterruptedException {
        // Every request made through OkGo goes through this dispatcher. A queued call has not
        // started running yet, so both counts must be zero.
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        // One last idle, because the final reply may have posted its result after await's last
        // turn of the looper.
        ShadowLooper.idleMainLooper();
    }

    /** The page of this type that a pager of the activity holds. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Only fragments already added to the activity's support manager are found, and the first
        // match wins if two pages share a type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A missing page fails the test, with the type in the message.
        throw new AssertionError(type);
    }

    /** A small picture, coloured by seed, as a phone would upload it. */
    public static byte[] png(int seed) throws IOException {
        // The picture is 60 wide and 80 high, with no alpha. Only the 40×60 rectangle at (10,10)
        // takes the colour, and the border keeps the zero pixels, which are black.
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        // Color(int) keeps the low 24 bits of the product as RGB, so different seeds give
        // different fills and different bytes.
        g.setColor(new java.awt.Color(seed * 0x3F5A7));
        g.fillRect(10, 10, 40, 60);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the bytes decode back to exactly these pixels.
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Runs RxJava's timers (click throttles, delays) on the given test clock for the length of a test. */
    public static TestRule rxClock(TestScheduler clock) {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Every lookup of the computation scheduler returns the test clock, so timers on
                // it fire only when the test calls advanceTimeBy.
                RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            }

            @Override
            protected void after() {
                // Restores all default RxJava handlers, so the next test does not inherit this
                // clock.
                RxJavaPlugins.reset();
            }
        };
    }
}
