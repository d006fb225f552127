package com.solveno.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.easemob.redpacketsdk.RequestManager;
import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.RetrofitModule;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.DoctorServer;

/**
 * What the areas' job tests share: the stand-ins run before the Application starts and the app
 * points at them (as with the start command); the seeded doctor is signed in as LoginActivity
 * does it; started screens are opened as Android opens them; a bounded wait runs the main thread.
 * Pictures are decoded and drawn with the native graphics that the start command uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected static DoctorServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppHost.startStandIns();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiRetrofit.BASE_URL_PROPERTY);
        System.clearProperty(RequestManager.SERVER_URL_PROPERTY);
    }

    /** Signs the seeded doctor in as LoginActivity does: the user that login answers, saved, then the member that getMemberSpecialistInfo answers. */
    protected static UserBean signInDoctor() {
        UserBean user = login(DoctorServer.DOCTOR_PASSWORD).getData();
        user.save();
        api().getMemberSpecialistInfo(user.getId()).toBlocking().single().getData().save();
        return user;
    }

    /** The seeded doctor's login with this password, through the app's own API. */
    protected static BaseBean<UserBean> login(String password) {
        return api().login(DoctorServer.DOCTOR_MOBILE, password, "1", "1", "").toBlocking().single();
    }

    private static DoctorApi api() {
        return new ApiServiceModule().provideApiService(new RetrofitModule().provideRetrofit(
                new HttpModule(RuntimeEnvironment.getApplication()).provideOkHttpClient()));
    }

    /** Opens the screen that the activity started last, as Android would, once it is of this type. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        idle();
        return screen;
    }

    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil("the condition", Duration.ZERO, condition);
    }

    /** Runs the main looper, its clock moved on by the step each round, until the condition holds (the stand-ins answer on other threads); fails after ten seconds. */
    protected static void waitUntil(String what, Duration clockStep, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
