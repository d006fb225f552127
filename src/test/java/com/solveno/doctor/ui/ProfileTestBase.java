package com.solveno.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.HttpModule;
import com.solveno.doctor.common.data.http.RetrofitModule;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.data.http.service.ApiServiceModule;
import com.solveno.doctor.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.DoctorServer;

/**
 * The profile area's tests: the backend stand-in runs before the Application and the app points
 * at it; the seeded doctor is signed in as LoginActivity does it (the user that login answers,
 * with the typed password, then the member that getMemberSpecialistInfo answers); screens are
 * opened from the main screen's drawer, as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProfileTestBase {

    protected static DoctorServer server;
    protected String userId;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = new DoctorServer();
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiRetrofit.BASE_URL_PROPERTY);
    }

    @Before
    public void signIn() {
        UserBean user = login(DoctorServer.DOCTOR_PASSWORD).getData();
        user.setPassword(DoctorServer.DOCTOR_PASSWORD);
        user.save();
        api().getMemberSpecialistInfo(user.getId()).toBlocking().single().getData().save();
        userId = user.getId();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The seeded doctor's login with this password, through the app's own API. */
    protected static BaseBean<UserBean> login(String password) {
        return api().login(DoctorServer.DOCTOR_MOBILE, password, "1", "1", "").toBlocking().single();
    }

    private static DoctorApi api() {
        return new ApiServiceModule().provideApiService(new RetrofitModule().provideRetrofit(
                new HttpModule(RuntimeEnvironment.getApplication()).provideOkHttpClient()));
    }

    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the drawer item's screen from a new main screen. */
    protected <T extends Activity> T fromDrawer(int item, Class<T> type) {
        MainActivity main = startMain();
        main.findViewById(item).performClick();
        return next(main, type);
    }

    /** Waits for the screen that the activity starts, and starts it as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Clicks the view and lets the main looper run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The text of the view with this id in the list's row at the position, or null while the row is not laid out. */
    protected static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run, clock included, until the condition holds (network answers come on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static String text(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast that shows the text. */
    protected static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(latestToast()));
    }

    /** Waits for the CustomDialog and clicks its confirm button. */
    protected static void confirmDialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_dialog_yes_button).performClick();
        idle();
    }
}
