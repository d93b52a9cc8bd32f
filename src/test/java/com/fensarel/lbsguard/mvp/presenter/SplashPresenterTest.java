/*
 * Runs SplashPresenter.startup against a StubServer that is reset before each test. The view
 * records the what of each message it receives, in order. The TestScheduler rule holds back the
 * presenter's timed step, so the first test can check the stored token, config and user id, and
 * the install record, before stepping the clock up to the 2 s boundary. The second test makes the
 * server refuse the login and checks that the chain reports what 3 and creates no user.
 */
package com.fensarel.lbsguard.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.fensarel.lbsguard.TestSupport.await;

import com.app.lib.mvp.IView;
import com.fensarel.lbsguard.TestSupport;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.SpUtils;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.TokenManager;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.net.bean.TokenBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

/** The launch chain of SplashPresenter.startup against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    /**
     * JUnit makes a new instance for each test, so start runs again for every test, and setUp
     * resets the server.
     */
    private final StubServer server = StubServer.start();
    private final TestScheduler clock = new TestScheduler();
    /**
     * Filled by handleMessage in the order the messages arrive, and checked as a whole list so
     * that an extra message would fail.
     */
    private final List<Integer> whats = new ArrayList<>();
    private final IView view = new IView() {
        @Override
        public void handleMessage(Message message) {
            whats.add(message.what);
        }

        @Override
        public void showMessage(String message) {
        }
    };

    @Rule
    public final TestRule rx = TestSupport.rxClock(clock);

    @Before
    public void setUp() {
        server.reset();
    }

    /**
     * A new presenter is built from the app component each time, so nothing carries over between
     * calls.
     */
    private void startup() {
        new SplashPresenter(ComponentUtils.obtainAppComponent(LbsApp.getContext())).startup(Message.obtain(view));
    }

    @Test
    public void startupLogsInStoresConfigAndUserThenNavigates() throws Exception {
        startup();
        // Both conditions are needed: the user id is stored at the end of the chain, and the
        // install report has to reach the server exactly once.
        await(() -> SpUtils.getString(LbsApp.getContext(), "sp_key_user_id") != null && server.installs().size() == 1);
        assertEquals("com.best.beautifulphotos", server.installs().get(0).getString("app_package"));
        assertEquals("com.best.beautifulphotos", server.installs().get(0).getJSONObject("query").getString("bundleid"));
        TokenBean token = TokenManager.getToken();
        assertEquals(server.users().get(0).getString("userId"), token.getId());
        assertEquals(token.getId(), SpUtils.getString(LbsApp.getContext(), "sp_key_user_id"));
        assertEquals(StubServer.FACE_KEY, ((ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config")).getFaceKey());
        // At 1999 ms nothing has been sent yet. One more millisecond reaches 2000 and delivers
        // what 1, which pins the delay to exactly 2 s on the computation scheduler.
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertTrue(whats.isEmpty());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        // the welcome screen has not been shown yet
        assertEquals(Collections.singletonList(1), whats);
    }

    @Test
    public void refusedLoginEndsInWhat3() throws Exception {
        server.refuseNext("/user/login", "refused");
        startup();
        // The clock is never advanced here, so the refusal reaches the view without going through
        // the timed step.
        await(() -> !whats.isEmpty());
        assertEquals(Collections.singletonList(3), whats);
        // The refused login leaves no user record on the server.
        assertTrue(server.users().isEmpty());
    }
}
