/*
 * Seeds consultation contacts in the store and opens them from the message centre's consultation
 * class. It checks that only contacts whose agent is the signed-in doctor are listed. It then
 * searches by name, clears the search, searches again, and opens a contact's chat with that
 * patient's mobile as the user id.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.ChatActivity;

import org.junit.Test;

import java.util.Arrays;

import stubs.server.DoctorServer;
import stubs.server.Store;

/** The doctor's consultation contacts listed, searched by name; one opens the chat with that patient. */
public class ConsultationsTest extends MessageCentreTestBase {

    private void consultation(String mobile, String name, String lastMessage, String agent) {
        Store.Consultation consultation = new Store.Consultation();
        consultation.mobile = mobile;
        consultation.name = name;
        consultation.userLastMsg = lastMessage;
        consultation.agentMobile = agent;
        synchronized (server.store()) {
            // Contacts are keyed by mobile, so a repeated mobile replaces the earlier contact.
            server.store().consultations.put(mobile, consultation);
        }
    }

    @Test
    public void listedSearchedByNameAndOpenedInTheChat() {
        consultation("13900000001", "王患者", "头痛三天了", DoctorServer.DOCTOR_MOBILE);
        consultation("13900000002", "李患者", "复查结果出来了", DoctorServer.DOCTOR_MOBILE);
        // This contact's agent is another mobile, so it must not appear among the two listed.
        consultation("13900000003", "赵患者", "您好", "13700000000");

        MessageManagerActivity centre = openMessageCentre();
        RecyclerView classes = centre.findViewById(R.id.message_manager_recycler_view);
        // The centre shows four message classes once it has loaded.
        waitUntil("the classes", () -> classes.getChildCount() == 4);
        row(classes, "咨询互动").performClick();
        ConsultingInteractiveActivity contacts = openNext(centre, ConsultingInteractiveActivity.class);
        RecyclerView list = contacts.findViewById(R.id.header_recycler_view);
        waitUntil("the contacts", () -> rows(list).size() == 2);
        assertEquals(Arrays.asList("王患者|头痛三天了", "李患者|复查结果出来了"), rows(list));

        ((EditText) contacts.findViewById(R.id.search_center_header_search_view)).setText("李");
        // The header row holds the search view, and its query becomes a row of its own in rows.
        // With an empty query the header adds nothing.
        waitUntil("the search", () -> rows(list).equals(Arrays.asList("李", "李患者|复查结果出来了")));
        ((EditText) contacts.findViewById(R.id.search_center_header_search_view)).setText("");
        waitUntil("the whole list again", () -> rows(list).equals(Arrays.asList("王患者|头痛三天了", "李患者|复查结果出来了")));
        ((EditText) contacts.findViewById(R.id.search_center_header_search_view)).setText("李");
        waitUntil("the search", () -> rows(list).equals(Arrays.asList("李", "李患者|复查结果出来了")));

        row(list, "李患者").performClick();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the patient's mobile as its userId extra.
        assertEquals("13900000002", chat.getStringExtra("userId"));
    }
}
