/*
 * Base fragment for composing a red packet: it holds the packet data passed in as arguments, reads
 * amount limits and greetings from SessionStore, shows input errors in a popup under an anchor
 * view, and runs the send and Alipay flow. A send starts in sendWhenLoggedIn, which first asks the
 * host activity's RetryTokenListener for a token if none is stored, then disables the send button
 * and shows loading. The presenter, the Alipay helper and PayTipsDialog call back into the on*
 * methods, which mostly hide loading, re-enable the stored send button and show a tip dialog.
 * Subclasses supply the layout and wire their widgets in onViewReady after calling super.
 */
package com.easemob.redpacketui.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.contract.GroupPacketContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.ReceiveRedPacketPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.listener.RetryTokenListener;
import com.easemob.redpacketui.ui.base.BaseFragment;

public class SendPacketFragment extends BaseFragment implements
        View.OnClickListener, GroupPacketContracts.GroupPacketPresenter,
        AliAuthHelper.AuthCallback,
        AliAuthHelper.AuthResultListener,
        PayTipsDialog.OnConfirmListener {
    /**
     * Replaced in onCreate by the "money_info" argument when arguments exist; this empty instance
     * is kept otherwise.
     */
    public RedPacketInfo packetInfo = new RedPacketInfo();

    /**
     * Built lazily and once by initPopup, then reused for every error message.
     */
    private PopupWindow popupWindow;
    private View popupView;
    public TextView popupMessage;
    public View titleBar;

    private Button sendButton;
    /**
     * Taken from the host activity in onAttach.
     */
    private RetryTokenListener retryListener;

    /**
     * Defaults only until loadAmountLimits overwrites both bounds with SessionStore values.
     */
    public double maxAmount = 100;
    public double minAmount = 0.01f;
    public String[] greetings;
    /**
     * Starts at 0 and is raised to 1 in onViewReady, because greetings[0] is shown as the hint and
     * cycling should begin at the next entry.
     */
    public int greetingIndex;

    // 检查是否已经登录
    public void sendWhenLoggedIn(final Button button) {
        // With no token stored, the send continues only after the retry succeeds; on failure the
        // button passed in is re-enabled so the user can try again.
        if (TextUtils.isEmpty(SessionStore.getInstance().getLmToken())) {
            showLoading();
            retryListener.retryToken(new TokenCallback() {
                @Override
                public void onSuccess() {
                    sendPacket(button);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    hideLoading();
                    showToast(errorMessage);
                    enableButton(button);
                }
            });
        } else {
            sendPacket(button);
        }
    }

    /**
     * Safe to call repeatedly: the view and the window are each created only if missing.
     */
    public void initPopup() {
        if (popupView == null) {
            popupView = getActivity().getLayoutInflater().inflate(R.layout.rp_popup_layout, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // popupMessage is set only here, so callers that pass it to showPopup need initPopup
            // to have run first.
            popupMessage = (TextView) popupView.findViewById(R.id.tv_popup_msg);
            popupWindow.setOutsideTouchable(false);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Subclasses call this again before every edit, so limits follow the current SessionStore
     * values.
     */
    public void loadAmountLimits() {
        maxAmount = Double.valueOf((SessionStore.getInstance().getMoneyLimit()));
        minAmount = Double.valueOf(SessionStore.getInstance().getMoneyMinLimit());
    }

    /**
     * Counts the zeros that Integer.parseInt drops: "0012" gives 4 - 2 = 2, and an all-zero value
     * like "000" returns its whole length, 3.
     */
    public int countLeadingZeros(String str) {
        if (Double.valueOf(str) == 0.0) {
            return str.length();
        }
        return str.length() - String.valueOf(Integer.parseInt(str)).length();
    }

    @Override
    protected int getLayoutId() {
        // Placeholder; subclasses return their real layout.
        return 0;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // Falls back to the bundled greetings when the session provides none.
        if (SessionStore.getInstance().getGreeting().length == 0) {
            greetings = getResources().getStringArray(R.array.greetings);
        } else {
            greetings = SessionStore.getInstance().getGreeting();
        }

        greetingIndex++;
        loadAmountLimits();
        ((GroupPacketContracts.GroupPacketView) presenter).hideLoading();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Builds a new instance on every call, and getPresenter relies on it.
     */
    public GroupPacketContracts.GroupPacketView<GroupPacketContracts.GroupPacketPresenter> createPresenter() {
        return new ReceiveRedPacketPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) createPresenter();
    }

    /**
     * Empty so subclasses can call super and then handle their own view ids.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The text is updated even when the popup is already visible, so an open popup changes its
     * message without being shown again; e.g. an anchor at screen y=100 with height 48 puts the
     * popup's top at y=148.
     */
    public void showPopup(View anchor, TextView popupTextView, String errorText) {
        popupTextView.setText(errorText);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int bottomY = loc[1] + anchor.getHeight();
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, bottomY);
        }
    }

    public void enableButton(Button sendButton) {
        sendButton.setEnabled(true);
    }

    /**
     * Records and disables the button so the failure callbacks know which one to re-enable.
     */
    private void sendPacket(Button sendButton) {
        ((GroupPacketContracts.GroupPacketView) presenter).showLoading();
        setSendButton(sendButton);
        showLoading();
    }

    private void showTipDialog(int code, String message) {
        PayTipsDialog tipsDialog = PayTipsDialog.newInstance(code, message);
        tipsDialog.setListener(this);
        // Skipped when the fragment is detached; commitAllowingStateLoss lets the dialog be added
        // even after the activity saved its state.
        if (getActivity() != null) {
            FragmentTransaction transaction = obtainFragmentManager(getActivity()).beginTransaction();
            transaction.add(tipsDialog, "rp_tip_dialog_tag");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Every callback that calls enableButton(sendButton) depends on this having run during the
     * current send.
     */
    public void setSendButton(Button sendButton) {
        this.sendButton = sendButton;
        this.sendButton.setEnabled(false);
    }

    @Override
    public void onMessage(String message) {
        // The message is kept as the packet id before the amount is forwarded to the presenter.
        packetInfo.packetId = message;
        ((GroupPacketContracts.GroupPacketView) presenter).showTitle(packetInfo.money);
    }

    @Override
    public void onTip(String orderInfo) {
        hideLoading();
        enableButton(sendButton);
        AliAuthHelper aliAuthHelper = new AliAuthHelper(context);
        // This class implements both listener types; setCallback gives it the auth role here, and
        // onResult gives it the result role for pay.
        aliAuthHelper.setCallback(this);
        aliAuthHelper.auth(orderInfo);
    }

    @Override
    public void onResult(String status, String authCode) {
        hideLoading();
        enableButton(sendButton);
        // Stored so onAliAuthDone can pass it to the presenter later.
        packetInfo.tradeNo = status;

        // A separate helper is created for payment so that its result reaches onAliAuthDone
        // through the result listener.
        AliAuthHelper aliAuthHelper = new AliAuthHelper(context);
        aliAuthHelper.setAuthResultListener(this);
        aliAuthHelper.pay(authCode);
    }

    @Override
    public void onDismiss() {
        ((GroupPacketContracts.GroupPacketView) presenter).showPacketInfo(packetInfo);
    }

    @Override
    public void onCancel() {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(2, getString(R.string.str_authorized_content));
    }

    @Override
    public void onRetry() {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(6, getString(R.string.str_ali_auth_success));
    }

    /**
     * Disables the button again while the presenter handles the trade number.
     */
    @Override
    public void onAliAuthDone() {
        ((GroupPacketContracts.GroupPacketView) presenter).showMessage(packetInfo.tradeNo);
        showLoading();
        setSendButton(sendButton);
    }

    @Override
    public void onConfirm() {
        ((GroupPacketContracts.GroupPacketView) presenter).showEmpty();
        showLoading();
        setSendButton(sendButton);
    }

    @Override
    public void onAuthError(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, getString(R.string.str_check_ali_order_error_content));
    }

    /**
     * Unlike the other error callbacks, this leaves loading and the button state untouched.
     */
    @Override
    public void onTipCode(int code, String msg) {
        showTipDialog(code, msg);
    }

    /**
     * This callback and the four that follow it reset loading, re-enable the send button and show
     * the code and message in a tip dialog.
     */
    @Override
    public void onTimeout(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, msg);
    }

    @Override
    public void onNetworkError(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, msg);
    }

    @Override
    public void onCodeError(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, msg);
    }

    @Override
    public void onServerError(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, msg);
    }

    @Override
    public void onFailureCode(int code, String msg) {
        hideLoading();
        enableButton(sendButton);
        showTipDialog(code, msg);
    }

    @Override
    public void submitAliAuth(String originContent, String outTradeNo) {
        ((GroupPacketContracts.GroupPacketView) presenter).showResult(originContent, outTradeNo);
        showLoading();
        setSendButton(sendButton);
    }

    @Override
    public void onWarn(String message) {
        hideLoading();
        enableButton(sendButton);
        // Only when the host registered a RedPacketCallback is the packet reported, with the
        // message as its id, and the activity closed; otherwise only the UI is reset.
        if (RequestManager.getInstance().getRedPacketCallback() != null) {
            packetInfo.packetId = message;
            RequestManager.getInstance().getRedPacketCallback().onPacketSent(packetInfo);
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement RetryTokenListener; if it does not, attaching fails
            // with a message that names the activity.
            retryListener = (RetryTokenListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement RetryTokenListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            packetInfo = getArguments().getParcelable("money_info");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissed on detach so the popup does not outlive the window it is anchored to.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        hideKeyboard();
    }

    /**
     * Drops the fraction for amounts of 1 or more by truncation, not rounding: 200.0 gives "200"
     * and 99.5 gives "99", while 0.5 stays "0.5".
     */
    public String formatAmount(double amount) {
        String money = String.valueOf(amount);
        if (amount >= 1 && money.indexOf(".") > 0) {
            money = money.split("\\.")[0];
        }
        return money;
    }
}
