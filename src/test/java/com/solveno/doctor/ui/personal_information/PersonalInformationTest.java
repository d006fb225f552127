/*
 * Tests of the personal information form opened from the main drawer. Before each test the store
 * gets a certification copied from the member, because the form needs an area of expertise to
 * load. The tests save a changed hospital after the server's confirm dialog and reject an empty
 * name without changing the server. They also change the bound mobile through two code checks: one
 * for the old number and one for the new.
 */
package com.solveno.doctor.ui.personal_information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.ProfileTestBase;
import com.solveno.doctor.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import stubs.server.DoctorServer;
import stubs.server.Store;

/** Editing the doctor's personal information, changing the bound mobile as far as its code goes. */
public class PersonalInformationTest extends ProfileTestBase {

    /** The doctor's certification, with the area of expertise that the form requires. */
    @Before
    public void certification() {
        // The application copies the member's name, hospital, office and title, so the form's
        // fields agree with the main screen; applySta mirrors certificationStatus.
        synchronized (server.store()) {
            Store.Member member = server.store().members.get(userId);
            Store.Application application = new Store.Application();
            application.sickName = member.sickName;
            application.belongsHospital = member.belongsHospital;
            application.officeName = member.officeName;
            application.postTitle = member.postTitle;
            application.province = "北京市";
            application.provinceId = "110000";
            application.city = "北京市";
            application.cityID = "110100";
            // The form is considered loaded once this "高血压" value appears in the expertise field.
            application.goodat = "高血压";
            application.applySta = member.certificationStatus;
            server.store().applications.put(userId, application);
        }
    }

    private PersonalInformationActivity open(MainActivity main) {
        main.findViewById(R.id.main_drawer_nav_item_personal_information_text_view).performClick();
        PersonalInformationActivity info = next(main, PersonalInformationActivity.class);
        // Waiting for the expertise text means the certification has been fetched, so later field
        // reads are not of an empty form.
        waitUntil("the form", () -> "高血压".equals(field(info, R.id.personal_information_field_of_training_edit_view)));
        return info;
    }

    private static String field(PersonalInformationActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void changedHospitalIsSavedAndShownInTheMainHeader() {
        MainActivity main = startMain();
        PersonalInformationActivity info = open(main);
        assertEquals("张医生", field(info, R.id.personal_information_name_edit_view));
        ((EditText) info.findViewById(R.id.personal_information_name_of_hospital_edit_view)).setText("第一人民医院");
        click(info, R.id.personal_information_save_button);
        // The certification has passed: the server asks before it is changed.
        confirmDialog();

        // The main screen's header, still alive under the form, is updated with the new hospital.
        waitUntil("the header", () -> "第一人民医院".equals(
                ((TextView) main.findViewById(R.id.main_app_bar_hospital_name_text_view)).getText().toString()));
        synchronized (server.store()) {
            assertEquals("第一人民医院", server.store().members.get(userId).belongsHospital);
            // The change reaches both the member and the certification record.
            assertEquals("第一人民医院", server.store().applications.get(userId).belongsHospital);
        }
        assertTrue(info.isFinishing());
    }

    @Test
    public void emptyNameShowsTheHintAndSendsNothing() {
        PersonalInformationActivity info = open(startMain());
        ((EditText) info.findViewById(R.id.personal_information_name_edit_view)).setText("");
        click(info, R.id.personal_information_save_button);

        assertEquals(text(R.string.input_name_hint), latestToast());
        synchronized (server.store()) {
            // The name on the server is unchanged, so an empty name never leaves the device.
            assertEquals("张医生", server.store().members.get(userId).sickName);
        }
    }

    @Test
    public void boundMobileChangesAfterItsCodeAndTheNewOnesCode() {
        PersonalInformationActivity info = open(startMain());
        // The mobile number is shown masked in the form, not in full.
        assertEquals("138*****000", field(info, R.id.personal_information_mobile_phone_edit_view));
        click(info, R.id.personal_information_mobile_phone_edit_view);
        ModifyPhoneActivity modify = next(info, ModifyPhoneActivity.class);

        click(modify, R.id.modify_phone_get_code_text_view);
        waitForToast(text(R.string.verification_code_sent));
        // sentCode returns the last code the stub server sent to that number.
        String code = server.sentCode(DoctorServer.DOCTOR_MOBILE);
        assertNotNull(code);

        EditText codeField = modify.findViewById(R.id.modify_phone_code_et);
        // The wrong code is always different from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        click(modify, R.id.modify_phone_next_button);
        waitForToast("验证码错误");
        // A wrong code keeps the first step open for another try.
        assertTrue(!modify.isFinishing());

        codeField.setText(code);
        click(modify, R.id.modify_phone_next_button);
        InputNewPhoneActivity input = next(modify, InputNewPhoneActivity.class);
        // A correct code replaces the first step with the new-number step.
        assertTrue(modify.isFinishing());

        ((EditText) input.findViewById(R.id.modify_phone_phone_et)).setText("13900000001");
        click(input, R.id.modify_phone_get_code_text_view);
        waitForToast(text(R.string.verification_code_sent));
        ((EditText) input.findViewById(R.id.modify_phone_code_et)).setText(server.sentCode("13900000001"));
        click(input, R.id.modify_phone_next_button);
        waitForToast(text(R.string.modify_phone_verified));
        assertTrue(input.isFinishing());
        // After a successful check, sentCode returns null for the new number, so each code can be
        // used only once.
        assertNull(server.sentCode("13900000001"));
    }
}
