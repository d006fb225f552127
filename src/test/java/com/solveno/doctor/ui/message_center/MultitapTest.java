/*
 * Tests of handing a consultation from the chat to another agent. They seed the store with a
 * consultation and agents, then either walk centre, contacts, chat and hand-over screen, or open
 * the hand-over screen directly with its intent. An offline agent's row opens no dialog, and an
 * online agent's row opens a confirm dialog that shows the question. Confirming sends the
 * hand-over, and the server checks the agent's online state at that moment. The consultation
 * object is the one held in the store, so the test reads the server's change to agentMobile from
 * it under the store lock.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseTitleBar;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.DoctorServer;
import stubs.server.Store;

/**
 * From the chat, a consultation is handed to an online agent after a confirm box that shows
 * its whole question; an offline agent cannot be picked, and one gone offline meanwhile is refused.
 */
public class MultitapTest extends MessageCentreTestBase {

    /**
     * Adds or replaces an agent keyed by mobile; the fixed hospital makes each row read
     * "name|示例医院|state".
     */
    private void agent(String mobile, String name, boolean online) {
        Store.Agent agent = new Store.Agent();
        agent.mobile = mobile;
        agent.name = name;
        agent.belongsHospital = "示例医院";
        agent.onlineSta = online;
        synchronized (server.store()) {
            server.store().agents.put(mobile, agent);
        }
    }

    /**
     * Searches the view tree depth first and returns the first EaseTitleBar it finds, or null when
     * the tree has none.
     */
    private static EaseTitleBar titleBar(View view) {
        if (view instanceof EaseTitleBar) {
            return (EaseTitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EaseTitleBar found = titleBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void handedToAnOnlineAgentOnly() {
        Store.Consultation consultation = new Store.Consultation();
        consultation.mobile = "13900000001";
        consultation.name = "王患者";
        consultation.agentMobile = DoctorServer.DOCTOR_MOBILE;
        synchronized (server.store()) {
            server.store().consultations.put(consultation.mobile, consultation);
        }
        agent("13700000001", "刘客服", false);
        agent("13700000002", "陈客服", true);

        MessageManagerActivity centre = openMessageCentre();
        RecyclerView classes = centre.findViewById(R.id.message_manager_recycler_view);
        waitUntil("the classes", () -> classes.getChildCount() == 4);
        row(classes, "咨询互动").performClick();
        ConsultingInteractiveActivity contacts = openNext(centre, ConsultingInteractiveActivity.class);
        RecyclerView patients = contacts.findViewById(R.id.header_recycler_view);
        waitUntil("the contacts", () -> rows(patients).size() == 1);
        row(patients, "王患者").performClick();
        ChatActivity chat = openNext(contacts, ChatActivity.class);
        // Child 2 of the chat's title bar is the control that opens the hand-over screen; a change
        // in the bar's child order breaks this lookup.
        titleBar(chat.getWindow().getDecorView()).getChildAt(2).performClick();
        MultitapActivity multitap = openNext(chat, MultitapActivity.class);
        RecyclerView agents = multitap.findViewById(R.id.header_recycler_view);
        waitUntil("the agents", () -> rows(agents).size() == 2);
        // Both agents are listed whatever their state; the offline one is shown as 离线.
        assertEquals(Arrays.asList("刘客服|示例医院|离线", "陈客服|示例医院|在线"), rows(agents));

        row(agents, "刘客服").performClick();
        // idle runs pending main-looper work, so a dialog that the click posted would exist before
        // the null check.
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        row(agents, "陈客服").performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A Chinese character is one em wide: the whole question fits on the dialog's line.
        TextView question = dialog.findViewById(R.id.doctor_dialog_title);
        // Text size is one em in pixels, so size times character count must fit in the content
        // width, for example 16 px × 10 characters = 160 px ≤ width minus both paddings.
        assertTrue(question.getTextSize() * question.length() <= question.getWidth() - question.getTotalPaddingLeft() - question.getTotalPaddingRight());
        dialog.findViewById(R.id.doctor_dialog_yes_button).performClick();
        // The hand-over is asynchronous; the screen finishes only after the server accepts it.
        waitUntil("the hand-over", multitap::isFinishing);
        synchronized (server.store()) {
            assertEquals("13700000002", consultation.agentMobile);
        }
        assertTrue(multitap.isFinishing());
    }

    @Test
    public void anAgentGoneOfflineIsRefusedByTheServer() {
        Store.Consultation consultation = new Store.Consultation();
        consultation.mobile = "13900000001";
        consultation.agentMobile = DoctorServer.DOCTOR_MOBILE;
        synchronized (server.store()) {
            server.store().consultations.put(consultation.mobile, consultation);
        }
        agent("13700000002", "陈客服", true);
        // The chat's title bar opens it so (ChatFragment.openMultitap).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultitapActivity.class).putExtra("userId", "13900000001");
        MultitapActivity multitap = open(intent);
        RecyclerView agents = multitap.findViewById(R.id.header_recycler_view);
        waitUntil("the agents", () -> rows(agents).size() == 1);
        row(agents, "陈客服").performClick();
        idle();
        synchronized (server.store()) {
            // The agent goes offline after the dialog is shown but before it is confirmed, so only
            // the server's check can refuse.
            server.store().agents.get("13700000002").onlineSta = false;
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.doctor_dialog_yes_button).performClick();

        waitUntil("the refusal", () -> texts(multitap.getWindow().getDecorView()).contains("|该客服不在线"));
        assertFalse(multitap.isFinishing());
        synchronized (server.store()) {
            // After the refusal the consultation stays with the doctor and the screen stays open.
            assertEquals(DoctorServer.DOCTOR_MOBILE, consultation.agentMobile);
        }
    }
}
