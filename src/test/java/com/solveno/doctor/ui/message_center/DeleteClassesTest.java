/*
 * Puts one item in each of the message centre's four classes and enters select mode by
 * long-pressing a row. The first test ticks three classes, deletes them through the confirm
 * dialog, and checks the server store, the list, the hidden bottom bar and the emptied device
 * chat. The second deletes with nothing ticked and expects a toast and no dialog, then uses the
 * back key to leave select mode without closing the screen.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.solveno.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.Store;

/**
 * Classes ticked in select mode are deleted (on the server, the consultations' chats on the
 * device) and leave the list; nothing ticked warns.
 */
public class DeleteClassesTest extends MessageCentreTestBase {

    private MessageManagerActivity centre;
    private RecyclerView list;

    private void openWithMessages() {
        // One push message, one event notice, one subscription message and one patient chat give
        // each class something to delete.
        pushMessage("m1", "公告一", "URL");
        synchronized (server.store()) {
            server.store().eventNotices.computeIfAbsent(userId, id -> new ArrayList<>()).add(new Store.EventNotice());
            server.store().subscriptionMessages.computeIfAbsent(userId, id -> new ArrayList<>()).add(new Store.PushMessage());
        }
        patientWrites("13900000001", "医生您好");
        centre = openMessageCentre();
        list = centre.findViewById(R.id.message_manager_recycler_view);
        waitUntil("the classes", () -> list.getChildCount() == 4);
        // A long press enters select mode, which shows the bottom bar and each row's check box.
        row(list, "系统消息").performLongClick();
        idle();
    }

    private void tick(String name) {
        row(list, name).findViewById(R.id.message_manager_list_item_check_box).performClick();
    }

    @Test
    public void tickedClassesAreDeletedOnTheServerAndLeaveTheList() {
        openWithMessages();
        tick("系统消息");
        tick("活动通知");
        tick("咨询互动");
        centre.findViewById(R.id.message_manager_bottom_delete_selected_text_view).performClick();
        idle();
        // The confirm dialog is a DialogFragment found by its tag.
        DialogFragment dialog = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.p_global_dialog_yes_button).performClick();

        waitUntil("the deletions", () -> {
            synchronized (server.store()) {
                // Deleting removes the doctor's whole entry from each map, not only its items.
                return !server.store().pushMessages.containsKey(userId) && !server.store().eventNotices.containsKey(userId);
            }
        });
        // All four classes stay listed. Only the untouched subscription class still shows an
        // unread count.
        waitUntil("the list without them", () -> rows(list).equals(Arrays.asList("系统消息", "咨询互动", "活动通知", "订阅内容|1条未读")));
        assertEquals(View.GONE, centre.findViewById(R.id.message_manager_bottom_selected_linear_layout).getVisibility());
        synchronized (server.store()) {
            // The unticked class keeps its message on the server.
            assertEquals(1, server.store().subscriptionMessages.get(userId).size());
        }
        // The consultation class is deleted on the device by emptying the patient's chat.
        assertTrue(EMClient.getInstance().chatManager().getConversation("13900000001").getAllMessages().isEmpty());
    }

    @Test
    public void nothingTickedWarnsAndBackLeavesSelectMode() {
        openWithMessages();
        View bottomBar = centre.findViewById(R.id.message_manager_bottom_selected_linear_layout);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());

        centre.findViewById(R.id.message_manager_bottom_delete_selected_text_view).performClick();
        idle();

        assertEquals("请勾选要删除的选项!", ShadowToast.getTextOfLatestToast());
        assertTrue(centre.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // onKeyDown returns true because the back key is consumed by leaving select mode.
        assertTrue(centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, bottomBar.getVisibility());
        // Back in select mode only hides the bar; the screen is not finished.
        assertFalse(centre.isFinishing());
        synchronized (server.store()) {
            assertTrue(server.store().pushMessages.containsKey(userId));
        }
    }
}
