/*
 * Gives the main-screen tests a per-test server, a signed-in doctor and helpers for driving
 * Robolectric screens. signIn replaces the inherited server before each test, publishes its
 * address through a system property and keeps the id signInDoctor returns. Every activity opened
 * through start or startNext is recorded so closeScreens can tear it down afterwards. The other
 * helpers find and click views by visible text, press a dialog's confirm button, synthesise a drag
 * and poll a condition while the looper runs.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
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
 * The main screen's tests: each starts on a fresh backend stand-in, its store as seeded, with the
 * app pointed at it, and the seeded doctor signed in as LoginActivity does.
 */
public abstract class MainScreenTestBase extends AppTestBase {

    protected String userId;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() throws IOException {
        // The app makes its DoctorApi when a screen first needs it, after this.
        server.stop();
        server = new DoctorServer();
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        // userId is the key tests use for this doctor in the store's members and push messages.
        userId = signInDoctor().getId();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Each recorded screen is driven through the rest of its lifecycle so none outlives
            // the test.
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        // setup runs create, start, resume and visible; idle then runs whatever those steps
        // posted.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the screen that the activity last started, as the system would. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        // The controller is recorded so closeScreens also ends this screen.
        ActivityController<T> controller = open(from, type);
        started.add(controller);
        return controller.get();
    }

    /** Lets the main looper run, clock included, until the condition holds (network answers come on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Delegates with a 100 ms duration.
        waitUntil(what, Duration.ofMillis(100), condition);
    }

    protected static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The confirm button of the CustomDialog on screen. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling after the tap lets the confirmed action's work run before the caller checks
        // anything.
        dialog.findViewById(R.id.custom_dialog_yes_button).performClick();
        idle();
    }

    /** The text view under root that shows the label, or null. */
    protected static View find(View root, String label) {
        // Depth-first: the view itself is checked before its children, so the first match in child
        // order wins, and only an exact match of the whole text counts.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the label, or the row around it that listens for clicks. */
    protected static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        // Climbs to the nearest ancestor with a click listener; if none listens, the loop stops at
        // the topmost View and that view gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** A finger pulling the view down (dy > 0) or up (dy < 0) from its middle, then letting go. */
    protected static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // All events share the down time t. Ten moves step evenly to the full distance, so dy =
        // 200 moves the finger 20 px every 10 ms, and the up lands at y + dy 120 ms after the
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }
}
