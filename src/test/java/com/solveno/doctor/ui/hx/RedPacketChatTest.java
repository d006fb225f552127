/*
 * Tests the red-packet flows reached from the chat, against a local red-packet server. The flows
 * are sending a packet from the extend menu, opening a packet the patient sent, following a detail
 * to the doctor's records, and taking, viewing and sharing an advert. Before each test the SDK's
 * static singletons are cleared, the SDK is pointed at the server through a system property, the
 * doctor's payment account is bound, and payments are answered as paid; afterwards the request
 * queue, the property, the payment answer and the server are all undone. Helpers send a patient's
 * packet message through the IM client, tap the newest bubble, and follow the screens that the
 * server's answers start.
 */
package com.solveno.doctor.ui.hx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.easemob.redpacket.a.RedPacketChatHelper;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.OpenPacketDialog;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;
import com.easemob.redpacketui.utils.ClickUtil;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.web.IWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.redpacket.RedPacketServer;

/**
 * From the chat: the packet item sends a packet, whose detail names its taker; a bubble
 * opens a packet, and its detail leads to the doctor's records; an advert's page and share, and the taken advert opened again.
 */
public class RedPacketChatTest extends ChatTestBase {

    /**
     * Created for each test in startRedPacketService and stopped in stopRedPacketService.
     */
    private RedPacketServer redPackets;

    @Before
    public void startRedPacketService() throws Exception {
        // The SDK's singletons outlive a test under Robolectric: they start afresh.
        setStatic(SessionStore.class, "sInstance", null);
        setStatic(ErrorLogger.class, "sInstance", null);
        setStatic(RequestManager.class, "instance", null);
        // ClickUtil's lastClickTime is reset as well, so a click time from an earlier test does
        // not carry over.
        setStatic(ClickUtil.class, "lastClickTime", -1000L);
        redPackets = new RedPacketServer();
        // Set after the RequestManager singleton is cleared, so the instance created during this
        // test can pick up the server's URL.
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, redPackets.url());
        // Binds a payment account to the doctor's mobile on the server.
        redPackets.bindAlipay(DOCTOR, "2088000000000002");
        // Both switches make payments succeed; stopRedPacketService turns the PayTask switch back
        // off.
        PayTask.answerPaidForTest(true);
        redPackets.setBillsPaidForTest(true);
    }

    @After
    public void stopRedPacketService() {
        // The SDK's request queue is stopped before the server stops.
        RequestManager.getInstance().getRequestQueue().stop();
        // Clearing the property and the paid answer keeps them from reaching later tests in the
        // same JVM.
        System.clearProperty(RequestManager.SERVER_URL_PROPERTY);
        PayTask.answerPaidForTest(false);
        redPackets.stop();
    }

    /**
     * Writes a static field, private ones included, through setAccessible; a wrong name throws
     * NoSuchFieldException and fails the setup.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void later() {
        // Advances the main looper's clock by one second and runs every task that comes due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private EMMessage lastMessage(String patient) {
        // The newest message in the conversation with this patient, whether sent or received.
        return EMClient.getInstance().chatManager().getConversation(patient).getLastMessage();
    }

    /** The patient's device sends the doctor the chat message of a packet. */
    private void patientSends(String patient, String packetId, String type, String greeting) {
        // The text is a tag plus the greeting, while the attributes carry the money flag, packet
        // id, greeting, type, and the sender's id and name.
        EMMessage message = EMMessage.createTxtSendMessage("[红包]" + greeting, DOCTOR);
        message.setAttribute(RedPacketChatHelper.ATTR_IS_MONEY, true);
        message.setAttribute(RedPacketChatHelper.ATTR_ID, packetId);
        message.setAttribute(RedPacketChatHelper.ATTR_GREETING, greeting);
        message.setAttribute(RedPacketChatHelper.ATTR_TYPE, type);
        message.setAttribute(RedPacketChatHelper.ATTR_SENDER_ID, patient);
        message.setAttribute(RedPacketChatHelper.ATTR_SENDER, "孙患者");
        // sendAs delivers the message to the doctor as if it came from the patient.
        EMChatManager.sendAs(patient, message);
    }

    private void tapLastBubble() {
        List<View> bubbles = rowViews();
        // rowViews lists rows oldest first, so the last row is the newest; the click goes to the
        // whole row view.
        bubbles.get(bubbles.size() - 1).performClick();
    }

    /** Taps 開 in the open dialog that the bubble shows once the service has signed the doctor in. */
    private void tapOpen() {
        // The dialog appears only after the service answers, so the test waits for its tag in the
        // chat's fragment manager.
        waitFor("the open dialog", () -> chat.getSupportFragmentManager().findFragmentByTag("OpenPacketDialog") != null);
        // A further second passes before the tap on the open button.
        later();
        OpenPacketDialog open = (OpenPacketDialog) chat.getSupportFragmentManager().findFragmentByTag("OpenPacketDialog");
        open.getView().findViewById(R.id.btn_open_money).performClick();
    }

    /** The screen the activity started, once the service's answer has started it. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until from has started a screen, then hands that screen to follow with the
        // expected type.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** The detail's row that shows this text. */
    private View detailRow(RPDetailActivity detail, String text) {
        RecyclerView list = detail.findViewById(R.id.money_detail_list);
        // The list can be missing before the detail is laid out; the method then returns null and
        // waitFor asks again.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            for (TextView view : viewsOf(TextView.class, list.getChildAt(i))) {
                if (text.equals(view.getText().toString())) {
                    // Returns the whole row rather than the TextView, so callers can read other
                    // fields in the same row.
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void packetItemSendsAPacketAndItsDetailNamesTheTaker() throws Exception {
        String patient = "13900000004";
        openChat(patient, "孙患者");
        viewWithText("+").performClick();
        viewWithText(app.getString(R.string.chat_menu_red_packet)).performClick();
        // The send screen is started directly by the click, so no wait is needed here.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        RPRedPacketActivity sendScreen = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        final SingleChatPacketFragment[] form = new SingleChatPacketFragment[1];
        // The form fragment is added and inflated later, so the wait looks for a
        // SingleChatPacketFragment whose view already exists.
        waitFor("the send form", () -> {
            for (Fragment f : sendScreen.getSupportFragmentManager().getFragments()) {
                if (f instanceof SingleChatPacketFragment && f.getView() != null) {
                    form[0] = (SingleChatPacketFragment) f;
                }
            }
            return form[0] != null;
        });
        ((EditText) form[0].getView().findViewById(R.id.et_money_amount)).setText("2.00");
        ((EditText) form[0].getView().findViewById(R.id.et_greetings)).setText("早日康复");
        // Lets a second pass before the send button is tapped.
        later();
        form[0].getView().findViewById(R.id.btn_single_put_money).performClick();
        // The packet's bubble counts as shown once some row's first text is the greeting.
        waitFor("the packet's bubble in the chat", () -> rows().contains("早日康复"));
        List<Map<String, Object>> sent = redPackets.sentBy(DOCTOR);
        assertEquals(1, sent.size());
        // The server records the amount exactly as typed, "2.00", and the recipient as the
        // patient's mobile.
        assertEquals("2.00", sent.get(0).get("Amount"));
        assertEquals(patient, sent.get(0).get("Recipient"));
        String packetId = (String) sent.get(0).get("ID");
        // The chat message and the server's record share the packet id through ATTR_ID.
        assertEquals(packetId, lastMessage(patient).getStringAttribute(RedPacketChatHelper.ATTR_ID, ""));

        redPackets.bindAlipay(patient, "2088000000000004");
        // The patient takes the packet on the server, after binding an account of their own.
        redPackets.receiveAs(packetId, patient, "孙患者");
        tapLastBubble();
        // Tapping the bubble of a packet the doctor sent leads straight to its detail screen.
        RPDetailActivity detail = next(chat, RPDetailActivity.class);
        assertEquals(packetId, detail.getIntent().getStringExtra("ID"));
        waitFor("the taker's row", () -> detailRow(detail, "孙患者") != null);
        // The taker's row shows the amount with the currency suffix, as "2.00元".
        assertEquals("2.00元", ((TextView) detailRow(detail, "孙患者").findViewById(R.id.tv_item_money_amount)).getText().toString());
    }

    @Test
    public void firstOpenOfTheSessionTakesThePacket() throws Exception {
        String patient = "13900000004";
        openChat(patient, "孙患者");
        String gift = redPackets.addPacket(patient, "孙患者", "", "3.00", 1, "谢谢医生", "", DOCTOR);
        // The message repeats the packet's id, its empty type and its greeting as they were added
        // on the server.
        patientSends(patient, gift, "", "谢谢医生");
        tapLastBubble();
        tapOpen();
        // Waits for both the server's record of the doctor as taker and the opened flag on the
        // newest message.
        waitFor("the packet to open", () -> redPackets.takenBy(gift, DOCTOR) != null
                && lastMessage(patient).getBooleanAttribute(RedPacketChatHelper.ATTR_IS_OPEN_MONEY, false));
        assertEquals("3.00", redPackets.takenBy(gift, DOCTOR));
        assertEquals(gift, lastMessage(patient).getStringAttribute(RedPacketChatHelper.ATTR_ID, ""));
        // After opening, the newest message is one the doctor sent, and it carries the same packet
        // id.
        assertEquals(EMMessage.Direct.SEND, lastMessage(patient).direct());
    }

    @Test
    public void recordsFromAnOpenedPacketNameTheDoctor() throws Exception {
        String patient = "13900000004";
        openChat(patient, "孙患者");
        String gift = redPackets.addPacket(patient, "孙患者", "rand", "3.00", 1, "谢谢医生", "", DOCTOR);
        // Here the doctor has already taken this "rand" packet on the server before the bubble is
        // tapped, and opening it then starts the detail screen.
        redPackets.receiveAs(gift, DOCTOR, "张医生");
        patientSends(patient, gift, "rand", "谢谢医生");
        tapLastBubble();
        tapOpen();
        RPDetailActivity detail = next(chat, RPDetailActivity.class);
        String more = app.getString(R.string.rp_detail_more_record);
        waitFor("the records link", () -> detailRow(detail, more) != null);
        View link = detailRow(detail, more);
        RecyclerView list = detail.findViewById(R.id.money_detail_list);
        // The link is tapped through the list's own touch handling, with ACTION_DOWN and then
        // ACTION_UP at one point one pixel inside the row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, link.getLeft() + 1, link.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, link.getLeft() + 1, link.getTop() + 1, 0));
        RPRecordActivity records = follow(detail, RPRecordActivity.class);
        waitFor("the records' owner", () -> records.findViewById(R.id.tv_username) != null);
        // The records screen shows the name that was given to receiveAs for the doctor.
        assertEquals("张医生", ((TextView) records.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void advertPageAndShareOpenFromTheChat() throws Exception {
        String patient = "13900000004";
        openChat(patient, "孙患者");
        String advert = redPackets.addAdvert("Acme", "5.00", 5, "Acme cares", "https://acme.example/");
        // The patient's message marks the packet with RPDetailActivity.TYPE_ADVERT.
        patientSends(patient, advert, RPDetailActivity.TYPE_ADVERT, "Acme cares");
        tapLastBubble();
        RPDetailActivity detail = next(chat, RPDetailActivity.class);
        // An advert's bubble opens the detail directly, and the test waits until its take button
        // exists.
        waitFor("the advert", () -> detail.findViewById(R.id.btn_click_received) != null);
        later();
        detail.findViewById(R.id.btn_click_received).performClick();
        waitFor("the money", () -> redPackets.takenBy(advert, DOCTOR) != null);
        later();
        // Once the money is taken, the land link opens the web screen on the advert's URL.
        detail.findViewById(R.id.tv_check_land).performClick();
        IWebActivity page = follow(detail, IWebActivity.class);
        assertEquals("https://acme.example/", page.getIntent().getStringExtra("url"));

        later();
        // Share shows a confirm fragment, then a list dialog whose first item starts the chooser.
        detail.findViewById(R.id.tv_check_share).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("rp_tip_dialog_tag");
        confirm.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sheet = shadowOf(detail).getNextStartedActivity();
        // The chooser carries the share Intent as EXTRA_INTENT; its text is the greeting, a space,
        // then the URL.
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Acme cares https://acme.example/", send.getStringExtra(Intent.EXTRA_TEXT));

        // Opened again, the advert shows the doctor's share with its page and share links.
        detail.finish();
        // The first detail is finished before the tap, so the next detail comes from this new tap.
        tapLastBubble();
        RPDetailActivity again = next(chat, RPDetailActivity.class);
        waitFor("the share", () -> again.findViewById(R.id.tv_ad_money) != null
                && "￥1.00".equals(((TextView) again.findViewById(R.id.tv_ad_money)).getText().toString()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_check_land).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_check_share).getVisibility());
    }
}
