/*
 * Changes the password through Settings against the test server and proves the outcome by logging
 * in. The happy path fetches a code, reads it back from the server and submits matching passwords.
 * The other test checks the two rejection toasts.
 */
package com.solveno.doctor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.ProfileTestBase;

import org.junit.Test;

import stubs.server.DoctorServer;

/** Changing the password: a code to the bound mobile, the new password saved, login with it. */
public class ModifyPasswordTest extends ProfileTestBase {

    private ModifyPasswordActivity open() {
        SettingsActivity settings = fromDrawer(R.id.main_drawer_nav_item_settings_text_view, SettingsActivity.class);
        click(settings, R.id.settings_modification_password_text_view);
        return next(settings, ModifyPasswordActivity.class);
    }

    /**
     * Fills both password fields and submits; the code field is left as the caller set it.
     */
    private static void type(ModifyPasswordActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.modify_password_password_et)).setText(password);
        ((EditText) screen.findViewById(R.id.modify_password_again_password_et)).setText(again);
        click(screen, R.id.modify_password_submit_button);
    }

    @Test
    public void newPasswordIsSavedAndLoginWorksWithIt() {
        ModifyPasswordActivity screen = open();
        // The screen shows the logged-in doctor's bound mobile before any code is sent.
        assertEquals(DoctorServer.DOCTOR_MOBILE,
                ((TextView) screen.findViewById(R.id.reset_password_cur_phone_number_tv)).getText().toString());
        click(screen, R.id.modify_password_get_verification_code_text_view);
        waitUntil("the code", () -> server.sentCode(DoctorServer.DOCTOR_MOBILE) != null);
        // The disabled code button shows the countdown has begun, so the request went through
        // before the code is typed.
        waitUntil("the countdown", () -> !screen.findViewById(R.id.modify_password_get_verification_code_text_view).isEnabled());

        ((EditText) screen.findViewById(R.id.modify_password_input_verification_code_et))
                .setText(server.sentCode(DoctorServer.DOCTOR_MOBILE));
        type(screen, "newpass1", "newpass1");
        waitUntil("the screen to close", screen::isFinishing);

        // A code of 1 is a successful login here; the old password must now fail.
        assertEquals(1, login("newpass1").getCode());
        assertFalse(login(DoctorServer.DOCTOR_PASSWORD).getCode() == 1);
    }

    @Test
    public void shortOrMismatchedPasswordsShowTheirHints() throws InterruptedException {
        ModifyPasswordActivity screen = open();
        // Both entries match, so only the length rule can reject "abc".
        type(screen, "abc", "abc");
        assertEquals(text(R.string.register_password_length_min_hint), latestToast());
        // Taps on submit within two seconds of the last one are ignored.
        Thread.sleep(2100);
        type(screen, "newpass1", "newpass2");
        assertEquals(text(R.string.register_password_different), latestToast());
        assertFalse(screen.isFinishing());
        // Neither attempt changed anything: the screen stays open and the original password still
        // logs in.
        assertEquals(1, login(DoctorServer.DOCTOR_PASSWORD).getCode());
    }
}
