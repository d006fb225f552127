/*
 * Drives RPDetailActivity in advert mode against the server started by RedPacketTestBase. The
 * first test binds Alipay for alice, adds an advert and registers an AppCallback that captures the
 * paid amount. It then waits for the sponsor line, taps receive, and checks that the callback, the
 * server and the screen agree on the amount. The second test lets another user take the advert's
 * only share first, then checks the text on the receive button.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An advert packet shows its advert (the ad detail), and receiving it pays the user. */
public class AdvertPacketTest extends RedPacketTestBase {

    private RPDetailActivity activity;

    /**
     * Returns null instead of failing when the view is not laid out yet, so waitFor conditions can
     * keep polling it.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void advertDetailThenReceive() throws Exception {
        server.bindAlipay(ME, "2088000000000001");
        // Adds five shares of 5.00. The assertions below expect 1.00 for alice, one fifth of the
        // total.
        String id = server.addAdvert("Acme", "5.00", 5, "Acme cares", "https://acme.example/");
        // A one-element array lets the anonymous callback write a result that the test thread then
        // reads.
        final String[] paid = new String[1];
        RequestManager.getInstance().setCallback(new RequestManager.AppCallback() {
            @Override
            public void onPayResult(String money) {
                paid[0] = money;
            }

            @Override
            public void onShare(Activity activity, String text, String url, String image) {
            }

            @Override
            public void onOpenLandingPage(Activity activity, String url, String title) {
            }
        });

        Intent intent = new Intent(app, RPDetailActivity.class).putExtra("ID", id)
                .putExtra("group_red_packet_type", RPDetailActivity.TYPE_ADVERT).putExtra("user_name", "Alice");
        activity = Robolectric.buildActivity(RPDetailActivity.class, intent).setup().get();
        waitFor("the advert", () -> "Acme发的红包".equals(text(R.id.tv_ad_sponsor_name)));
        // In advert mode tv_ad_money first shows the advert text. After receiving, it shows ￥1.00.
        assertEquals("Acme cares", text(R.id.tv_ad_money));

        // Advances the clock one second so ClickUtil's double-tap guard does not drop the click.
        later();
        activity.findViewById(R.id.btn_click_received).performClick();
        waitFor("the money", () -> paid[0] != null);
        assertEquals("1.00", paid[0]);
        // The server must record the same amount for alice that the callback reported.
        assertEquals("1.00", server.takenBy(id, ME));
        assertEquals("￥1.00", text(R.id.tv_ad_money));
    }

    @Test
    public void anAdvertAllTakenByOthersIsOut() throws Exception {
        // Only one share exists, so once someone else takes it nothing is left for alice.
        String id = server.addAdvert("Acme", "5.00", 1, "Acme cares", "https://acme.example/");
        server.bindAlipay("someone", "2088000000000009");
        server.receiveAs(id, "someone", "Bob");

        Intent intent = new Intent(app, RPDetailActivity.class).putExtra("ID", id)
                .putExtra("group_red_packet_type", RPDetailActivity.TYPE_ADVERT).putExtra("user_name", "Alice");
        activity = Robolectric.buildActivity(RPDetailActivity.class, intent).setup().get();
        waitFor("the advert", () -> "Acme发的红包".equals(text(R.id.tv_ad_sponsor_name)));
        assertEquals(app.getString(R.string.money_is_out), text(R.id.btn_click_received));
    }
}
