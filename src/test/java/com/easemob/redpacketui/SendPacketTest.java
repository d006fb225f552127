/*
 * Drives RPRedPacketActivity for a single chat with bob. openForm builds the activity and waits
 * for its SingleChatPacketFragment; send fills in the amount and greeting and taps the button. The
 * first test checks that an unpaid attempt shows the cancelled-payment tip and sends nothing. A
 * paid attempt then creates one packet on the server, reports it to the RedPacketCallback and
 * finishes the activity. The second test checks the hints for an empty amount and a zero amount.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** Sending a packet of 2.00 with a greeting in a single chat. */
public class SendPacketTest extends RedPacketTestBase {

    private RPRedPacketActivity activity;
    private SingleChatPacketFragment form;

    /**
     * Builds the info that the activity reads from its red_packet_info extra.
     */
    private void openForm() throws Exception {
        RedPacketInfo info = new RedPacketInfo();
        info.chatType = 1;
        info.receiverId = "bob";
        info.receiverNickname = "Bob";
        info.senderNickname = "Alice";
        Intent intent = new Intent(app, RPRedPacketActivity.class).putExtra("red_packet_info", info);
        activity = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        waitFor("the send form", () -> {
            // Scans the fragments on each poll and keeps a single-chat form whose view already
            // exists, so later findViewById calls have a layout.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SingleChatPacketFragment && f.getView() != null) {
                    form = (SingleChatPacketFragment) f;
                }
            }
            return form != null;
        });
    }

    private void send(String amount, String greeting) {
        ((EditText) form.getView().findViewById(R.id.et_money_amount)).setText(amount);
        ((EditText) form.getView().findViewById(R.id.et_greetings)).setText(greeting);
        // Flushes the text changes and moves the clock a second, so the tap clears ClickUtil's
        // guard.
        later();
        form.getView().findViewById(R.id.btn_single_put_money).performClick();
    }

    private DialogFragment tip() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rp_tip_dialog_tag");
    }

    @Test
    public void unpaidFailsThenPaidSendsAndTellsTheApp() throws Exception {
        server.bindAlipay(ME, "2088000000000001");
        final String[] sent = new String[1];
        // Only onPacketSent records anything. The ID it reports is matched against the server
        // below.
        RequestManager.getInstance().setRedPacketCallback(new RequestManager.RedPacketCallback() {
            @Override
            public void onRedPacketSent(String redPacketId) {
            }

            @Override
            public void onPacketSent(RedPacketInfo redPacketInfo) {
                sent[0] = redPacketInfo.packetId;
            }
        });
        openForm();

        send("2.00", "Get well soon");
        // PayTask answers unpaid, as set in the base setup, so the tip opens instead of a send.
        waitFor("the payment tip", () -> tip() != null && tip().getView() != null);
        TextView title = tip().getView().findViewById(R.id.tv_title);
        assertEquals(app.getString(R.string.str_ali_cancel_pay_title), title.getText().toString());
        assertTrue(server.sentBy(ME).isEmpty());
        // Closes the tip before the second attempt.
        tip().getView().findViewById(R.id.btn_ok).performClick();

        // Switches both PayTask's answer and the server's bill state to paid for the second
        // attempt.
        PayTask.answerPaidForTest(true);
        server.setBillsPaidForTest(true);
        send("2.00", "Get well soon");
        waitFor("the packet to go out", () -> sent[0] != null);
        List<Map<String, Object>> packets = server.sentBy(ME);
        assertEquals(1, packets.size());
        assertEquals(sent[0], packets.get(0).get("ID"));
        assertEquals("2.00", packets.get(0).get("Amount"));
        assertEquals("Get well soon", packets.get(0).get("Message"));
        assertEquals("bob", packets.get(0).get("Recipient"));
        // A successful send finishes the form activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrZeroAmountShowsTheHint() throws Exception {
        openForm();
        send("", "");
        // After the tap, an empty amount shows the input_money_amount hint in popupMessage.
        assertEquals(app.getString(R.string.input_money_amount), form.popupMessage.getText().toString());
        ((EditText) form.getView().findViewById(R.id.et_money_amount)).setText("0.00");
        assertEquals(app.getString(R.string.input_money_error), form.popupMessage.getText().toString());
        assertTrue(!form.getView().findViewById(R.id.btn_single_put_money).isEnabled());
        // No packet reached the server in either case.
        assertTrue(server.sentBy(ME).isEmpty());
    }
}
