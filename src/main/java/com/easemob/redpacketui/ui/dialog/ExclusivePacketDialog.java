/*
 * Shows a dialog for a red packet addressed to one receiver and drives it through a click state
 * machine held in openState. onCreate reads the packet and the current user id from the arguments.
 * initViews fills in the avatars and texts and picks the starting state from the packet status and
 * whether the current user is the receiver. onResume then sizes the window. For the receiver, a
 * click asks the RedPacketStatusPresenter to open the packet, and its answers come back through
 * the onDetail methods, which open RPDetailActivity, start Alipay authorization, show a tip or
 * show a toast; other users can reveal the greeting and amount locally or close.
 */
package com.easemob.redpacketui.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.contract.PacketDetailContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.RedPacketStatusPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.utils.CircleTransformation;
import com.easemob.redpacketui.utils.ClickUtil;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.base.BaseDialog;

/**
 * Each presenter callback first calls hideLoading and makes the open button clickable again,
 * undoing the lock set when a request is sent from onClick, submitAliAuth or onConfirm.
 */
public class ExclusivePacketDialog extends BaseDialog implements View.OnClickListener,
        PacketDetailContracts.PacketDetailPresenter, AliAuthHelper.AuthCallback, PayTipsDialog.OnConfirmListener {

    private RedPacketInfo redPacketInfo;
    private String currentUserId;
    private ImageView avatarImage;
    private FrameLayout avatarLayout;
    private TextView greetingText;
    private TextView amountText;
    private TextView usernameText;
    private TextView titleText;
    private Button openMoneyButton;
    /**
     * 0 sends an open request to the presenter, 1 closes the dialog, and 2 reveals the greeting
     * and amount and then moves to 1; it is set in initViews and onClick.
     */
    private int openState = 0;
    private ResultCallback<String> resultCallback;

    /**
     * The arguments under money_info and current_user_id are read back in onCreate; info must be
     * non-null because initViews reads its fields unguarded.
     */
    public static ExclusivePacketDialog newInstance(RedPacketInfo info, String currentUserId) {
        ExclusivePacketDialog dialog = new ExclusivePacketDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", info);
        bundle.putString("current_user_id", currentUserId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public BasePresenter createPresenter() {
        // createPresenterImpl returns a PacketDetailView, so this cast holds only because
        // RedPacketStatusPresenter is also a BasePresenter.
        return (BasePresenter) createPresenterImpl();
    }

    @Override
    public void onDetailCodeError(int errorCode, String response) {
        hideLoading();
        openMoneyButton.setClickable(true);
        // The dialog itself goes in as the tip's listener, and its onConfirm sends the request
        // again through showDetailLoading.
        showTip(errorCode, response, this);
    }

    public void setResultCallback(ResultCallback<String> callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onDetailMessage(String extraInfo) {
        hideLoading();
        openMoneyButton.setClickable(true);
        // A new AliAuthHelper is made on each call and reports back to this dialog as its
        // AuthCallback; extraInfo is handed to auth unchanged.
        AliAuthHelper helper = new AliAuthHelper(context);
        helper.setCallback(this);
        helper.auth(extraInfo);
    }

    @Override
    public void onDetailError(final String amount, String other) {
        hideLoading();
        openMoneyButton.setClickable(true);
        // Without a result callback nothing else happens here: the detail screen is not opened and
        // the dialog stays up with the button enabled again.
        if (resultCallback != null) {
            resultCallback.onSuccess(other);
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            // The first argument of onDetailError, not redPacketInfo.packetId, is passed as the
            // detail screen's "ID".
            intent.putExtra("ID", amount);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.messageDirect);
            intent.putExtra("group_red_packet_type", redPacketInfo.packetType);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Writes the arguments the same way newInstance does; it must be called before the dialog is
     * created, since onCreate is the only place that reads them.
     */
    public void setInfo(RedPacketInfo info, String currentUserId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", info);
        bundle.putString("current_user_id", currentUserId);
        setArguments(bundle);
    }

    @Override
    public void onDetailFinish() {
    }

    @Override
    public void onDetailFailureCode(int errorCode, String response) {
        hideLoading();
        openMoneyButton.setClickable(true);
        showTip(errorCode, response, this);
    }

    @Override
    public void onDetailResult(String code, String errorMsg) {
        hideLoading();
        openMoneyButton.setClickable(true);
        // code must be non-null. Only the exact string 3014 opens the detail screen, keyed by the
        // packet's own id; dismissAllowingStateLoss, unlike dismiss, does not throw when the
        // activity state has already been saved.
        if (code.equals("3014")) {
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", redPacketInfo.packetId);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.messageDirect);
            intent.putExtra("group_red_packet_type", redPacketInfo.packetType);
            startActivity(intent);
            dismissAllowingStateLoss();
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void onDetailDismiss() {
        // onDetailDismiss and onDetailRetry follow the same pattern of re-enabling the button and
        // then showing a tip with this dialog as listener; they differ only in the tip code and
        // the message.
        hideLoading();
        openMoneyButton.setClickable(true);
        showTip(2, getString(R.string.str_authorized_receive_rp), this);
    }

    @Override
    public void onDetailRetry() {
        hideLoading();
        openMoneyButton.setClickable(true);
        showTip(6, getString(R.string.str_ali_auth_success), this);
    }

    @Override
    protected View getTargetView() {
        // Looked up from the inflated view on each call, so it only works once onCreateView has
        // returned a view.
        return getView().findViewById(R.id.target_layout);
    }

    /**
     * pwd and data are passed on to the presenter's showDetailError, and the button stays locked
     * until a presenter callback enables it again.
     */
    @Override
    public void submitAliAuth(String pwd, String data) {
        ((PacketDetailContracts.PacketDetailView) presenter).showDetailError(pwd, data);
        showLoading();
        openMoneyButton.setClickable(false);
    }

    @Override
    public void onDetailCancel() {
    }

    /**
     * Runs as the tip listener: it asks the presenter to repeat the request through
     * showDetailLoading and locks the button again.
     */
    @Override
    public void onConfirm() {
        ((PacketDetailContracts.PacketDetailView) presenter).showDetailLoading();
        showLoading();
        openMoneyButton.setClickable(false);
    }

    public PacketDetailContracts.PacketDetailView<PacketDetailContracts.PacketDetailPresenter> createPresenterImpl() {
        return new RedPacketStatusPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Drops fast repeated taps so one burst cannot send two open requests or dismiss twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_exclusive_open_money) {
            // In state 0 the packet goes to the presenter's showDetail, and the button stays
            // unclickable until an onDetail callback arrives.
            if (openState == 0) {
                ((PacketDetailContracts.PacketDetailView) presenter).showDetail(redPacketInfo);
                showLoading();
                openMoneyButton.setClickable(false);
            } else if (openState == 1) {
                // The global close listener, when set, is told before the dialog goes away; the
                // close layout below does the same.
                if (RequestManager.getInstance().getCloseListener() != null) {
                    RequestManager.getInstance().getCloseListener().onClose();
                }
                dismiss();
            } else if (openState == 2) {
                openMoneyButton.setClickable(false);
                // findViewById on avatarLayout matches its own id, so this hides the avatar frame
                // itself.
                avatarLayout.findViewById(R.id.layout_exclusive_avatar).setVisibility(View.GONE);
                usernameText.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                greetingText.setVisibility(View.VISIBLE);
                amountText.setVisibility(View.VISIBLE);
                greetingText.setText(redPacketInfo.message);
                amountText.setText(String.format(context.getString(R.string.detail_money_sign),
                        redPacketInfo.money));
                openMoneyButton.setText(R.string.btn_silence_turn_off);
                // After the reveal, the button text and state match the initial state-1 case, so
                // the next click closes the dialog.
                openState = 1;
                openMoneyButton.setClickable(true);
            }
        } else if (v.getId() == R.id.layout_exclusive_closed) {
            if (RequestManager.getInstance().getCloseListener() != null) {
                RequestManager.getInstance().getCloseListener().onClose();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present: initViews reads redPacketInfo fields without a null check.
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
            currentUserId = getArguments().getString("current_user_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        return inflater.inflate(R.layout.rp_open_exclusive_packet_dialog, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        float width = (getResources().getDimension(R.dimen.dialogWidth));
        float height = (getResources().getDimension(R.dimen.dialogHeight));
        // The window is 80% of the screen width and keeps the aspect ratio of the dimens. With
        // dimens of 300 by 400 and screenWidth 1080, the width is 864 and the height is (int)(864
        // * 1.3333334) = 1152.
        float ratio = height / width;
        int dialogWidth = (int) (screenWidth * 0.8f);
        int dialogHeight = (int) (dialogWidth * ratio);
        if (getDialog() != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        }
        float avatarImageTopRatio = 0.05f;
        // Density picks the avatar's top margin as a share of dialog height: up to 1.5 gives 0.02,
        // up to 2.0 gives 0.072, up to 2.625 gives 0.083, exactly 3.5 gives 0.08, and every other
        // value keeps 0.05.
        if (density <= 1.5f) {
            avatarImageTopRatio = 0.02f;
        } else if (density <= 2.0f) {
            avatarImageTopRatio = 0.072f;
        } else if (density <= 2.625f) {
            avatarImageTopRatio = 0.083f;
        } else if (density <= 3.0f) {
            // keeps the default ratio
        } else if (density == 3.5f) {
            avatarImageTopRatio = 0.08f;
        }

        // For density 2.0 and dialogHeight 1152 this is (int)(0.072 * 1152) = (int)82.944 = 82
        // pixels.
        int avatarImageTop = (int) (avatarImageTopRatio * dialogHeight);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams();
        // Only the top margin changes; the left, right and bottom margins are kept from the
        // existing params.
        params.setMargins(params.leftMargin, avatarImageTop, params.rightMargin, params.bottomMargin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Called from onViewCreated, so context, redPacketInfo and currentUserId must already be set.
     */
    private void initViews(View v) {
        avatarImage = (ImageView) v.findViewById(R.id.iv_avatar);
        avatarLayout = (FrameLayout) v.findViewById(R.id.layout_exclusive_avatar);
        openMoneyButton = (Button) v.findViewById(R.id.btn_exclusive_open_money);
        greetingText = (TextView) v.findViewById(R.id.tv_exclusive_greeting);
        amountText = (TextView) v.findViewById(R.id.tv_exclusive_amount);
        usernameText = (TextView) v.findViewById(R.id.tv_exclusive_username);
        titleText = (TextView) v.findViewById(R.id.tv_exclusive_title);
        View closedView = v.findViewById(R.id.layout_exclusive_closed);

        ImageView openBackground = (ImageView) v.findViewById(R.id.iv_open_bg);
        ImageView sendAvatarView = (ImageView) v.findViewById(R.id.iv_send_avatar);
        ImageView receiveAvatarView = (ImageView) v.findViewById(R.id.iv_receive_avatar);

        closedView.setOnClickListener(this);
        openMoneyButton.setOnClickListener(this);

        // Avatars load only when a URL is given; otherwise the layout's own image stays. While
        // loading or after an error rp_avatar shows, and the result is cropped by
        // CircleTransformation.
        if (!TextUtils.isEmpty(redPacketInfo.senderAvatarUrl)) {
            Glide.with(context)
                    .load(redPacketInfo.senderAvatarUrl)
                    .error(R.drawable.rp_avatar)
                    .placeholder(R.drawable.rp_avatar)
                    .transform(new CircleTransformation(context))
                    .into(sendAvatarView);
        }

        if (!TextUtils.isEmpty(redPacketInfo.receiverAvatarUrl)) {
            Glide.with(context)
                    .load(redPacketInfo.receiverAvatarUrl)
                    .error(R.drawable.rp_avatar)
                    .placeholder(R.drawable.rp_avatar)
                    .transform(new CircleTransformation(context))
                    .into(receiveAvatarView);
        }

        // The opened background comes from the session's open URL and falls back to
        // rp_open_packet_bg if loading fails.
        if (!TextUtils.isEmpty(SessionStore.getInstance().getOpenUrl())) {
            Glide.with(context)
                    .load(SessionStore.getInstance().getOpenUrl())
                    .error(R.drawable.rp_open_packet_bg)
                    .into(openBackground);
        }

        int state = redPacketInfo.status;
        usernameText.setText(redPacketInfo.senderNickname);
        // Status -1 hides the button and title, so only the close layout still reacts to clicks.
        if (state == -1) {
            openMoneyButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else if (!TextUtils.equals(currentUserId, redPacketInfo.receiverId)) {

            if (state == 0) {
                SpannableString spannableString = new SpannableString(
                        String.format(context.getString(R.string.send_who_money), redPacketInfo.receiverNickname));
                // The colored range starts at index 1 and runs for the nickname's length, so a
                // 3-character nickname colors indices 1 to 3. It covers the name when the
                // formatted text puts it after a single leading character.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rp_title_color)),
                        1, redPacketInfo.receiverNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannableString);
                openMoneyButton.setText(R.string.btn_silence_turn_off);
                openState = 1;
            } else if (state == 1) {
                SpannableString spannableString = new SpannableString(
                        String.format(context.getString(R.string.send_who_money), redPacketInfo.receiverNickname));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rp_title_color)),
                        1, redPacketInfo.receiverNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannableString);
                openMoneyButton.setText(R.string.btn_secretly_look);
                openState = 2;
            }
        } else {
            // The receiver sees the send_you_money title and starts in state 0, so the button
            // sends the open request.
            titleText.setText(R.string.send_you_money);
            openState = 0;
        }
    }
}
