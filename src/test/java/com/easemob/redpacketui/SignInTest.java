package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J50: the send screen signs in (token) and fetches the settings before it shows the form. */
public class SignInTest extends RedPacketTestBase {

    @Test
    public void tokenAndSettingsComeBeforeTheForm() throws Exception {
        RedPacketInfo info = new RedPacketInfo();
        info.chatType = 1;
        info.receiverId = "bob";
        Intent intent = new Intent(app, RPRedPacketActivity.class).putExtra("red_packet_info", info);
        final RPRedPacketActivity activity = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();

        waitFor("the send form", () -> form(activity) != null && form(activity).getView() != null);
        SessionStore store = SessionStore.getInstance();
        assertEquals(36, store.getLmToken().length());
        assertEquals("200", store.getMoneyLimit());
        assertEquals("恭喜发财，大吉大利！", store.getGreeting()[0]);
        EditText greeting = form(activity).getView().findViewById(R.id.et_greetings);
        assertEquals("恭喜发财，大吉大利！", greeting.getHint().toString());
    }

    private static Fragment form(RPRedPacketActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleChatPacketFragment) {
                return f;
            }
        }
        return null;
    }
}
