/*
 * Chat screen built on EaseChatFragment that adds title bar actions, extra input menu items,
 * custom chat rows for call and red packet messages, and consultation state handling. Dagger
 * injects a ChatPresenter in onCreateView. setUpView then wires small listener classes (back,
 * multitap, chat history, resend) that call back into static helpers here. File picks, video picks
 * and context menu actions all leave through startActivityForResult and come back through
 * onActivityResult, keyed by the REQUEST_ codes. When message attributes are set or a message is
 * resent, the emergency phone from the local MemberBean row is submitted through the presenter
 * together with the peer id.
 */
package com.solveno.doctor.ui.hx.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.utils.RedPacketUiManager;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserInfoBean;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.hx.ContextMenuActivity;
import com.solveno.doctor.ui.hx.ForwardMessageActivity;
import com.solveno.doctor.ui.hx.ImageGridActivity;
import com.solveno.doctor.ui.hx.UserProfileActivity;
import com.solveno.doctor.ui.hx.VideoCallActivity;
import com.solveno.doctor.ui.hx.VoiceCallActivity;
import com.solveno.doctor.ui.hx.user.ChatUserInfoHelper;
import com.solveno.doctor.ui.hx.domain.EmojiconProvider;
import com.solveno.doctor.ui.hx.domain.RobotUser;
import com.solveno.doctor.ui.hx.module.ChatModule;
import com.solveno.doctor.ui.hx.presenter.ChatPresenter;
import com.solveno.doctor.ui.hx.view.ChatView;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.message_center.MultitapActivity;
import com.solveno.doctor.ui.web.IWebActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * chat fragment, use {@link EaseChatFragment}
 */
public class ChatFragment extends EaseChatFragment implements ChatView, EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Request codes for startActivityForResult. The MENU_ values reuse some of these numbers, but
     * they are only input menu item ids, and the two sets are compared in different switches.
     */
    private final static int REQUEST_PICK_VIDEO = 11;
    private final static int REQUEST_PICK_FILE = 12;
    private final static int REQUEST_VOICE_CALL = 13;
    private final static int REQUEST_CONTEXT_MENU = 14;
    /**
     * Extend menu item ids passed to registerExtendMenuItem and matched in onExtendMenuItemClick.
     * MENU_IMAGE is registered with the video label and opens the video grid picker.
     */
    private final static int MENU_IMAGE = 11;
    private final static int MENU_FILE = 12;
    private final static int MENU_VOICE_CALL = 13;
    private final static int MENU_VIDEO_CALL = 14;

    private final static int REQUEST_AT_USER = 15;

    /**
     * Consultation states accepted by setChatState, numbered 1 to 4 in order: open, ended, pending
     * review, empty.
     */
    private static final int STATE_OPEN = 1;
    private static final int STATE_ENDED = STATE_OPEN + 1;
    private static final int STATE_PENDING = STATE_ENDED + 1;
    private static final int STATE_EMPTY = STATE_PENDING + 1;

    /**
     * Row type ids for red packet messages. They sit between the call types 1 to 4 and the advert
     * types 11 and 12 that ChatRowProvider returns.
     */
    private static final int ROW_MONEY_RECEIVED = 5;
    private static final int ROW_MONEY_SENT = 6;
    private static final int ROW_OPENED_MONEY_SENT = 7;
    private static final int ROW_OPENED_MONEY_RECEIVED = 8;

    private final static int MENU_RED_PACKET = 16;

    /**
     * Injected in onCreateView and used to submit the emergency phone on send and resend.
     */
    @Inject
    ChatPresenter presenter;
    /**
     * True for single chats whose peer id is a key in ChatHelper's robot user map; outgoing
     * messages are then tagged with em_robot_message.
     */
    private boolean robotChat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DaggerApplication) getActivity().getApplication()).getAppComponent()
                .plus(new ChatModule(this)).inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // The helper hook and the robot flag are both set before super.setUpView() runs, so they
        // are in place for anything the base setup triggers.
        setChatFragmentHelper(this);
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            Map<String, RobotUser> robotUserMap = ChatHelper.getInstance().getRobotUsers();
            // A null robot map simply leaves robotChat false.
            if(robotUserMap != null
                    && robotUserMap.containsKey(toChatUsername)){
                robotChat = true;
            }
        }

        super.setUpView();
        fragmentArgs = getArguments();
        // set click listener
        titleBar.setLeftLayoutClickListener(BackClickListener.create(this));
        titleBar.setLeftImageResource(R.mipmap.go_back);
        titleBar.setRightImageVisibility(View.VISIBLE);
        titleBar.setRightImageResource(R.mipmap.multitap_icon);
        titleBar.setBackgroundResource(R.color.color_20CEC8);
        titleBar.setTilteColor("");
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText("查看聊天记录");
        // The top title reads as a view-chat-records link. Its RxView click events go through
        // OpenWebAction to openChatHistory.
        RxView.clicks(mTopTitle).subscribe(OpenWebAction.create(this, ""));
        titleBar.setRightLayoutClickListener(MultitapClickListener.create(this));

        EaseEmojiconMenu easeEmojiconMenu = (EaseEmojiconMenu) inputMenu.getEmojiconMenu();
        easeEmojiconMenu.addEmojiconGroup(EmojiconProvider.getGroupEntity());

        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            TextWatcher listener = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(listener);
        }
        // Resent messages trigger onMessageResend, which resubmits the emergency phone.
        setOnResendMessageListener(ResendListener.create(this));
    }

    /**
     * Builds the URL by appending fromPhone (the emergency phone, possibly empty) and memberPhone
     * (the peer id) to text, so text must already end with a query separator. For example, text T,
     * phone P and peer U give T + "fromPhone=P&memberPhone=U". The click argument is not used.
     */
    static void openChatHistory(ChatFragment fragment, String text, Void click) {
        Intent intent = new Intent(fragment.getActivity(), IWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("share", false);
        intent.putExtra("url", text + "fromPhone=" + fragment.getEmergencyPhone() + "&memberPhone=" + fragment.toChatUsername);
        fragment.startActivity(intent);
    }

    /**
     * Opens MultitapActivity for the current peer, passing its id as userId. The clicked view is
     * not used.
     */
    static void openMultitap(ChatFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", fragment.toChatUsername);
        Intent intent = new Intent(fragment.getContext(), MultitapActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Resend path: submits the emergency phone only when both it and the peer id are non-empty.
     * The resent message itself is not inspected.
     */
    static void onMessageResend(ChatFragment fragment, EMMessage message) {
        if(!fragment.getEmergencyPhone().isEmpty() && fragment.toChatUsername != null && !fragment.toChatUsername.isEmpty()) {
            fragment.presenter.submitEmergencyPhone(fragment.getEmergencyPhone(), fragment.toChatUsername);
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem(R.string.chat_menu_video, R.mipmap.chat_video_icon, MENU_IMAGE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.chat_menu_file, R.mipmap.chat_file_icon, MENU_FILE, extendMenuItemClickListener);
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            inputMenu.registerExtendMenuItem(R.string.chat_menu_voice_call, R.mipmap.chat_voice_call_icon, MENU_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.chat_menu_video_call, R.mipmap.chat_video_call_icon, MENU_VIDEO_CALL, extendMenuItemClickListener);
        }
        inputMenu.registerExtendMenuItem(R.string.chat_menu_red_packet, R.mipmap.chat_red_packet_icon, MENU_RED_PACKET, extendMenuItemClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Context menu results are checked before the RESULT_OK switch. They arrive as their own
        // result codes 1 to 3 rather than RESULT_OK, and REQUEST_CONTEXT_MENU has no case in the
        // second switch.
        if (requestCode == REQUEST_CONTEXT_MENU) {
            switch (resultCode) {
                case 1: // 复制消息
                    // Copy casts the body to EMTextMessageBody, so it applies to text messages
                    // only.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 2: // 删除消息
                    // Removes the message from the local conversation, then refreshes the list so
                    // its row disappears.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    break;
                case 3: // 转发消息
                    // Forwarding hands only the message id to ForwardMessageActivity.
                    Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                    intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_VIDEO:
                    if(data == null){
                        return;
                    }
                    // Duration falls back to 0 if the result carries none.
                    int duration = data.getIntExtra("", 0);
                    String videoPath = data.getStringExtra("path");
                    // The current time in milliseconds goes into the thumbnail file name, so
                    // repeated picks don't overwrite each other.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    // Any failure while writing the thumbnail, including a null bitmap from
                    // ThumbnailUtils, is caught and printed, and then no video message is sent.
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                        ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_PICK_FILE:
                    if(data == null) {
                        return;
                    }
                    ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
                    if (list == null || list.isEmpty()) {
                        return;
                    }

                    // Files are sent one by one. The first missing file, or the first file over 10
                    // MB (10 * 1024 * 1024 = 10485760 bytes), shows a toast and stops the loop.
                    // Files before it are already sent and the rest are skipped. Example: picks of
                    // 2 MB, 12 MB and 1 MB send only the first.
                    for (NormalFile f : list) {
                        String path = f.getPath();
                        File temp = new File(path);
                        if (!temp.exists()) {
                            Toast.makeText(getActivity(), R.string.File_does_not_exist, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (f.getSize() > 10 * 1024 * 1024) {
                            Toast.makeText(getActivity(), R.string.The_file_is_not_greater_than_10_m, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        sendFileMessage(f.getPath());
                    }
                    break;
                case REQUEST_AT_USER:
                    if (data == null) {
                        return;
                    }
                    String usernaem = data.getStringExtra("username");
                    inputAtUsername(usernaem, false);
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        //获取应急手机号
        if(!getEmergencyPhone().isEmpty() && toChatUsername != null && !toChatUsername.isEmpty()) {
            // Same guard as onMessageResend: the phone reaches the presenter only if it and the
            // peer id are both non-empty. getEmergencyPhone queries the database on each call, so
            // this path queries it twice.
            presenter.submitEmergencyPhone(getEmergencyPhone(), toChatUsername);
        }

        // 如果是机器人聊天，则发送自己定义的消息类型
        if(robotChat){
            message.setAttribute("em_robot_message", robotChat);
        }

        ChatUserInfoHelper.addUserInfo(message);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        //返回自定义ChatRow Provider
        return new ChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
        }
    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        intent.putExtra("userId", username);
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String username) {
        // Long-pressing an avatar inserts that user as an @ mention in the input.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件
        boolean handled = false;
        // Only red packet messages are handled here; every other bubble click returns false.
        if (message.getBooleanAttribute("is_money_msg", false)) {
            com.easemob.redpacket.a.RedPacketChatHelper.openRedPacket(getActivity(), chatType, message, toChatUsername, messageList);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Each message body is cast to EMCmdMessageBody, so every message in the list must be a
        // command message. Only the group red packet opened action is acted on, and all messages
        // still go to super afterwards.
        for (EMMessage message : messages) {
            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
            if (body.action().equals("refresh_group_money_action")) {
                com.easemob.redpacket.a.RedPacketChatHelper.receiveGroupOpenedNotice(message);
                messageList.refresh();
            }
        }
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
        Intent intent = new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message)
                .putExtra("ischatroom", chatType == EaseConstant.CHATTYPE_CHATROOM);
        // The chosen action comes back in onActivityResult under REQUEST_CONTEXT_MENU as result
        // code 1, 2 or 3. The ischatroom flag tells the menu whether this is a chat room.
        startActivityForResult(intent, REQUEST_CONTEXT_MENU);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        // Always returns false after acting on the item.
        switch (itemId) {
            case MENU_IMAGE:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_PICK_VIDEO);
                break;
            case MENU_FILE:
                pickFile();
                break;
            case MENU_VOICE_CALL:
                startVoiceCall();
                break;
            case MENU_VIDEO_CALL:
                startVideoCall();
                break;
            case MENU_RED_PACKET:
                // Red packet type is 1 in single chats and 2 for any other chat type.
                int type = chatType == EaseConstant.CHATTYPE_SINGLE ? 1 : 2;
                com.easemob.redpacket.a.RedPacketChatHelper.startRedPacketActivity(getActivity(), type, toChatUsername, new RequestManager.RedPacketCallback() {
                    @Override
                    public void onRedPacketSent(String field) {

                    }

                    @Override
                    public void onPacketSent(RedPacketInfo redPacketInfo) {
                        // Once the red packet is sent, a matching chat message is built for the
                        // peer and sent into this conversation.
                        sendMessage(com.easemob.redpacket.a.RedPacketChatHelper.createRedPacketMessage(getActivity(), redPacketInfo, toChatUsername));
                    }
                });
                break;
            default:
                break;
        }
        //扩展菜单点击事件
        return false;
    }

    /**
     * request storage permissions, then pick files
     */
    protected void pickFile(){
        try {
            // Permissions are requested off the main thread and the result is delivered on it,
            // where FilePermissionAction starts the picker if access was granted. An
            // IllegalStateException from the request is only printed.
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FilePermissionAction.create(this));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * make a voice call
     */
    protected void startVoiceCall() {
        // Without a server connection only a toast is shown. Otherwise the outgoing call screen
        // opens for the peer and the extend menu is hidden.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        // Same flow as startVoiceCall, but it opens the video call screen.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Returned types must stay within getCustomChatRowTypeCount. getCustomChatRow must test
     * attributes in the same order as getCustomChatRowType, so that, for example, a message
     * flagged both as a voice call and as money gets a call row matching its call type.
     */
    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Covers ids up to 12, the largest type returned below.
            return 12;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Only text messages get a custom type. Checks run in priority order and the first
            // match wins; for example, a received message with is_video_call gives 4 and a sent
            // one gives 3.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                } else if (com.easemob.redpacket.a.RedPacketChatHelper.isAdvertPacketMessage(message)) {
                    // Adverts reverse the usual pattern: received gives 11, sent gives 12.
                    return message.direct() == EMMessage.Direct.RECEIVE ? 11 : 12;
                } else if (message.getBooleanAttribute("is_money_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_MONEY_RECEIVED : ROW_MONEY_SENT;
                } else if (message.getBooleanAttribute("is_open_money_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_OPENED_MONEY_RECEIVED : ROW_OPENED_MONEY_SENT;
                }
            }
            // Returns 0 for every message that none of the checks match.
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 语音电话
                if (message.getBooleanAttribute("is_voice_call", false)
                        || message.getBooleanAttribute("is_video_call", false)) {
                    return new CallChatRow(getActivity(), message, position, adapter);
                } else if (com.easemob.redpacket.a.RedPacketChatHelper.isAdvertPacketMessage(message)) {
                    return new com.easemob.redpacket.b.ChatRowAdvertPacket(getActivity(), message, position, adapter);

                } else if (message.getBooleanAttribute("is_money_msg", false)) {
                    return new com.easemob.redpacket.b.ChatRowRedPacket(getActivity(), message, position, adapter);

                } else if (message.getBooleanAttribute("is_open_money_msg", false)) {
                    return new com.easemob.redpacket.b.ChatRowRedPacketAck(getActivity(), message, position, adapter);
                }

            }
            // Returns null when no custom row applies.
            return null;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden menu takes no layout space.
     */
    public void setInputMenuVisible(boolean isVisible) {
        if (isVisible) {
            inputMenu.setVisibility(View.VISIBLE);
        } else {
            inputMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChatState(int state) {
        // Every state except open hides the input menu and shows forbidChatState with a notice.
        // Ended says the expert has ended the consultation and asks the user to book again,
        // pending says the application hasn't passed review, and empty shows no text. Unknown
        // states change nothing.
        switch (state) {
            case STATE_OPEN:
                inputMenu.setVisibility(View.VISIBLE);
                forbidChatState.setVisibility(View.GONE);
                break;
            case STATE_ENDED:
                inputMenu.setVisibility(View.GONE);
                forbidChatState.setVisibility(View.VISIBLE);
                forbidChatState.setText("专家已结束诊疗，请重新预约!");
                break;
            case STATE_PENDING:
                inputMenu.setVisibility(View.GONE);
                forbidChatState.setVisibility(View.VISIBLE);
                forbidChatState.setText("该申请还没通过审核");
                break;
            case STATE_EMPTY:
                inputMenu.setVisibility(View.GONE);
                forbidChatState.setVisibility(View.VISIBLE);
                forbidChatState.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(String res) {

    }

    @Override
    public void showNetworkUnavailable(Boolean loading) {

    }

    @Override
    public void onDataReceived(BaseBean bean) {

    }

    @Override
    public void onResultReceived(BaseBean bean) {

    }

    @Override
    public void showRequestError(String code, String phone, Boolean seen_rijianbao) {

    }

    @Override
    public void showFailure(String error) {

    }

    @Override
    public void showRequestError(String key, String value) {

    }

    @Override
    public void handleError(Throwable error) {

    }

    @Override
    public void onUserInfoLoaded(BaseBean bean) {
        // The title falls back to the peer id on any non-success code, or when the name is missing
        // or empty.
        if (bean.getCode() == ApiCodes.SuccessCode) {
            UserInfoBean userInfoBean = (UserInfoBean)bean.getData();
            if(userInfoBean != null && userInfoBean.getName() != null && !userInfoBean.getName().isEmpty()) {
                titleBar.setTitle(userInfoBean.getName());
            } else {
                titleBar.setTitle(toChatUsername);
            }
        } else {
            titleBar.setTitle(toChatUsername);
        }
    }

    public String getEmergencyPhone() {

        // Reads the first MemberBean row from the local database on every call. It returns an
        // empty string instead of null when there is no row or no emergency mobile, so callers can
        // call isEmpty() directly.
        MemberBean mCurLoginUser = SQLite.select().from(MemberBean.class).querySingle();
        if(mCurLoginUser != null && mCurLoginUser.getEmergMobile() != null && !mCurLoginUser.getEmergMobile().isEmpty()) {
            return mCurLoginUser.getEmergMobile();
        }

        return "";
    }
    @Override
    public void onDestroy() {
        // The red packet UI manager is released after the base fragment's own teardown.
        super.onDestroy();
        RedPacketUiManager.getInstance().release();
    }
}
