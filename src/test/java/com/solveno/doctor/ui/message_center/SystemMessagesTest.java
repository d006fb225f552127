/*
 * Tests of the system message list, reached through the centre's "系统消息" row. The first test seeds
 * three push messages and a treatment linked to one of them by msId. It then checks the rows,
 * deletes one by long press and opens another's detail. Deletion and the read flag are checked in
 * the server's store, and the opened case is checked on the detail screen. The second test shows
 * that a message with no open type opens nothing.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.main.TreatmentPatientDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.Store;

/** The system messages listed; one deleted; one opened (its case, and read on the server). */
public class SystemMessagesTest extends MessageCentreTestBase {

    /** The system messages, opened from their class in the message centre. */
    private SystemMessageActivity openSystemMessages() {
        // Waits for all four class rows before clicking, because the list fills asynchronously.
        MessageManagerActivity centre = openMessageCentre();
        RecyclerView classes = centre.findViewById(R.id.message_manager_recycler_view);
        waitUntil("the classes", () -> classes.getChildCount() == 4);
        row(classes, "系统消息").performClick();
        return openNext(centre, SystemMessageActivity.class);
    }

    @Test
    public void listDeleteAndOpen() {
        Store.PushMessage inquiry = pushMessage("m1", "王患者提交了问诊", "ACTIVITY");
        // An ACTIVITY message names the screen to open, and extParamTwo "ms1" matches the
        // treatment's msId below, which ties the message to the case that must be shown.
        inquiry.appOpenActivity = "inquiryDetailActivity";
        inquiry.extParamTwo = "ms1";
        pushMessage("m2", "平台公告", "URL").appOpenUrl = "/notice/2.html";
        pushMessage("m3", "版本更新", "URL");
        Store.Treatment treatment = new Store.Treatment();
        treatment.msId = "ms1";
        treatment.memberName = "王患者";
        treatment.tableName = "subscribe";
        synchronized (server.store()) {
            // computeIfAbsent creates the user's treatment list if the store has none yet.
            server.store().treatments.computeIfAbsent(userId, id -> new ArrayList<>()).add(treatment);
        }

        SystemMessageActivity messages = openSystemMessages();
        RecyclerView list = messages.findViewById(R.id.header_recycler_view);
        waitUntil("the messages", () -> rows(list).size() == 3);
        // Rows follow the order in which the messages were pushed, m1 to m3.
        assertEquals(Arrays.asList("2026-12-01|王患者提交了问诊|查看详情", "2026-12-02|平台公告|查看详情", "2026-12-03|版本更新|查看详情"),
                rows(list));

        View version = row(list, "版本更新");
        version.performLongClick();
        idle();
        // The row is looked up again after idle, and the long press must have made its delete
        // control visible.
        View delete = row(list, "版本更新").findViewById(R.id.system_message_list_item_delete_text_view);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil("the message gone", () -> rows(list).size() == 2);
        assertFalse(rows(list).toString().contains("版本更新"));
        synchronized (server.store()) {
            // The server's list shrinks from 3 to 2, and no message with id m3 is left.
            assertEquals(2, server.store().pushMessages.get(userId).size());
            assertTrue(server.store().pushMessages.get(userId).stream().noneMatch(m -> m.msgId.equals("m3")));
        }

        row(list, "王患者提交了问诊").findViewById(R.id.system_message_list_item_look_detail_text_view).performClick();
        TreatmentPatientDetailActivity detail = openNext(messages, TreatmentPatientDetailActivity.class);
        // The read flag is cleared on the server side while the detail screen opens, so it is
        // polled under the store lock.
        waitUntil("the message read", () -> {
            synchronized (server.store()) {
                return !inquiry.isNotRead;
            }
        });
        waitUntil("the case", () -> "王患者".equals(((TextView) detail.findViewById(R.id.treatment_patient_detail_name_text_view)).getText().toString()));
    }

    /** A notice with no open type: its detail opens nothing and the list stays. */
    @Test
    public void detailOfANoticeWithoutOpenTypeOpensNothing() {
        // The open type is null, so the detail link has no screen to start.
        pushMessage("m1", "平台公告", null);
        SystemMessageActivity messages = openSystemMessages();
        RecyclerView list = messages.findViewById(R.id.header_recycler_view);
        waitUntil("the message", () -> rows(list).size() == 1);
        row(list, "平台公告").findViewById(R.id.system_message_list_item_look_detail_text_view).performClick();
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
