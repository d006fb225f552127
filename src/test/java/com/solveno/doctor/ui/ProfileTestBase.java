package com.solveno.doctor.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The profile area's tests: the backend stand-in runs before the Application and the app points
 * at it; the seeded doctor is signed in as LoginActivity does it (the user that login answers,
 * then the member that getMemberSpecialistInfo answers); screens are
 * opened from the main screen's drawer, as the app opens them.
 */
public abstract class ProfileTestBase extends AppTestBase {

    protected String userId;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() {
        userId = signInDoctor().getId();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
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
        ActivityController<T> controller = open(from, type);
        started.add(controller);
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

    /** Lets the main looper run, clock included, until the condition holds (network answers come on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, Duration.ofMillis(100), condition);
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
