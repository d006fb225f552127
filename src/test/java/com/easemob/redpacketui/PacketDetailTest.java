/*
 * Opens the detail of a three-share random group packet of 10.00 that alice sent and that bob and
 * carol took. It collects the taker rows from the RecyclerView and compares them, and the status
 * line, with the amounts the server recorded. Random shares are not known in advance, so the
 * expected values come from the server.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.redpacketui.ui.activity.RPDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** The detail of a group packet alice sent lists both takers with their amounts. */
public class PacketDetailTest extends RedPacketTestBase {

    @Test
    public void groupPacketDetailListsBothTakers() throws Exception {
        // A "rand" packet with three shares in group1 and no single recipient. Two of the three
        // shares are taken below.
        String id = server.addPacket(ME, "Alice", "rand", "10.00", 3, "Happy new year", "group1", null);
        server.bindAlipay("bob", "2088000000000002");
        server.bindAlipay("carol", "2088000000000003");
        server.receiveAs(id, "bob", "Bob");
        server.receiveAs(id, "carol", "Carol");

        Intent intent = new Intent(app, RPDetailActivity.class)
                .putExtra("ID", id).putExtra("chat_type", 2)
                .putExtra("message_direct", "SEND").putExtra("group_red_packet_type", "rand");
        final RPDetailActivity activity = Robolectric.buildActivity(RPDetailActivity.class, intent).setup().get();
        final Map<String, String> rows = new HashMap<String, String>();
        // Rebuilds the map on every poll, because rows bind asynchronously and only attached
        // children can be read. It finishes once both names are present.
        waitFor("the takers", () -> {
            RecyclerView list = activity.findViewById(R.id.money_detail_list);
            rows.clear();
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView who = row.findViewById(R.id.tv_money_to_user);
                TextView amount = row.findViewById(R.id.tv_item_money_amount);
                if (who != null && amount != null) {
                    rows.put(who.getText().toString(), amount.getText().toString());
                }
            }
            return rows.size() == 2;
        });
        // Each row shows the server's amount followed by 元.
        assertEquals(server.takenBy(id, "bob") + "元", rows.get("Bob"));
        assertEquals(server.takenBy(id, "carol") + "元", rows.get("Carol"));
        TextView status = activity.findViewById(R.id.tv_money_status);
        // For example, takes of 4.12 and 3.05 make sum return 7.17, which sits between the count
        // text and /10.00元.
        assertEquals("已领取2/3个，共" + sum(server.takenBy(id, "bob"), server.takenBy(id, "carol")) + "/10.00元",
                status.getText().toString());
    }

    /**
     * BigDecimal adds two-decimal strings exactly: "4.10" plus "3.05" gives "7.15" with no binary
     * rounding. toPlainString avoids exponent form.
     */
    private static String sum(String a, String b) {
        return new java.math.BigDecimal(a).add(new java.math.BigDecimal(b)).toPlainString();
    }
}
