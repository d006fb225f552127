/*
 * Robolectric tests of the message centre's class list. Each test seeds the stub server's store
 * with push messages, an event notice and a consultation, opens the centre and reads each row as
 * its texts joined by "|". Writes to the store are made under its lock because the server reads
 * the same objects. The class list loads asynchronously, so the test polls with waitUntil before
 * it asserts.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.DoctorServer;
import stubs.server.Store;

/** The message classes with their unread counts, again when an IM message comes; each class with a screen opens it. */
public class MessageClassesTest extends MessageCentreTestBase {

    @Test
    public void classesShowTheirUnreadCountsAndOpenTheirLists() {
        pushMessage("m1", "公告一", "URL");
        // "m2" is marked read, so only m1 and m3 count and system messages show 2 unread.
        pushMessage("m2", "公告二", "URL").isNotRead = false;
        pushMessage("m3", "公告三", "URL");
        Store.Consultation consultation = new Store.Consultation();
        synchronized (server.store()) {
            // computeIfAbsent creates the user's notice list on first use; the single notice gives
            // the "1条未读" of the event class.
            server.store().eventNotices.computeIfAbsent(userId, id -> new ArrayList<>()).add(new Store.EventNotice());
            consultation.mobile = "13900000001";
            consultation.name = "王患者";
            // The consultation is assigned to DoctorServer.DOCTOR_MOBILE, and its notRead of 4 is
            // the count the consultation class must show.
            consultation.agentMobile = DoctorServer.DOCTOR_MOBILE;
            consultation.notRead = 4;
            server.store().consultations.put(consultation.mobile, consultation);
        }

        MessageManagerActivity centre = openMessageCentre();
        RecyclerView list = centre.findViewById(R.id.message_manager_recycler_view);
        // Four child views means every class row has been bound, so reading the rows before this
        // point could miss counts.
        waitUntil("the classes", () -> list.getChildCount() == 4);

        assertEquals(Arrays.asList("系统消息|2条未读", "咨询互动|4条未读", "活动通知|1条未读", "订阅内容"), rows(list));
        row(list, "系统消息").performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // start caused by the click just before it.
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        row(list, "咨询互动").performClick();
        assertEquals(ConsultingInteractiveActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        row(list, "活动通知").performClick();
        assertEquals(EventNoticeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        row(list, "订阅内容").performClick();
        // The subscription row has no count and no screen, so nothing is queued after its click.
        assertNull(shadowOf(centre).getNextStartedActivity());

        synchronized (server.store()) {
            // Only the store changes here; the list is expected to show 5 after patientWrites, not
            // before.
            consultation.notRead = 5;
        }
        patientWrites(consultation.mobile, "医生您好");
        waitUntil("the counts again", () -> rows(list).contains("咨询互动|5条未读"));
    }

    @Test
    public void signedOutTheCentreAsksForLogin() {
        // Deleting the one stored UserBean signs the doctor out; a user row must exist, or
        // querySingle returns null and delete throws.
        SQLite.select().from(UserBean.class).querySingle().delete();

        MessageManagerActivity centre = openMessageCentre();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals("com.solveno.doctor.ui.login.LoginActivity", shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
