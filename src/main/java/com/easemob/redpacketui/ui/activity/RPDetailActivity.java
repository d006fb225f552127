/*
 * Builds a RedPacketInfo from the intent, requests a token, and then loads along one of two paths
 * chosen by packet type: ReceiveResultPresenter for the detail, SendRedPacketPresenter for an
 * advert. Each presenter's callbacks build the fragment's arguments and swap it into the shared
 * container, while errors only toast. A recreated activity keeps its restored fragment and loads
 * nothing, and onDestroy detaches whichever presenter was made.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketStatusContracts;
import com.easemob.redpacketsdk.contract.RedPacketViewContracts;
import com.easemob.redpacketsdk.presenter.impl2.ReceiveResultPresenter;
import com.easemob.redpacketsdk.presenter.impl2.SendRedPacketPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.dialog.AdvertFragment;
import com.easemob.redpacketui.ui.dialog.GroupPacketDetailFragment;
import com.easemob.redpacketui.utils.PageUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The detail of a packet: who took how much. Extras "ID", "chat_type" (1 single, 2 group),
 * "message_direct" ("SEND" or "RECEIVE") and "group_red_packet_type"; an advert packet
 * (type "advert") shows its advert, from which the user ("user_name", "user_avatar") receives it.
 * The user's records, which the detail leads to, are headed with the same name and avatar.
 */
public class RPDetailActivity extends FragmentActivity {

    /**
     * Compared with the group_red_packet_type extra; any other value, empty included, takes the
     * detail path.
     */
    public static final String TYPE_ADVERT = "advert";

    private ReceiveResultPresenter detailPresenter;
    private SendRedPacketPresenter advertPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_activity_packet);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.rp_title_detail);
        // After recreation the fragment manager restores the shown fragment, so the token and data
        // requests are not made again.
        if (savedInstanceState != null) {
            return;
        }
        final RedPacketInfo packetInfo = new RedPacketInfo();
        packetInfo.packetId = getIntent().getStringExtra("ID");
        // A missing chat_type defaults to 1, a single chat.
        packetInfo.chatType = getIntent().getIntExtra("chat_type", 1);
        packetInfo.messageDirect = getIntent().getStringExtra("message_direct");
        String type = getIntent().getStringExtra("group_red_packet_type");
        // A missing type becomes the empty string, so the packet goes to the detail path and later
        // code never sees null.
        packetInfo.packetType = type == null ? "" : type;
        // Both paths need the token, so they start only from onSuccess; a token error toasts its
        // message and leaves the container empty.
        RequestManager.getInstance().requestToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                if (TYPE_ADVERT.equals(packetInfo.packetType)) {
                    loadAdvert(packetInfo.packetId);
                } else {
                    loadDetail(packetInfo);
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(message);
            }
        });
    }

    private void loadDetail(final RedPacketInfo packetInfo) {
        detailPresenter = new ReceiveResultPresenter();
        // The detail can come two ways: onStatusParams with a ready map of head, page and list, or
        // onStatusInfo with only the head, from which a map with the same keys is built.
        detailPresenter.attachView(new PacketStatusContracts.PacketStatusPresenter() {
            @Override
            public void onStatusParams(HashMap<String, Object> map, String direct, String nickname, String avatar) {
                // The head from the service lacks what paging sends again: the chat type and direction.
                RedPacketInfo head = (RedPacketInfo) map.get("head");
                head.chatType = packetInfo.chatType;
                // The direction passed to the fragment is the presenter's, not the message_direct
                // extra.
                head.messageDirect = direct;
                show(GroupPacketDetailFragment.newInstance(map, direct));
            }

            @Override
            public void onStatusInfo(RedPacketInfo head) {
                // This head lacks the chat type too; its own messageDirect is passed on unchanged.
                head.chatType = packetInfo.chatType;
                ArrayList<RedPacketInfo> list = new ArrayList<RedPacketInfo>();
                // A group chat, or a single chat nobody has taken, gets an empty list.
                if (head.chatType == 1 && head.takenCount > 0) {
                    // In a single chat the presenter has put the one taker on the head.
                    RedPacketInfo taker = new RedPacketInfo();
                    taker.receiverNickname = head.receiverNickname;
                    taker.receiverAvatarUrl = head.receiverAvatarUrl;
                    taker.money = head.money;
                    taker.date = head.date;
                    taker.packetType = head.packetType;
                    taker.packetId = head.packetId;
                    taker.itemType = 1;
                    list.add(taker);
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("head", head);
                // A fresh PageInfo and the list fill the same "head", "page" and "list" keys that
                // onStatusParams delivers, so the fragment reads both alike.
                map.put("page", new PageInfo());
                map.put("list", list);
                show(GroupPacketDetailFragment.newInstance(map, head.messageDirect));
            }

            @Override
            public void onStatusError(String code, String message) {
                showError(message);
            }
        });
        detailPresenter.showStatus(packetInfo, 0, PageUtil.PAGE_SIZE);
    }

    private void loadAdvert(String packetId) {
        advertPresenter = new SendRedPacketPresenter();
        advertPresenter.attachView(new RedPacketViewContracts.RedPacketPresenter() {
            @Override
            public void onPacketReceived(RedPacketInfo redPacketInfo) {
                // The one who receives it is the app's user.
                String userName = getIntent().getStringExtra("user_name");
                // A missing user_name becomes empty, while a missing user_avatar stays null.
                redPacketInfo.receiverNickname = userName == null ? "" : userName;
                redPacketInfo.receiverAvatarUrl = getIntent().getStringExtra("user_avatar");
                // The receiver fields are set before the fragment is made, so it shows the app's
                // user as the one who receives.
                show(AdvertFragment.newInstance(redPacketInfo));
            }

            @Override
            public void onError(String code, String message) {
                showError(message);
            }

            @Override
            public void onAuthRequired() {
            }

            @Override
            public void onFail(String message) {
            }

            @Override
            public void onErrorDetail(String code, String message, String sessionId) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String code, String message) {
            }

            @Override
            public void onWarning(String code, String message) {
            }

            @Override
            public void onNotice(String code, String message) {
            }
        });
        advertPresenter.showMessage(packetId);
    }

    private void show(Fragment fragment) {
        // A reply can land after finish(); nothing is shown then.
        if (!isFinishing()) {
            // commitAllowingStateLoss lets a reply that arrives after onSaveInstanceState still
            // show, at the cost of the change not being saved with the state.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rp_fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Either presenter may be null: only the chosen path makes one, and neither is made when
        // the token fails or the activity was recreated.
        if (detailPresenter != null) {
            detailPresenter.detachView(true);
        }
        if (advertPresenter != null) {
            advertPresenter.detachView(true);
        }
        super.onDestroy();
    }
}
