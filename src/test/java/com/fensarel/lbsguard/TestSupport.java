package com.fensarel.lbsguard;

import static org.junit.Assert.assertTrue;

import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.TokenManager;
import com.fensarel.lbsguard.mvp.presenter.SplashPresenter;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the tests: the stand-in server, the app's own launch chain to log in, and a bounded wait. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Waits up to 5 s for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the stand-in server with empty state and logs in through SplashPresenter.startup. */
    public static StubServer login() throws InterruptedException {
        StubServer server = StubServer.start();
        server.reset();
        IView view = new IView() {
            @Override
            public void handleMessage(Message message) {
            }

            @Override
            public void showMessage(String message) {
            }
        };
        TokenManager.saveToken(null);
        new SplashPresenter(ComponentUtils.obtainAppComponent(LbsApp.getContext())).startup(Message.obtain(view));
        await(() -> TokenManager.getToken() != null && TokenManager.getToken().getId() != null);
        return server;
    }
}
