/*
 * Resets a password from the login screen's password mode. The login screen stays open underneath,
 * and the same instance is used afterwards to try the old and new passwords. The second test
 * checks an unknown phone and the screen's own password checks. It also checks that the stored
 * password is left unchanged when they fail.
 */
package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solveno.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DoctorServer;

/** Resetting a forgotten password with the SMS code, from the login screen's password mode. */
public class FindPasswordTest extends AccountTestBase {

    /**
     * One click on the mode toggle reaches password mode only when the screen starts in code mode.
     * The find-password link is then clicked on that mode.
     */
    private FindPasswordActivity openFindPassword(LoginActivity login) {
        click(login, R.id.login_verification_code_and_password_function_change_text_view);
        click(login, R.id.login_find_password_text_view);
        return follow(login, FindPasswordActivity.class);
    }

    /**
     * Fills the code, the password and its repeat, in that order.
     */
    private static void fill(FindPasswordActivity screen, String code, String password, String again) {
        type(screen, R.id.find_password_verification_code_et, code);
        type(screen, R.id.find_password_password_et, password);
        type(screen, R.id.find_password_again_password_et, again);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        LoginActivity login = openLogin();
        FindPasswordActivity find = openFindPassword(login);
        type(find, R.id.find_password_phone_number_et, DoctorServer.DOCTOR_MOBILE);
        assertEquals("验证码已发送", clickForToast(find, R.id.find_password_get_verification_code_text_view));
        // The code is the one the server recorded for the phone, so the reset should pass the
        // server's check.
        fill(find, server.sentCode(DoctorServer.DOCTOR_MOBILE), "renewed9", "renewed9");

        click(find, R.id.find_password_submit_button);
        // On success the screen finishes itself, so finishing marks the reset as done.
        waitUntil("the password reset", find::isFinishing);

        // The old password is tried first and must be refused.
        passwordLogin(login, DoctorServer.DOCTOR_MOBILE, DoctorServer.DOCTOR_PASSWORD);
        // The text of the latest toast is compared rather than a count, since earlier toasts
        // already exist in this test.
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(savedUser());
        passwordLogin(login, DoctorServer.DOCTOR_MOBILE, "renewed9");
        assertMainScreenOpens(login);
    }

    @Test
    public void anUnregisteredPhoneAndBadPasswordsAreRefused() {
        String password;
        synchronized (server.store()) {
            // The stored password is read first, under the store's lock, to show at the end that
            // nothing changed it.
            password = server.store().userByMobile(DoctorServer.DOCTOR_MOBILE).password;
        }
        FindPasswordActivity find = openFindPassword(openLogin());
        // This phone is not an account in the store, so the code request should be refused and no
        // code recorded.
        type(find, R.id.find_password_phone_number_et, "13911112222");
        assertEquals(text(R.string.find_password_phone_not_registered),
                clickForToast(find, R.id.find_password_get_verification_code_text_view));
        assertNull(server.sentCode("13911112222"));

        type(find, R.id.find_password_phone_number_et, DoctorServer.DOCTOR_MOBILE);
        // A five-character password gets the minimum-length hint. The code "123456" is never
        // checked, because the screen refuses first.
        fill(find, "123456", "abc12", "abc12");
        assertEquals(text(R.string.register_password_length_min_hint), clickForToast(find, R.id.find_password_submit_button));
        // The repeat differs in its last character, so the mismatch hint is expected.
        fill(find, "123456", "renewed9", "renewed8");
        assertEquals(text(R.string.register_password_different), clickForToast(find, R.id.find_password_submit_button));
        // The screen stays open after refused submits, and the stored password is still the one
        // read at the start.
        assertFalse(find.isFinishing());
        synchronized (server.store()) {
            assertEquals(password, server.store().userByMobile(DoctorServer.DOCTOR_MOBILE).password);
        }
    }
}
