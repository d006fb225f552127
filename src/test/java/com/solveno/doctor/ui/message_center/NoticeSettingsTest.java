/*
 * Tests that the notice switches on the settings screen are written to the single NoticeBean row
 * and read back. The test reads each switch's starting state instead of assuming defaults, flips
 * two switches and leaves one as a control. It then checks both the database row and a freshly
 * opened settings screen.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.NoticeBean;

import org.junit.Test;

/** The notice switches are saved on the device and shown again when the screen comes back. */
public class NoticeSettingsTest extends MessageCentreTestBase {

    /**
     * The cast to CompoundButton covers any switch or checkbox view, and isChecked reads its
     * current state.
     */
    private static boolean checked(MessageSettingsActivity settings, int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAreSavedAndReadAgain() {
        MessageManagerActivity centre = openMessageCentre();
        centre.findViewById(R.id.header_right_text_view).performClick();
        MessageSettingsActivity settings = openNext(centre, MessageSettingsActivity.class);
        boolean system = checked(settings, R.id.message_settings_system_message_switch_button);
        boolean event = checked(settings, R.id.message_settings_event_message_switch_button);
        boolean sound = checked(settings, R.id.message_settings_voice_reminder_switch_button);

        // System and sound are flipped and event is left alone, so a save that mixes up fields
        // would fail one of the three checks.
        settings.findViewById(R.id.message_settings_system_message_switch_button).performClick();
        settings.findViewById(R.id.message_settings_voice_reminder_switch_button).performClick();
        // idle lets the click handlers finish their save before the row is read.
        idle();
        NoticeBean saved = SQLite.select().from(NoticeBean.class).querySingle();
        assertEquals(!system, saved.isShowSystemNotice());
        assertEquals(!sound, saved.isOpenSound());
        assertEquals(event, saved.isShowEventNotice());
        // After closeTop, the second opening creates a new activity, so its switch states can come
        // only from the saved row.
        closeTop();

        centre.findViewById(R.id.header_right_text_view).performClick();
        settings = openNext(centre, MessageSettingsActivity.class);
        assertEquals(!system, checked(settings, R.id.message_settings_system_message_switch_button));
        assertEquals(!sound, checked(settings, R.id.message_settings_voice_reminder_switch_button));
        assertEquals(event, checked(settings, R.id.message_settings_event_message_switch_button));
    }
}
