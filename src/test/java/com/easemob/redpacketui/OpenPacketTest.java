/*
 * Drives the open and exclusive packet dialogs, hosted in a plain FragmentActivity. The test signs
 * alice in, opens a one-share packet from bob, and checks that the amount reaches the callback,
 * the server and the detail screen. Opening the same packet again must start the detail screen
 * instead of taking money a second time. An exclusive packet for carol must show alice the
 * btn_silence_turn_off text and take nothing.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.dialog.ExclusivePacketDialog;
import com.easemob.redpacketui.ui.dialog.OpenPacketDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Opening a packet that bob sent to alice; opening it again; an exclusive packet for carol. */
public class OpenPacketTest extends RedPacketTestBase {

    private FragmentActivity chat;

    /**
     * requestToken must succeed before the dialogs are used. The host activity is built only after
     * sign-in.
     */
    private void signIn() throws Exception {
        final boolean[] done = new boolean[1];
        RequestManager.getInstance().requestToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String code, String message) {
            }
        });
        // An error callback leaves done false, so a failed sign-in ends as a waitFor timeout.
        waitFor("sign-in", () -> done[0]);
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds a received packet from Bob with the given recipient, carrying the fields the dialogs
     * are given here.
     */
    private RedPacketInfo packetFromBob(String id, String recipient, String recipientNickname) {
        RedPacketInfo info = new RedPacketInfo();
        info.packetId = id;
        info.chatType = 1;
        info.status = 0;
        info.senderNickname = "Bob";
        info.messageDirect = "RECEIVE";
        info.receiverId = recipient;
        info.receiverNickname = recipientNickname;
        return info;
    }

    private OpenPacketDialog open(RedPacketInfo info, ResultCallback<String> callback) {
        OpenPacketDialog dialog = OpenPacketDialog.newInstance(info);
        dialog.setCallback(callback);
        dialog.show(chat.getSupportFragmentManager(), "open");
        // Flushes the show and moves the clock a second, so the dialog's view exists and the tap
        // passes ClickUtil's guard.
        later();
        dialog.getView().findViewById(R.id.btn_open_money).performClick();
        return dialog;
    }

    @Test
    public void openTakesTheAmountOnceAndExclusiveIsRefused() throws Exception {
        server.bindAlipay(ME, "2088000000000001");
        // One share of 3.00 addressed to alice, so opening it should take the whole amount.
        final String id = server.addPacket("bob", "Bob", "", "3.00", 1, "For you", "", ME);
        signIn();
        final String[] taken = new String[1];
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String amount) {
                taken[0] = amount;
            }

            @Override
            public void onError(String code, String message) {
            }
        };

        open(packetFromBob(id, ME, "Alice"), callback);
        waitFor("the packet to open", () -> taken[0] != null);
        assertEquals("3.00", taken[0]);
        assertEquals("3.00", server.takenBy(id, ME));
        // A successful open starts RPDetailActivity from the chat activity. Robolectric records
        // the intent instead of launching it, so the test builds the activity from that intent.
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RPDetailActivity.class.getName(), detail.getComponent().getClassName());
        final RPDetailActivity detailActivity = Robolectric.buildActivity(RPDetailActivity.class, detail).setup().get();
        waitFor("the amount on the detail", () -> {
            TextView amount = detailActivity.findViewById(R.id.tv_money_amount);
            return amount != null && "￥3.00".equals(amount.getText().toString());
        });

        // Cleared so that the later assertNull proves the second open never called onSuccess.
        taken[0] = null;
        open(packetFromBob(id, ME, "Alice"), callback);
        // Polls the started intents until one carries this packet's ID. getNextStartedActivity
        // consumes each intent it returns.
        waitFor("the detail instead", () -> {
            Intent again = shadowOf(chat).getNextStartedActivity();
            return again != null && id.equals(again.getStringExtra("ID"));
        });
        assertNull(taken[0]);
        // Still 3.00, so the second open took nothing more.
        assertEquals("3.00", server.takenBy(id, ME));

        String forCarol = server.addPacket("bob", "Bob", "", "5.00", 1, "For Carol", "", "carol");
        // Alice opens a packet addressed to carol, with ME passed as the current user.
        ExclusivePacketDialog exclusive = ExclusivePacketDialog.newInstance(packetFromBob(forCarol, "carol", "Carol"), ME);
        exclusive.show(chat.getSupportFragmentManager(), "exclusive");
        later();
        Button button = exclusive.getView().findViewById(R.id.btn_exclusive_open_money);
        // For a user who is not the recipient, the button shows R.string.btn_silence_turn_off.
        assertEquals(app.getString(R.string.btn_silence_turn_off), button.getText().toString());
        assertTrue(((TextView) exclusive.getView().findViewById(R.id.tv_exclusive_title)).getText().toString().contains("Carol"));
        button.performClick();
        later();
        // Tapping dismisses the dialog. getDialog may already be null after dismissal, so both
        // cases pass.
        assertTrue(exclusive.getDialog() == null || !exclusive.getDialog().isShowing());
        // The server records nothing for alice on carol's packet.
        assertNull(server.takenBy(forCarol, ME));
    }
}
