/*
 * Helpers for the account-screen tests, which drive the screens as a user would: open login, type
 * into fields, click. Each helper then calls idle() so the main looper runs whatever the action
 * posted. Server answers arrive on other threads, so outcomes are awaited by polling a condition
 * with waitUntil rather than read at once. Results are read from toasts, from the next started
 * activity and from the UserBean that DBFlow saved.
 */
package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The account screens' tests: the backend stand-in runs on this machine before the Application
 * starts, and the screens are reached and used as a doctor does, from the login screen.
 */
public abstract class AccountTestBase extends AppTestBase {

    /** The login screen, as the app opens it when nobody is signed in. */
    protected static LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume. idle() then runs work it
        // posted while starting.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return login;
    }

    /** Logs in on the login screen in its password mode. */
    protected static void passwordLogin(LoginActivity login, String phone, String password) {
        TextView mode = login.findViewById(R.id.login_verification_code_and_password_function_change_text_view);
        // The toggle's text names the mode it switches to. When it offers password login, the
        // screen is in code mode and one click switches it. In password mode nothing is clicked,
        // so calling this twice on one screen is harmless.
        if (mode.getText().toString().equals(text(R.string.login_use_password_login))) {
            click(login, R.id.login_verification_code_and_password_function_change_text_view);
        }
        type(login, R.id.login_phone_number_et, phone);
        type(login, R.id.login_input_verification_code_or_password_et, password);
        click(login, R.id.login_login_button);
    }

    /** Waits for the main screen that a login opens. */
    protected static void assertMainScreenOpens(Activity login) {
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login screen must finish once the main screen opens.
        assertEquals(true, login.isFinishing());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks, then waits for the toast the answer shows and returns its text. */
    protected static String clickForToast(Activity activity, int id) {
        // Counting shown toasts before the click lets the wait react only to a toast that came
        // after it, even if an older toast had the same text.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static UserBean savedUser() {
        // querySingle gives null when no user is saved; the tests use that to show a login did not
        // go through.
        return SQLite.select().from(UserBean.class).querySingle();
    }

    protected static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Lets the main looper run, clock included, until the condition holds (answers come on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Uses a 50 ms step with the three-argument form from the base class.
        waitUntil(what, Duration.ofMillis(50), condition);
    }
}
