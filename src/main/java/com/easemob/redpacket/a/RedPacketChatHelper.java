/*
 * Static helpers between the chat screens and the RequestManager singleton. Both entry points
 * first call signIn, which re-initialises the manager and replaces its token data and app
 * callback; opening also waits for requestToken to finish before anything is shown. Packet data
 * travels as message attributes under the ATTR_ keys: createRedPacketMessage writes them, open and
 * the chat rows read them back, and the opened notices copy a subset. startRedPacketActivity takes
 * chatType as 1 single / 2 group, while openRedPacket takes the EaseConstant chat type and
 * converts it itself.
 */
package com.easemob.redpacket.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.dialog.OpenPacketDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.hx.db.ChatDataManager;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.hx.utils.UserProfileManager;
import com.solveno.doctor.ui.web.IWebActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * The chat's glue into the red packet SDK: it signs the IM user in to the red packet service,
 * starts the send screen, makes the chat message of a sent packet ("is_money_msg"), opens a
 * packet from its bubble and tells the sender with an "is_open_money_msg" message (in a group, a
 * "refresh_group_money_action" command); an advert's landing page and share go to the app.
 */
public final class RedPacketChatHelper {

    /**
     * Attribute keys written into sent messages and read back by the chat rows and by open; both
     * sides must use the same strings, or a packet or notice is no longer recognised.
     */
    public static final String ATTR_IS_MONEY = "is_money_msg";
    public static final String ATTR_IS_OPEN_MONEY = "is_open_money_msg";
    public static final String ATTR_ID = "money_id";
    public static final String ATTR_GREETING = "money_greeting";
    public static final String ATTR_TYPE = "money_type";
    public static final String ATTR_SENDER_ID = "money_sender_id";
    public static final String ATTR_SENDER = "money_sender";
    public static final String ATTR_SENDER_AVATAR = "money_sender_avatar";
    public static final String ATTR_RECEIVER_ID = "money_receiver_id";
    public static final String ATTR_RECEIVER = "money_receiver";
    /**
     * Action of the command message that sendOpenedNotice uses in groups; it carries the same
     * attributes as the single-chat notice.
     */
    public static final String REFRESH_GROUP_MONEY_ACTION = "refresh_group_money_action";

    /** The IM app key ("org#app") in the manifest's meta-data. */
    private static final String APP_KEY = "EASEMOB_APPKEY";

    private RedPacketChatHelper() {
    }

    /** Starts the send screen for the chat; the callback gets the packet once it is sent. */
    public static void startRedPacketActivity(Activity activity, int chatType, String toChatUsername, RequestManager.RedPacketCallback callback) {
        // signIn runs before the screen starts, so the SDK has its context, token data and app
        // callback.
        signIn(activity);
        // The singleton keeps one callback; a later call replaces the one set here.
        RequestManager.getInstance().setRedPacketCallback(callback);
        RedPacketInfo info = new RedPacketInfo();
        info.chatType = chatType;
        // Here chatType uses the 1 single / 2 group convention of RedPacketInfo, unlike
        // openRedPacket, which converts from EaseConstant.
        if (chatType == 1) {
            // The send form carries the recipient's name and avatar, and may carry no null.
            String[] receiver = ChatDataManager.getInstance().getUserInfo(toChatUsername);
            info.receiverId = toChatUsername;
            // Each field falls back when the profile array is null or the entry is empty: the name
            // to the username, the avatar to "none".
            info.receiverNickname = receiver != null && !TextUtils.isEmpty(receiver[0]) ? receiver[0] : toChatUsername;
            info.receiverAvatarUrl = receiver != null && !TextUtils.isEmpty(receiver[1]) ? receiver[1] : "none";
        } else {
            // In a group only the group id is set; the receiver fields keep their null defaults.
            info.groupId = toChatUsername;
        }
        info.senderId = EMClient.getInstance().getCurrentUser();
        info.senderNickname = nickname();
        info.senderAvatarUrl = avatar();
        activity.startActivity(new Intent(activity, RPRedPacketActivity.class).putExtra("red_packet_info", info));
    }

    /** The chat message that carries a sent packet to the chat. */
    public static EMMessage createRedPacketMessage(Activity activity, RedPacketInfo info, String toChatUsername) {
        // An empty greeting is replaced by the default string, and that same text goes into both
        // the message body and ATTR_GREETING.
        String greeting = TextUtils.isEmpty(info.message) ? activity.getString(R.string.red_packet_default_greeting) : info.message;
        // The body reads "[" + menu label + "]" + greeting; e.g. a label "Red packet" and greeting
        // "Best wishes" give "[Red packet]Best wishes".
        EMMessage message = EMMessage.createTxtSendMessage(
                "[" + activity.getString(R.string.chat_menu_red_packet) + "]" + greeting, toChatUsername);
        message.setAttribute(ATTR_IS_MONEY, true);
        message.setAttribute(ATTR_ID, info.packetId);
        message.setAttribute(ATTR_GREETING, greeting);
        // A null type is stored as an empty string.
        message.setAttribute(ATTR_TYPE, info.packetType == null ? "" : info.packetType);
        message.setAttribute(ATTR_SENDER_ID, EMClient.getInstance().getCurrentUser());
        message.setAttribute(ATTR_SENDER, nickname());
        message.setAttribute(ATTR_SENDER_AVATAR, avatar());
        // Set only when info has a receiver id; a group send form built by startRedPacketActivity
        // has none.
        if (!TextUtils.isEmpty(info.receiverId)) {
            message.setAttribute(ATTR_RECEIVER_ID, info.receiverId);
        }
        return message;
    }

    /** Whether the message carries an advert packet, which has a row of its own. */
    public static boolean isAdvertPacketMessage(EMMessage message) {
        // True only when the money flag is set and the type equals RPDetailActivity.TYPE_ADVERT; a
        // missing flag or type reads as false or "", so ordinary messages never match.
        return message.getBooleanAttribute(ATTR_IS_MONEY, false)
                && RPDetailActivity.TYPE_ADVERT.equals(message.getStringAttribute(ATTR_TYPE, ""));
    }

    /**
     * Opens the packet of a bubble: an advert or one's own packet shows its detail; a packet
     * received opens in the open dialog, and once opened its sender is told.
     */
    public static void openRedPacket(final Activity activity, final int chatType, final EMMessage message, final String toChatUsername,
                         final EaseChatMessageList messageList) {
        // signIn must come before requestToken, which uses the token data that signIn sets.
        signIn(activity);
        // open runs only after the token and settings are ready; any failed step shows its message
        // as a toast instead.
        RequestManager.getInstance().requestToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                open(activity, chatType, message, toChatUsername, messageList);
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the packet once the red packet service has given its token. */
    private static void open(final Activity activity, final int chatType, EMMessage message, final String toChatUsername,
                             final EaseChatMessageList messageList) {
        final RedPacketInfo info = new RedPacketInfo();
        // Missing attributes read as "", except that the sender id falls back to the message's
        // from field and the sender name falls back to that id.
        info.packetId = message.getStringAttribute(ATTR_ID, "");
        info.packetType = message.getStringAttribute(ATTR_TYPE, "");
        info.message = message.getStringAttribute(ATTR_GREETING, "");
        info.senderId = message.getStringAttribute(ATTR_SENDER_ID, message.getFrom());
        info.senderNickname = message.getStringAttribute(ATTR_SENDER, info.senderId);
        info.senderAvatarUrl = message.getStringAttribute(ATTR_SENDER_AVATAR, "");
        // The current user is put in as receiver, being the one who taps the bubble.
        info.receiverId = EMClient.getInstance().getCurrentUser();
        info.receiverNickname = nickname();
        info.receiverAvatarUrl = avatar();
        // Converts EaseConstant's chat type to the SDK's 1 single / 2 group.
        info.chatType = chatType == EaseConstant.CHATTYPE_SINGLE ? 1 : 2;
        info.messageDirect = message.direct() == EMMessage.Direct.SEND ? "SEND" : "RECEIVE";
        boolean advert = isAdvertPacketMessage(message);
        // The detail screen replaces the open dialog for every advert and for one's own packet in
        // a single chat; one's own group packet still goes to the dialog like anyone else's.
        if (advert || (info.chatType == 1 && message.direct() == EMMessage.Direct.SEND)) {
            activity.startActivity(new Intent(activity, RPDetailActivity.class)
                    .putExtra("ID", info.packetId)
                    .putExtra("chat_type", info.chatType)
                    .putExtra("message_direct", info.messageDirect)
                    .putExtra("group_red_packet_type", info.packetType)
                    .putExtra("user_name", info.receiverNickname)
                    .putExtra("user_avatar", info.receiverAvatarUrl));
            // Returns so the detail screen is never joined by a dialog.
            return;
        }
        OpenPacketDialog dialog = OpenPacketDialog.newInstance(info);
        // On success the notice is sent and then the list is refreshed; on failure only a toast
        // shows.
        dialog.setCallback(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendOpenedNotice(chatType, info, toChatUsername);
                messageList.refresh();
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        // The cast requires the activity to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "OpenPacketDialog");
    }

    /**
     * A group's packet was opened by someone: when the logged-in user sent it, the notice joins
     * the group's conversation.
     */
    public static void receiveGroupOpenedNotice(EMMessage cmdMessage) {
        // Only the packet's sender keeps the notice; everyone else in the group, and a client with
        // no current user, returns here.
        String senderId = cmdMessage.getStringAttribute(ATTR_SENDER_ID, "");
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || !user.equals(senderId)) {
            return;
        }
        // The final true creates the group conversation when it does not exist yet, so the notice
        // has somewhere to go.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(cmdMessage.getTo(), EMConversation.EMConversationType.GroupChat, true);
        // The local notice is a received text message with empty text, from the opener to the
        // group; it is only appended to the local conversation, never sent.
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.addBody(new EMTextMessageBody(""));
        notice.setChatType(EMMessage.ChatType.GroupChat);
        notice.setFrom(cmdMessage.getFrom());
        notice.setTo(cmdMessage.getTo());
        // The copied attributes let ChatRowRedPacketAck name the opener; being a RECEIVE message,
        // it shows the "took your packet" wording.
        copyOpenedAttributes(cmdMessage, notice);
        conversation.appendMessage(notice);
    }

    /**
     * Tells the packet's sender that it was opened. In a single chat an empty text message goes
     * straight to the chat partner. In a group a REFRESH_GROUP_MONEY_ACTION command goes to the
     * group, and receiveGroupOpenedNotice turns it into a local notice for the sender only.
     */
    private static void sendOpenedNotice(int chatType, RedPacketInfo info, String toChatUsername) {
        EMMessage notice;
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            notice = EMMessage.createTxtSendMessage("", toChatUsername);
        } else {
            notice = EMMessage.createSendMessage(EMMessage.Type.CMD);
            notice.addBody(new EMCmdMessageBody(REFRESH_GROUP_MONEY_ACTION));
            notice.setTo(toChatUsername);
            notice.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Both kinds carry the same attributes, so copyOpenedAttributes can rebuild a group notice
        // field for field.
        notice.setAttribute(ATTR_IS_OPEN_MONEY, true);
        notice.setAttribute(ATTR_ID, info.packetId);
        notice.setAttribute(ATTR_SENDER_ID, info.senderId);
        notice.setAttribute(ATTR_SENDER, info.senderNickname);
        notice.setAttribute(ATTR_RECEIVER_ID, info.receiverId);
        notice.setAttribute(ATTR_RECEIVER, info.receiverNickname);
        EMClient.getInstance().chatManager().sendMessage(notice);
    }

    /**
     * Absent attributes become "", so the notice always has every key.
     */
    private static void copyOpenedAttributes(EMMessage from, EMMessage to) {
        to.setAttribute(ATTR_IS_OPEN_MONEY, true);
        to.setAttribute(ATTR_ID, from.getStringAttribute(ATTR_ID, ""));
        to.setAttribute(ATTR_SENDER_ID, from.getStringAttribute(ATTR_SENDER_ID, ""));
        to.setAttribute(ATTR_SENDER, from.getStringAttribute(ATTR_SENDER, ""));
        to.setAttribute(ATTR_RECEIVER_ID, from.getStringAttribute(ATTR_RECEIVER_ID, ""));
        to.setAttribute(ATTR_RECEIVER, from.getStringAttribute(ATTR_RECEIVER, ""));
    }

    /**
     * The app's side of an advert packet: its landing page opens in the app's web screen, and its
     * share goes to the app's share board.
     */
    private static final RequestManager.AppCallback ADVERT = new RequestManager.AppCallback() {
        @Override
        public void onPayResult(String money) {
            // The advert's screen shows the money received itself; the app keeps no red packet balance.
        }

        @Override
        public void onShare(final Activity activity, final String text, final String url, String image) {
            // Opens a share board limited to four platforms; nothing is shared until one is
            // tapped, which then shares the text and URL joined by a space, e.g. "Win" and "x"
            // give "Win x".
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform platform, SHARE_MEDIA media) {
                            new ShareAction(activity).setPlatform(media).withText(text + " " + url).share();
                        }
                    })
                    .open();
        }

        @Override
        public void onOpenLandingPage(Activity activity, String url, String title) {
            // The landing page opens with share turned off and with the title and URL given by the
            // SDK.
            activity.startActivity(new Intent(activity, IWebActivity.class)
                    .putExtra("title", title).putExtra("share", false).putExtra("url", url));
        }
    };

    /** Starts the SDK and hands it the logged-in IM user, for its token, and the app's callback. */
    private static void signIn(Context context) {
        // Runs on every send and every open, so init, the token data and the callback are all set
        // again each time.
        RequestManager manager = RequestManager.getInstance();
        manager.init(context);
        String appKey = appKey(context);
        TokenData data = new TokenData();
        data.authMethod = "AUTH_METHOD_EASEMOB";
        // Splits the key at its first '#': "org#app" gives org "org" and app "app"; a key with no
        // '#' is used whole for both.
        data.orgName = appKey.contains("#") ? appKey.substring(0, appKey.indexOf('#')) : appKey;
        data.appName = appKey.contains("#") ? appKey.substring(appKey.indexOf('#') + 1) : appKey;
        // The IM user and its access token fill the token data, and the SDK user id is set to that
        // same IM id.
        data.imUserId = EMClient.getInstance().getCurrentUser();
        data.imToken = EMClient.getInstance().getAccessToken();
        data.userId = data.imUserId;
        manager.setTokenData(data);
        // Installs ADVERT, replacing any AppCallback set earlier.
        manager.setCallback(ADVERT);
    }

    /**
     * Reads the key from the manifest meta-data; no meta-data, no key or an unknown package all
     * give an empty key.
     */
    private static String appKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString(APP_KEY);
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Profile nickname, or the IM user id when the nickname is empty.
     */
    private static String nickname() {
        UserProfileManager profile = ChatHelper.getInstance().getUserProfileManager();
        String nick = profile.getCurrentUserNick();
        return TextUtils.isEmpty(nick) ? EMClient.getInstance().getCurrentUser() : nick;
    }

    /**
     * Profile avatar, or "none" when it is empty, the same placeholder startRedPacketActivity uses
     * for the receiver.
     */
    private static String avatar() {
        String avatar = ChatHelper.getInstance().getUserProfileManager().getCurrentUserAvatar();
        return TextUtils.isEmpty(avatar) ? "none" : avatar;
    }
}
