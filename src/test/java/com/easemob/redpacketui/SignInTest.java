/*
 * Drives the red packet send screen under Robolectric and checks what sign-in leaves in
 * SessionStore. The first test opens RPRedPacketActivity with a RedPacketInfo extra and waits
 * until its SingleChatPacketFragment has a view. It then reads the token, money limit and
 * greetings from the shared SessionStore singleton, and the greeting hint on the form. The second
 * test calls requestToken repeatedly through signIn() and forces expiry by writing a past time
 * into that same store, so both tests depend on store state rather than on returned values.
 */
package com.easemob.redpacketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The send screen signs in (token) and fetches the settings before it shows the form; a token lasts until it expires. */
public class SignInTest extends RedPacketTestBase {

    @Test
    public void tokenAndSettingsComeBeforeTheForm() throws Exception {
        RedPacketInfo info = new RedPacketInfo();
        info.chatType = 1;
        info.receiverId = "bob";
        // The info reaches the activity only through the "red_packet_info" extra, and setup() runs
        // create, start and resume before the wait begins.
        Intent intent = new Intent(app, RPRedPacketActivity.class).putExtra("red_packet_info", info);
        final RPRedPacketActivity activity = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();

        // Both checks are needed: form() is null until the fragment is added, and its view is null
        // until it has been created.
        waitFor("the send form", () -> form(activity) != null && form(activity).getView() != null);
        SessionStore store = SessionStore.getInstance();
        assertEquals(36, store.getLmToken().length());
        assertEquals("200", store.getMoneyLimit());
        assertEquals("恭喜发财，大吉大利！", store.getGreeting()[0]);
        EditText greeting = form(activity).getView().findViewById(R.id.et_greetings);
        // This is the same string as getGreeting()[0], so the form's hint must show the first
        // greeting from the fetched settings.
        assertEquals("恭喜发财，大吉大利！", greeting.getHint().toString());
    }

    @Test
    public void aTokenIsKeptUntilItExpires() throws Exception {
        String first = signIn();
        assertEquals(first, signIn());
        // An expiry one millisecond in the past marks the stored token as expired, so the next
        // requestToken must fetch a new one instead of keeping the first.
        SessionStore.getInstance().setTokenExpiresTime(System.currentTimeMillis() - 1);
        String second = signIn();
        assertNotEquals(first, second);
        assertTrue(SessionStore.getInstance().getTokenExpiresTime() > System.currentTimeMillis());
    }

    private String signIn() throws Exception {
        // A one-element array lets the anonymous callback set a flag that the wait condition can
        // read. onError leaves it false, so only onSuccess ends the wait.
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
        waitFor("sign-in", () -> done[0]);
        // The token is read from SessionStore after success, because the callback carries none.
        return SessionStore.getInstance().getLmToken();
    }

    private static Fragment form(RPRedPacketActivity activity) {
        // Returns the first SingleChatPacketFragment among the added fragments, or null while none
        // has been added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleChatPacketFragment) {
                return f;
            }
        }
        return null;
    }
}
