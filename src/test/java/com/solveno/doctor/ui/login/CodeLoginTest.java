/*
 * Drives the SMS-code login for the known doctor's phone. It requests a code and expects the
 * request button to be disabled with a countdown. It then expects a wrong code to be refused
 * without saving a user. Finally it logs in with the code the server recorded for that phone.
 */
package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solveno.doctor.R;

import org.junit.Test;

import java.util.stream.IntStream;

import stubs.server.DoctorServer;

/** Logging in with the phone and the code the server sends to it by SMS. */
public class CodeLoginTest extends AccountTestBase {

    @Test
    public void theSentCodeLogsInAndAWrongOneIsRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.login_phone_number_et, DoctorServer.DOCTOR_MOBILE);

        String sent = clickForToast(login, R.id.login_get_verification_code_text_view);

        assertEquals("验证码已发送", sent);
        TextView getCode = login.findViewById(R.id.login_get_verification_code_text_view);
        assertFalse(getCode.isEnabled());
        String countdown = getCode.getText().toString();
        // Some time passes while waiting for the toast, so any countdown from 50 to 60 seconds is
        // accepted instead of one exact value.
        assertTrue(countdown, IntStream.rangeClosed(50, 60).anyMatch(seconds -> countdown.equals(
                login.getString(R.string.register_again_verification_code, String.valueOf(seconds)))));
        String code = server.sentCode(DoctorServer.DOCTOR_MOBILE);
        assertNotNull(code);

        // The wrong code is chosen so it can never equal the sent one: "000000" unless that is the
        // sent code, then "111111".
        type(login, R.id.login_input_verification_code_or_password_et, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(login, R.id.login_login_button));
        // No user is saved after a refused code.
        assertNull(savedUser());

        type(login, R.id.login_input_verification_code_or_password_et, code);
        click(login, R.id.login_login_button);

        assertMainScreenOpens(login);
        assertEquals(DoctorServer.DOCTOR_MOBILE, savedUser().getMobile());
    }
}
