/*
 * Exercises the Settings screen against the local database and the push agent. The push switch is
 * saved in CommonBean and toggles the agent. Clearing the cache deletes its files and resets the
 * shown size. About shows version 1.0. Logout empties the stored user and member, drops the push
 * alias and sends protected screens to login.
 */
package com.solveno.doctor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.ui.ProfileTestBase;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.doctor.ui.personal_information.PersonalInformationActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.DoctorServer;

/** Push on and off, clearing the cache, the About screen, logging out. */
public class SettingsTest extends ProfileTestBase {

    private SettingsActivity open() {
        return fromDrawer(R.id.main_drawer_nav_item_settings_text_view, SettingsActivity.class);
    }

    @Test
    public void pushSwitchIsSavedAndTurnsThePushAgentOffAndOn() {
        SettingsActivity settings = open();
        PushAgent agent = PushAgent.getInstance(settings);
        // Push starts switched on, so the first click turns it off and the second turns it back
        // on.
        assertTrue(settings.mNewReceiver.isChecked());

        click(settings, R.id.settings_new_receiver_switch_button);
        // The setting is read from the single CommonBean row, so each click must have saved it,
        // not only flipped the switch.
        assertFalse(SQLite.select().from(CommonBean.class).querySingle().isPush());
        assertFalse(agent.isEnabled());

        click(settings, R.id.settings_new_receiver_switch_button);
        assertTrue(SQLite.select().from(CommonBean.class).querySingle().isPush());
        assertTrue(agent.isEnabled());
    }

    @Test
    public void cacheSizeIsShownAndClearedToZeroThenTheEmptyHint() throws IOException {
        // 1536 bytes in one cached file show as 1536 / 1024 = 1.50 with two decimals and a KB
        // unit.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        cached.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cached, "a.jpg"))) {
            out.write(new byte[1536]);
        }
        SettingsActivity settings = open();
        TextView size = settings.findViewById(R.id.settings_clear_size_text_view);
        assertEquals("1.50KB", size.getText().toString());

        click(settings, R.id.settings_clear_text_view);
        assertEquals(text(R.string.clear_cache_success_hint), latestToast());
        // After a clear the size reads "0K", not "0.00KB", and the images directory itself is
        // gone.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        // A second clear finds nothing and gives the empty hint instead of the success one.
        click(settings, R.id.settings_clear_text_view);
        assertEquals(text(R.string.clear_cache_is_empty_hint), latestToast());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingsActivity settings = open();
        click(settings, R.id.settings_about_text_view);
        AboutActivity about = next(settings, AboutActivity.class);
        // The about_version format filled with "1.0", the version name the test build must show.
        assertEquals(text(R.string.about_version, "1.0"),
                ((TextView) about.findViewById(R.id.about_version_text_view)).getText().toString());
    }

    @Test
    public void logoutForgetsTheUserAndProtectedScreensSendToLogin() {
        SettingsActivity settings = open();
        PushAgent agent = PushAgent.getInstance(settings);
        // While logged in, the agent carries the doctor's mobile as its TYPE_TEST alias; logout
        // must remove it.
        assertEquals(DoctorServer.DOCTOR_MOBILE, agent.getAlias("TYPE_TEST"));
        click(settings, R.id.settings_logout_text_view);
        // confirmDialog accepts the logout prompt; the toast, the LoginActivity start and the
        // cleared rows all follow from it.
        confirmDialog();

        waitForToast(text(R.string.logout_success));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Both the user and member tables must end with no row at all.
        assertNull(SQLite.select().from(UserBean.class).querySingle());
        assertNull(SQLite.select().from(MemberBean.class).querySingle());
        assertNull(agent.getAlias("TYPE_TEST"));

        // A fresh PersonalInformationActivity, set up with nobody logged in, at once starts
        // LoginActivity.
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
