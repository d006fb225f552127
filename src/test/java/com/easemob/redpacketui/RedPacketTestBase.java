/*
 * Each test gets its own server and freshly reset SDK state. startService clears the singletons
 * and the click guard and sets what PayTask and AuthTask answer. It then initialises
 * RequestManager against the server URL and gives it alice's TokenData. stopService stops the
 * request queue, clears the URL property and stops the server. Tests drive the main looper
 * themselves through waitFor and later.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.redpacket.RedPacketServer;

/**
 * Starts the red packet service's stand-in on a free port, points the SDK at it and signs the
 * app's user "alice" in to the SDK, as the app's Application does. The SDK keeps singletons, which
 * outlive a test under Robolectric, so they start afresh here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class RedPacketTestBase {

    protected static final String ME = "alice";
    protected RedPacketServer server;
    protected Application app;

    @Before
    public void startService() throws Exception {
        // Sets the static instances to null by reflection, so getInstance builds new ones. If a
        // field name does not match, the setup fails with NoSuchFieldException.
        reset(SessionStore.class, "sInstance");
        reset(ErrorLogger.class, "sInstance");
        reset(RequestManager.class, "instance");
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1000 puts the last click far in the past, so the first tap in a test is never taken as
        // a repeat.
        last.setLong(null, -1000);
        // Every test starts from these answers: payment not made and no Alipay account authorized.
        PayTask.answerPaidForTest(false);
        AuthTask.answerAuthorizedForTest(null);
        // Reports external storage as mounted to any code that checks for it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        server = new RedPacketServer();
        // Set before init and kept until stopService clears it.
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        RequestManager.getInstance().init(app);
        TokenData me = new TokenData();
        me.authMethod = "AUTH_METHOD_EASEMOB";
        me.orgName = "solveno";
        me.appName = "doctor";
        me.imUserId = ME;
        me.imToken = "im-token-of-alice";
        me.userId = ME;
        RequestManager.getInstance().setTokenData(me);
    }

    @After
    public void stopService() {
        RequestQueue queue = RequestManager.getInstance().getRequestQueue();
        // Stops Volley's queue before the server goes away, so no request outlives the test.
        queue.stop();
        System.clearProperty(RequestManager.SERVER_URL_PROPERTY);
        server.stop();
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper (Volley's answers, the screens) until the condition holds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // 15-second limit. Each round runs pending main-looper work, checks the condition, then
        // sleeps 20 ms so background Volley threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Boolean.TRUE.equals treats a null answer as "not yet".
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets time pass, so that a second tap is not taken for a double tap. */
    protected void later() {
        // Runs the main-looper tasks that fall due within the next second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
