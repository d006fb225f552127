/*
 * Registers a new phone from the login screen and then logs in with it. The code comes from the
 * server's record for that phone. Registering leads to the set-password screen, which shows the
 * registered phone. After login, the test expects user type "3" and a profile holding the phone. A
 * second test expects a phone already in the store to get no code.
 */
package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.ui.register.RegisterActivity;

import org.junit.Test;

import stubs.server.DoctorServer;

/** Registering a doctor's account from the login screen, then logging in with it. */
public class RegisterTest extends AccountTestBase {

    /**
     * A phone not in the store, so registering it can get a code.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void aNewDoctorRegistersSetsAPasswordAndLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.login_user_register_button);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.register_phone_number_et, NEW_PHONE);
        assertEquals("验证码已发送", clickForToast(register, R.id.register_get_verification_code_text_view));
        type(register, R.id.register_verification_code_et, server.sentCode(NEW_PHONE));

        click(register, R.id.register_next_button);
        // The next screen starts only after the server accepts the code, so the test waits before
        // following it.
        waitUntil("the set password screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        ResetPasswordActivity setPassword = follow(register, ResetPasswordActivity.class);
        // The register screen finishes once it hands over to the set-password screen.
        assertTrue(register.isFinishing());
        // The set-password screen shows the phone carried over from registration.
        assertEquals(NEW_PHONE, ((TextView) setPassword.findViewById(R.id.reset_password_cur_phone_number_tv)).getText().toString());
        type(setPassword, R.id.reset_password_password_et, "newdoc1");
        type(setPassword, R.id.reset_password_again_password_et, "newdoc1");
        click(setPassword, R.id.reset_password_submit_button);
        // Finishing marks the password as set. The login screen, still open underneath, is then
        // used to log in.
        waitUntil("the password set", setPassword::isFinishing);

        passwordLogin(login, NEW_PHONE, "newdoc1");
        assertMainScreenOpens(login);
        // A newly registered account is saved with user type "3".
        assertEquals("3", savedUser().getUserType());
        // The profile is awaited until its emergency mobile equals the registered phone.
        waitUntil("the profile with the registered phone, which certification sends", () -> {
            MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
            return member != null && NEW_PHONE.equals(member.getEmergMobile());
        });
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        LoginActivity login = openLogin();
        click(login, R.id.login_user_register_button);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.register_phone_number_et, DoctorServer.DOCTOR_MOBILE);

        assertEquals(text(R.string.register_phone_registered),
                clickForToast(register, R.id.register_get_verification_code_text_view));
        // The refusal leaves no code recorded for the registered phone.
        assertNull(server.sentCode(DoctorServer.DOCTOR_MOBILE));
    }
}
