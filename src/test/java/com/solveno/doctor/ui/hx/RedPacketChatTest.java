package com.solveno.doctor.ui.hx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.easemob.redpacket.a.a_2;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.OpenPacketDialog;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;
import com.easemob.redpacketui.utils.ClickUtil;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.redpacket.RedPacketServer;

/** J51 and J52 from the chat: the packet item sends a packet, a bubble opens a packet. */
public class RedPacketChatTest extends ChatTestBase {

    private RedPacketServer redPackets;

    @Before
    public void startRedPacketService() throws Exception {
        // The SDK's singletons outlive a test under Robolectric: they start afresh.
        setStatic(SessionStore.class, "sInstance", null);
        setStatic(ErrorLogger.class, "sInstance", null);
        setStatic(RequestManager.class, "instance", null);
        setStatic(ClickUtil.class, "lastClickTime", -1000L);
        redPackets = new RedPacketServer();
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, redPackets.url());
        redPackets.bindAlipay(DOCTOR, "2088000000000002");
        PayTask.answerPaidForTest(true);
        redPackets.setBillsPaidForTest(true);
    }

    @After
    public void stopRedPacketService() {
        RequestManager.getInstance().getRequestQueue().stop();
        System.clearProperty(RequestManager.SERVER_URL_PROPERTY);
        PayTask.answerPaidForTest(false);
        redPackets.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private EMMessage lastMessage(String patient) {
        return EMClient.getInstance().chatManager().getConversation(patient).getLastMessage();
    }

    @Test
    public void packetItemSendsAPacketAndBubblesOpenPackets() throws Exception {
        String patient = "13900000004";
        openChat(patient, "孙患者");
        viewWithText("+").performClick();
        viewWithText(app.getString(R.string.chat_menu_red_packet)).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        RPRedPacketActivity sendScreen = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        final SingleChatPacketFragment[] form = new SingleChatPacketFragment[1];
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
        later();
        form[0].getView().findViewById(R.id.btn_single_put_money).performClick();
        waitFor("the packet's bubble in the chat", () -> rows().contains("早日康复"));
        List<Map<String, Object>> sent = redPackets.sentBy(DOCTOR);
        assertEquals(1, sent.size());
        assertEquals("2.00", sent.get(0).get("Amount"));
        assertEquals(patient, sent.get(0).get("Recipient"));
        String packetId = (String) sent.get(0).get("ID");
        assertEquals(packetId, lastMessage(patient).getStringAttribute(a_2.ATTR_ID, ""));

        List<View> bubbles = rowViews();
        bubbles.get(bubbles.size() - 1).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RPDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(packetId, detail.getStringExtra("ID"));

        // The patient's device sends the doctor a packet; its bubble opens it.
        String gift = redPackets.addPacket(patient, "孙患者", "", "3.00", 1, "谢谢医生", "", DOCTOR);
        EMMessage message = EMMessage.createTxtSendMessage("[红包]谢谢医生", DOCTOR);
        message.setAttribute(a_2.ATTR_IS_MONEY, true);
        message.setAttribute(a_2.ATTR_ID, gift);
        message.setAttribute(a_2.ATTR_GREETING, "谢谢医生");
        message.setAttribute(a_2.ATTR_SENDER_ID, patient);
        message.setAttribute(a_2.ATTR_SENDER, "孙患者");
        EMChatManager.sendAs(patient, message);
        bubbles = rowViews();
        bubbles.get(bubbles.size() - 1).performClick();
        later();
        OpenPacketDialog open = (OpenPacketDialog) chat.getSupportFragmentManager().findFragmentByTag("OpenPacketDialog");
        open.getView().findViewById(R.id.btn_open_money).performClick();
        waitFor("the packet to open", () -> redPackets.takenBy(gift, DOCTOR) != null
                && lastMessage(patient).getBooleanAttribute(a_2.ATTR_IS_OPEN_MONEY, false));
        assertEquals("3.00", redPackets.takenBy(gift, DOCTOR));
        assertEquals(gift, lastMessage(patient).getStringAttribute(a_2.ATTR_ID, ""));
        assertEquals(EMMessage.Direct.SEND, lastMessage(patient).direct());
    }
}
