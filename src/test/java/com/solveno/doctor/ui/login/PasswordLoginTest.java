package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.hyphenate.chat.EMClient;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.DoctorServer;
import stubs.server.Store;

/** Logging in with the phone and the password. */
public class PasswordLoginTest extends AccountTestBase {

    /** The tests share the server: wrong passwords counted by one don't carry into the next. */
    @After
    public void forgetWrongPasswords() {
        // The clear runs inside a block synchronized on the store, as every other store access in
        // this class does.
        synchronized (server.store()) {
            server.store().passwordErrors.clear();
        }
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithTheUserAndMemberSaved() {
        LoginActivity login = openLogin();

        passwordLogin(login, DoctorServer.DOCTOR_MOBILE, DoctorServer.DOCTOR_PASSWORD);

        assertMainScreenOpens(login);
        UserBean user = savedUser();
        assertEquals(DoctorServer.DOCTOR_MOBILE, user.getMobile());
        // As the login answer carries it (the SMS-code login signs in to the IM with it).
        assertEquals(DoctorServer.DOCTOR_PASSWORD, user.getPassword());
        // The main screen can open before the member row is written, so querying at once could
        // find nothing; the test waits for the row first.
        waitUntil("the member", () -> SQLite.select().from(MemberBean.class).querySingle() != null);
        MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
        assertEquals("示例医院", member.getBelongsHospital());
        // The chat client's current user and the push alias are both the mobile number.
        assertEquals(DoctorServer.DOCTOR_MOBILE, EMClient.getInstance().getCurrentUser());
        assertEquals(DoctorServer.DOCTOR_MOBILE, PushAgent.getInstance(login).getAlias("TYPE_TEST"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheThirdAsksForThePictureCode() {
        LoginActivity login = openLogin();
        passwordLogin(login, DoctorServer.DOCTOR_MOBILE, "wrong1");
        // The server answers on another thread, so the test waits until a toast has appeared
        // before reading its text.
        waitUntil("the answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(savedUser());

        // After the second wrong password the picture-code row is still hidden.
        clickForToast(login, R.id.login_login_button);
        assertEquals(View.GONE, login.findViewById(R.id.login_input_figure_test_ll).getVisibility());
        // The third wrong password brings the prompt for the picture code, and the row becomes
        // visible.
        String third = clickForToast(login, R.id.login_login_button);

        assertEquals(text(R.string.password_input_thrice_error_input_figure_test_hint), third);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_input_figure_test_ll).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theScreenChecksThePhoneAndPasswordItselfAndTheAgreementGatesLogin() {
        LoginActivity login = openLogin();

        // Each of these three cases is rejected on the screen, and the empty error counts show
        // that none of them reached the server.
        passwordLogin(login, "", "secret1");
        assertEquals(text(R.string.login_phone_number_hint), ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused as an incorrect phone number, not as an empty one.
        passwordLogin(login, "1380000", "secret1");
        assertEquals(text(R.string.login_input_correct_phone_number), ShadowToast.getTextOfLatestToast());
        passwordLogin(login, DoctorServer.DOCTOR_MOBILE, "");
        assertEquals(text(R.string.login_password_hint), ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertTrue(server.store().passwordErrors.isEmpty());
        }

        View loginButton = login.findViewById(R.id.login_login_button);
        assertTrue(loginButton.isEnabled());
        ((CheckBox) login.findViewById(R.id.login_agreement_check_box)).setChecked(false);
        assertFalse(loginButton.isEnabled());
    }

    @Test
    public void aPatientsAccountAndAnAccountWithoutChatAreNotLoggedIn() {
        // A user of type "1" is refused as a patient account; type "3" passes the backend but
        // fails the chat login.
        synchronized (server.store()) {
            addAccount("13700000001", "1");
            addAccount("13700000002", "3");
        }
        LoginActivity login = openLogin();

        passwordLogin(login, "13700000001", "secret1");
        waitUntil("the refusal", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(text(R.string.login_use_doctor_account_login), ShadowToast.getTextOfLatestToast());
        assertNull(savedUser());

        passwordLogin(login, "13700000002", "secret1");
        // The count must pass 1 because the patient refusal's toast is already counted.
        waitUntil("the chat login's refusal", () -> ShadowToast.shownToastCount() > 1);
        assertNull(savedUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** An account the backend knows and the chat server doesn't. */
    private static void addAccount(String mobile, String userType) {
        Store.Account account = new Store.Account();
        account.id = server.store().newId();
        account.account = mobile;
        account.mobile = mobile;
        // This matches the password that the test passes to passwordLogin.
        account.password = "secret1";
        account.userType = userType;
        server.store().users.put(account.id, account);
    }
}
