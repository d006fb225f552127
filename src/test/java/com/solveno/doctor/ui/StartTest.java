/*
 * Drives a first launch through the login screen with the seeded doctor's mobile and password,
 * then launches again to check that the saved sign-in goes straight to the main screen.
 */
package com.solveno.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solveno.doctor.AppHost;
import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.doctor.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.DoctorServer;

/**
 * Start the app: signed out, the launcher lands on the login screen; the stand-in's doctor
 * logs in and gets the main screen; started again, signed in, the app stays on the main screen.
 */
public class StartTest extends AppTestBase {

    @Test
    public void signedOutStartGoesToLoginAndSignedInStartStaysOnMain() throws Exception {
        Activity screen = AppHost.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(AppHost.text(screen).contains(screen.getString(R.string.login_user_login)));

        // Switches the form to its other mode before typing, so the second field receives the
        // password rather than a verification code.
        screen.findViewById(R.id.login_verification_code_and_password_function_change_text_view).performClick();
        ((EditText) screen.findViewById(R.id.login_phone_number_et)).setText(DoctorServer.DOCTOR_MOBILE);
        ((EditText) screen.findViewById(R.id.login_input_verification_code_or_password_et))
                .setText(DoctorServer.DOCTOR_PASSWORD);
        screen.findViewById(R.id.login_login_button).performClick();
        // The login answer comes on another thread, so the test waits until the application
        // records the started main screen.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes as it starts the main screen.
        assertTrue(screen.isFinishing());
        AppHost.follow(screen);

        // This second launch finds the session saved by the login above and lands directly on the
        // main screen.
        Activity again = AppHost.launch();
        assertEquals(MainActivity.class, again.getClass());
    }
}
