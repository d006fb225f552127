/*
 * Drives RPRecordActivity for alice. The first test checks the received view (total, count, taker
 * and masked Alipay account), unbinding through the tip dialog, binding again through AuthTask,
 * and switching to the sent records by tapping the title bar. The second test fills two pages of
 * received packets and scrolls to the end while offline. It checks that the second page arrives
 * only after a scroll made once the network is back.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The received and sent records with their totals; unbinding and binding Alipay. */
public class RecordsTest extends RedPacketTestBase {

    private RPRecordActivity activity;

    /**
     * Returns null when the view is absent, so conditions can poll before layout.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Counts a view as shown only when it exists and is VISIBLE. GONE and INVISIBLE both fail.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void recordsWithTotalsAndAlipayUnbindAndBind() throws Exception {
        server.bindAlipay(ME, "2088000000000001");
        // addPacket returns the ID that receiveAs then uses, so alice ends up with one received
        // packet of 3.00.
        server.receiveAs(server.addPacket("bob", "Bob", "", "3.00", 1, "For you", "", ME), ME, "Alice");
        // One packet alice sent to bob. It appears only after switching to the sent records.
        server.addPacket(ME, "Alice", "", "2.00", 1, "Thanks", "", "bob");

        Intent intent = new Intent(app, RPRecordActivity.class).putExtra("user_name", "Alice");
        activity = Robolectric.buildActivity(RPRecordActivity.class, intent).setup().get();
        waitFor("the received records", () -> "￥3.00".equals(text(R.id.tv_received_money_amount)));
        assertEquals("1", text(R.id.tv_received_count));
        assertEquals("Bob", text(R.id.tv_money_to_user));
        // Account 2088000000000001 shows as its first four and last four digits with **** between
        // them.
        assertEquals("2088****0001", text(R.id.tv_ali_account_name));

        activity.findViewById(R.id.ll_show_ali).performClick();
        waitFor("the unbind tip", () -> tip() != null && tip().getView() != null);
        // Confirming the tip unbinds the account on the server, and the screen then shows the bind
        // row instead.
        tip().getView().findViewById(R.id.btn_ok).performClick();
        waitFor("the bind button", () -> shown(R.id.ll_bind_ali));
        assertNull(server.alipayAccount(ME));

        // Sets the account that AuthTask answers with for the next bind.
        AuthTask.answerAuthorizedForTest("2088000000000009");
        activity.findViewById(R.id.btn_bind_ali_account).performClick();
        waitFor("the bound account", () -> shown(R.id.ll_show_ali) && "2088****0009".equals(text(R.id.tv_ali_account_name)));
        assertEquals("2088****0009", server.alipayAccount(ME));

        // The title bar switches to the sent records, which reuse the same views for their total
        // and count.
        activity.findViewById(R.id.title_bar).performClick();
        waitFor("the sent records", () -> "￥2.00".equals(text(R.id.tv_received_money_amount)));
        assertEquals("1", text(R.id.tv_received_count));
    }

    /** A page scrolled to offline is not skipped: once back online, the next scroll loads it. */
    @Test
    public void aPageScrolledToOfflineComesOnceOnline() throws Exception {
        server.bindAlipay(ME, "2088000000000001");
        // 24 received packets. The first load shows 13 items and the full list 25, one more than
        // the packets, so the adapter holds one item besides the records.
        for (int i = 0; i < 24; i++) {
            server.receiveAs(server.addPacket("bob", "Bob", "", "1.00", 1, "For you", "", ME), ME, "Alice");
        }
        activity = Robolectric.buildActivity(RPRecordActivity.class, new Intent(app, RPRecordActivity.class)).setup().get();
        waitFor("the first page", () -> activity.findViewById(R.id.record_list) != null
                && ((RecyclerView) activity.findViewById(R.id.record_list)).getAdapter().getItemCount() == 13);
        RecyclerView list = activity.findViewById(R.id.record_list);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network info can be restored after the offline scroll.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        // While offline the scroll loads nothing, and the count stays at 13.
        assertEquals(13, list.getAdapter().getItemCount());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Scrolling back up and then down again reaches the list end a second time, now online.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
    }

    private DialogFragment tip() {
        // Looks up the tip by the tag the screens show it with. Returns null while no tip is open.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rp_tip_dialog_tag");
    }
}
