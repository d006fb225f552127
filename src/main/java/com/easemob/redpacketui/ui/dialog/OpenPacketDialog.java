/*
 * Shows one received red packet as a dialog and lets the user open it, close it or move on to
 * RPDetailActivity. The packet is read from the arguments in onCreate, and bindViews fills the
 * layout from its chatType and status. Tapping open calls presenter.showDetail, shows loading and
 * disables the button. Every onDetail* callback hides the loading and re-enables the button, then
 * updates the text in place, shows a tip, starts Alipay authorisation or opens the detail screen.
 * Tips get this dialog as their listener, so onConfirm and submitAliAuth send a request again with
 * the same loading steps.
 */
package com.easemob.redpacketui.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketDetailContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.RedPacketStatusPresenter;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.utils.ClickUtil;
import com.easemob.redpacketui.utils.CircleTransformation;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.base.BaseDialog;

/**
 * Requests go out through the inherited presenter field, and results come back through the
 * PacketDetailPresenter methods this class implements.
 */
public class OpenPacketDialog extends BaseDialog<PacketDetailContracts.PacketDetailView<PacketDetailContracts.PacketDetailPresenter>> implements
        View.OnClickListener, PacketDetailContracts.PacketDetailPresenter, AliAuthHelper.AuthCallback, PayTipsDialog.OnConfirmListener {
    /**
     * Read from the arguments in onCreate. bindViews and the handlers that build the
     * RPDetailActivity intent dereference it, so the dialog must be made through newInstance, or
     * given setInfo, before onCreate runs.
     */
    private RedPacketInfo redPacketInfo;
    private Button openButton;
    private TextView greetingText;
    private TextView titleText;
    private TextView checkLuckyText;
    private View avatarLayout;
    /**
     * Used only by onDetailError. When it is null, that handler neither reports moneyMsg nor opens
     * the detail screen.
     */
    private ResultCallback<String> callback;

    /**
     * Uses the "money_info" key, the same key that onCreate reads and setInfo writes.
     */
    public static OpenPacketDialog newInstance(RedPacketInfo info) {
        Bundle bundle = new Bundle();
        OpenPacketDialog dialog = new OpenPacketDialog();
        bundle.putParcelable("money_info", info);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.rp_open_packet_dialog, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * Replaces the whole arguments bundle. It takes effect only when onCreate next reads the
     * arguments, so calling it after onCreate leaves redPacketInfo unchanged.
     */
    public void setInfo(RedPacketInfo info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", info);
        setArguments(bundle);
    }

    /**
     * Binds the views, starts the image loads, then sets visibility and text from chatType and
     * status. Any combination not matched below keeps the layout's defaults.
     */
    private void bindViews(View view) {
        ImageView whiteIcon = (ImageView) view.findViewById(R.id.iv_open_bg);
        openButton = (Button) view.findViewById(R.id.btn_open_money);
        View layoutClosed = view.findViewById(R.id.layout_closed);
        TextView name = (TextView) view.findViewById(R.id.tv_username);
        greetingText = (TextView) view.findViewById(R.id.tv_greeting);
        avatarLayout = view.findViewById(R.id.layout_avatar);
        ImageView avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        titleText = (TextView) view.findViewById(R.id.tv_open_title);
        checkLuckyText = (TextView) view.findViewById(R.id.tv_check_lucky);
        checkLuckyText.setOnClickListener(this);
        // An empty avatar URL skips the load and leaves the layout's own image. Otherwise Glide
        // shows rp_avatar while loading and on error, cropped to a circle by CircleTransformation.
        if (!TextUtils.isEmpty(redPacketInfo.senderAvatarUrl)) {
            Glide.with(context).load(redPacketInfo.senderAvatarUrl)
                    .error(R.drawable.rp_avatar)
                    .placeholder(R.drawable.rp_avatar)
                    .transform(new CircleTransformation(context))
                    .into(avatar);
        }


        // The background comes from the session's open URL when one is set. A failed load falls
        // back to rp_open_packet_bg.
        if (!TextUtils.isEmpty(SessionStore.getInstance().getOpenUrl())) {
            Glide.with(context).load(SessionStore.getInstance().getOpenUrl())
                    .error(R.drawable.rp_open_packet_bg)
                    .into(whiteIcon);
        }

        layoutClosed.setOnClickListener(this);
        openButton.setOnClickListener(this);

        int status = redPacketInfo.status;
        name.setText(redPacketInfo.senderNickname);
        if (redPacketInfo.chatType == 2) {
            // 群红包
            checkLuckyText.setVisibility(View.VISIBLE);
            // A packetType other than rand, avg or randpri leaves the title text as the layout has
            // it.
            if (redPacketInfo.packetType.equals("rand")) {
                titleText.setText(R.string.title_random_money);
            } else if (redPacketInfo.packetType.equals("avg")
                    || redPacketInfo.packetType.equals("randpri")) {
                titleText.setText(R.string.send_you_money);
            }

            if (status == 0) {
                // 未被领完
                if (redPacketInfo.messageDirect.equals("RECEIVE")) {
                    // 自己发的红包才显示查看手气
                    checkLuckyText.setVisibility(View.INVISIBLE);
                }
                openButton.setVisibility(View.VISIBLE);
                greetingText.setText(redPacketInfo.message);

            } else if (status == 1) {
                // 已经抢完
                titleText.setVisibility(View.INVISIBLE);
                // Avg and randpri packets hide the check lucky link and use the avg 'out' text.
                // Other types keep the link, which the start of the group branch made visible.
                if (redPacketInfo.packetType.equals("avg")
                        || redPacketInfo.packetType.equals("randpri")) {
                    checkLuckyText.setVisibility(View.INVISIBLE);
                    greetingText.setText(R.string.money_is_out_avg);
                } else {
                    greetingText.setText(R.string.money_is_out);
                }
                openButton.setVisibility(View.GONE);
            } else if (status == -1) {
                // 已过期
                titleText.setVisibility(View.INVISIBLE);
                greetingText.setText(R.string.money_expired_str);
                checkLuckyText.setVisibility(View.INVISIBLE);
                openButton.setVisibility(View.GONE);
            }
        } else if (redPacketInfo.chatType == 1) {
            // 单聊红包
            checkLuckyText.setVisibility(View.INVISIBLE);
            // The single-chat branch always hides check lucky. Status values other than 0 and -1
            // leave the open button at its layout visibility.
            if (status == 0) {
                // 未被领
                openButton.setVisibility(View.VISIBLE);
                greetingText.setText(redPacketInfo.message);
            } else if (status == -1) {
                // 已过期
                openButton.setVisibility(View.GONE);
                name.setText(redPacketInfo.senderNickname);
                titleText.setVisibility(View.INVISIBLE);
                greetingText.setText(R.string.money_expired_str);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickUtil treats as too quick, so a double tap does not send showDetail
        // twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The button stays unclickable until one of the onDetail* callbacks sets it clickable
        // again.
        if (v.getId() == R.id.btn_open_money) {
            presenter.showDetail(redPacketInfo);
            showLoading();
            openButton.setClickable(false);
        } else if (v.getId() == R.id.layout_closed) {
            // The close listener is notified before the dismiss, and only when one is registered.
            if (RequestManager.getInstance().getCloseListener() != null) {
                RequestManager.getInstance().getCloseListener().onClose();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_check_lucky) {
            // Opens the detail screen with the packet id and the receiver's name and avatar.
            // onDetailResult builds the same extras; onDetailError differs only in taking the id
            // from its argument.
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", redPacketInfo.packetId);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.messageDirect);
            intent.putExtra("group_red_packet_type", redPacketInfo.packetType);
            intent.putExtra("user_name", redPacketInfo.receiverNickname);
            intent.putExtra("user_avatar", redPacketInfo.receiverAvatarUrl);
            startActivity(intent);
            // dismissAllowingStateLoss lets the dialog close even if the host state is saved while
            // the new activity starts.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Each call builds a new RedPacketStatusPresenter. getPresenter casts such a fresh instance to
     * BasePresenter.
     */
    public PacketDetailContracts.PacketDetailView<PacketDetailContracts.PacketDetailPresenter> createPresenter() {
        return new RedPacketStatusPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is 80% of the screen width, and its height keeps the dialogHeight/dialogWidth
        // ratio. For example, a 1080-pixel width with a ratio of 1.4 gives width 864 and height
        // 1209, truncated from 1209.6.
        float propertyScale = getResources().getDimension(R.dimen.dialogHeight)
                / getResources().getDimension(R.dimen.dialogWidth);
        int avatarLayoutMargin;
        int width = (int) (screenWidth * 0.8f);
        int height = (int) (width * propertyScale);
        float marginScale = 0.05F;
        if (getDialog() != null) {
            getDialog().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(width, height);
        }
        // The avatar's top margin is a share of that height, picked by density band. For example,
        // density 2.0 gives 0.072, so a height of 1209 yields 87 pixels. Densities above 2.625,
        // other than exactly 3.5, keep the 0.05 default.
        if (density <= 1.5F) {
            marginScale = 0.02F;
        } else if (density <= 2.0F) {
            marginScale = 0.072F;
        } else if (density <= 2.625F) {
            marginScale = 0.090F;
        } else if (density == 3.5F) {
            marginScale = 0.087F;
        }
        avatarLayoutMargin = (int) (height * marginScale);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) avatarLayout.getLayoutParams();
        // Only the top margin changes; the left, right and bottom margins are copied from the
        // current params.
        params.setMargins(params.leftMargin, avatarLayoutMargin, params.rightMargin, params.bottomMargin);
    }

    /**
     * Despite its name, this path reports success: it passes moneyMsg to callback.onSuccess and
     * opens the detail screen for the returned id. With no callback, the dialog only re-enables
     * the button and stays open.
     */
    @Override
    public void onDetailError(String id, String moneyMsg) {
        // 启动详情
        hideLoading();
        openButton.setClickable(true);
        if (callback != null) {
            callback.onSuccess(moneyMsg);
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.messageDirect);
            intent.putExtra("group_red_packet_type", redPacketInfo.packetType);
            intent.putExtra("user_name", redPacketInfo.receiverNickname);
            intent.putExtra("user_avatar", redPacketInfo.receiverAvatarUrl);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Redraws the dialog in place as taken: the open button and title are hidden, and the 'money
     * is out' text replaces the greeting. Check lucky becomes GONE, so it no longer takes layout
     * space.
     */
    @Override
    public void onDetailFinish() {
        hideLoading();
        openButton.setClickable(true);
        openButton.setVisibility(View.GONE);
        titleText.setVisibility(View.INVISIBLE);
        greetingText.setText(R.string.money_is_out);
        checkLuckyText.setVisibility(View.GONE);
    }

    @Override
    public void onDetailResult(String msgId, String msg) {
        hideLoading();
        openButton.setClickable(true);
        // Only the "3014" id opens the detail screen for this packet. Any other id just shows msg
        // as a toast, and the dialog stays open.
        if (msgId.equals("3014")) {
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", redPacketInfo.packetId);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.messageDirect);
            intent.putExtra("group_red_packet_type", redPacketInfo.packetType);
            intent.putExtra("user_name", redPacketInfo.receiverNickname);
            intent.putExtra("user_avatar", redPacketInfo.receiverAvatarUrl);
            startActivity(intent);
            dismissAllowingStateLoss();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onDetailCodeError(int type, String msg) {
        hideLoading();
        openButton.setClickable(true);
        // This dialog is passed as the tip's listener, so confirming the tip reaches onConfirm and
        // sends the request again.
        showTip(type, msg, this);
    }

    @Override
    public void onDetailFailureCode(int errCode, String errorMsg) {
        hideLoading();
        openButton.setClickable(true);
        showTip(errCode, errorMsg, this);
    }

    @Override
    public void onDetailCancel() {
        hideLoading();
        openButton.setClickable(true);
        openButton.setVisibility(View.GONE);
        titleText.setVisibility(View.INVISIBLE);
        greetingText.setText(R.string.money_is_out);
        // Unlike onDetailFinish, this keeps check lucky visible so that the results can still be
        // viewed.
        checkLuckyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailDismiss() {
        hideLoading();
        openButton.setClickable(true);
        // Shows the authorised-receive tip with type 2. Confirming it runs onConfirm like the
        // other tips here.
        showTip(2,
                getString(R.string.str_authorized_receive_rp), this);
    }

    @Override
    public void onDetailMessage(String authUrl) {
        hideLoading();
        openButton.setClickable(true);
        // The loading is hidden before authorisation starts. AliAuthHelper reports back through
        // submitAliAuth, the AuthCallback method of this dialog.
        AliAuthHelper aliAuthHelper = new AliAuthHelper(context);
        aliAuthHelper.setCallback(this);
        aliAuthHelper.auth(authUrl);
    }

    @Override
    public void onDetailRetry() {
        hideLoading();
        openButton.setClickable(true);
        showTip(6,
                getString(R.string.str_ali_auth_success), this);
    }

    @Override
    public void onConfirm() {
        // Sends the request again through showDetailLoading rather than showDetail, with the same
        // loading and button state as a tap on open.
        presenter.showDetailLoading();
        showLoading();
        openButton.setClickable(false);
    }

    @Override
    public void submitAliAuth(String id, String packetMsg) {
        // Passes the id and message from authorisation on to showDetailError, then waits with the
        // button disabled until a callback re-enables it.
        presenter.showDetailError(id, packetMsg);
        showLoading();
        openButton.setClickable(false);
    }
}
