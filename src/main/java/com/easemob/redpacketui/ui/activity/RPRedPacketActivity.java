/*
 * Passes the parcelable red_packet_info unchanged to SingleChatPacketFragment once a token is
 * obtained, and toasts and finishes if not. retryToken is public through RetryTokenListener, so
 * the form can ask the activity for a token again.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.listener.RetryTokenListener;
import com.easemob.redpacketui.ui.dialog.SingleChatPacketFragment;

/**
 * The send screen. The chat starts it with the packet to fill ("red_packet_info": chat type, the
 * recipient, the sender's name and avatar); it signs in and fetches the settings, then shows the
 * form.
 */
public class RPRedPacketActivity extends FragmentActivity implements RetryTokenListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_activity_packet);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.rp_title_send);
        // After recreation the fragment manager restores the form, so it is not added a second
        // time.
        if (savedInstanceState != null) {
            return;
        }
        final RedPacketInfo packetInfo = getIntent().getParcelableExtra("red_packet_info");
        retryToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    // add rather than replace: the container is empty on a first create.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.rp_fragment_container, SingleChatPacketFragment.newInstance(packetInfo))
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(RPRedPacketActivity.this, message, Toast.LENGTH_SHORT).show();
                // Without a token no form is shown, so the screen closes instead of staying empty.
                finish();
            }
        });
    }

    @Override
    public void retryToken(TokenCallback callback) {
        // The callback is passed through as given, so the caller hears onSuccess or onError
        // itself.
        RequestManager.getInstance().requestToken(callback);
    }
}
