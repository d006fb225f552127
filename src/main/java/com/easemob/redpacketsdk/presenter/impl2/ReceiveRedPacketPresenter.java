/*
 * Runs a multi-step red packet send against SendPacketPresenter, which is bound to this object in
 * the constructor. Each view-side call here starts exactly one model request. Most model callbacks
 * map to a single view method, often with the server code reduced to a fixed numeric category. The
 * only shared state is the packet stored by showPacketInfo, whose packetId later callbacks read.
 * When the model reports a red packet id through onUsername, any callback registered with
 * RequestManager is told before the view.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import android.text.TextUtils;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.GroupPacketContracts.GroupPacketPresenter;
import com.easemob.redpacketsdk.contract.GroupPacketContracts.GroupPacketView;
import com.easemob.redpacketsdk.presenter.impl.SendPacketPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

public class ReceiveRedPacketPresenter extends BasePresenter<GroupPacketPresenter> implements SendPacketPresenter.SendView, GroupPacketView<GroupPacketPresenter> {

    private SendPacketPresenter model;
    private RedPacketInfo redPacketInfo;

    public ReceiveRedPacketPresenter() {
        model = new SendPacketPresenter();
        model.setView(this);
    }

    @Override
    public void showLoading() {
        model.generateId();
    }

    @Override
    public void showPacketInfo(RedPacketInfo redPacketInfo) {
        // Stored for onOrderQueried, onPacketSent and onConfirmError, which read its packetId, so this
        // must run before them.
        this.redPacketInfo = redPacketInfo;
        model.sendPacket(redPacketInfo);
    }

    /**
     * The registered callback is looked up twice, once for the null check and once for the call.
     * The view receives the id whether or not a callback exists.
     */
    @Override
    public void onUsername(String redPacketId) {
        //通知已注册的回调
        if(RequestManager.getInstance().getRedPacketCallback() != null) {
            RequestManager.getInstance().getRedPacketCallback().onRedPacketSent(redPacketId);
        }
        view.onMessage(redPacketId);
    }

    @Override
    public void onAuthRequestError(String code, String msg) {
        // Code must be non-null because equals is called on it. Code 60201 cancels the view, and
        // any other code becomes failure category 1 with only the message kept.
        if(code.equals("60201")) {
            view.onCancel();
        } else {
            view.onFailureCode(1, msg);
        }
    }

    @Override
    public void showEmpty() {
        model.requestAlipayAuth();
    }

    @Override
    public void onComplete() {
        view.onRetry();
    }

    @Override
    public void onPaid(int code) {
        // The int code from the model is dropped; the view is simply dismissed.
        view.onDismiss();
    }

    @Override
    public void onAuthFailed(String code, String msg) {
        view.onResult(code, msg);
    }

    @Override
    public void onQueryError(String code, String msg) {
        view.onCodeError(1, msg);
    }

    @Override
    public void onOrderQueried(String username) {
        view.onWarn(redPacketInfo.packetId);
    }

    @Override
    public void showResult(String code, String msg) {
        model.confirmAlipayAuth(code, msg);
    }

    @Override
    public void showTitle(String orderId) {
        model.requestAppPay(orderId);
    }

    @Override
    public void onDataError(String code, String msg) {
        view.onNetworkError(1, msg);
    }

    @Override
    public void hideLoading() {
        model.logPageView();
    }

    @Override
    public void onOrderError(String code, String msg) {
        // The empty check comes first, so a null code falls through to the plain timeout path.
        // Code 3011 swaps the server message for a fixed user-facing message before it reaches the
        // view.
        if(!TextUtils.isEmpty(code) && code.equals("3011")) {
            msg = "红包发送失败，若已扣款，24小时后会为您退款。";
        }
        view.onTimeout(1, msg);
    }

    @Override
    public void onConfirmError(String code, String msg) {
        // A null or empty code reports nothing to the view at all.
        if(!TextUtils.isEmpty(code)) {
            // Code -100 fetches the username for the stored packet's packetId instead of reporting the
            // error.
            if(code.equals("-100")) {
                model.fetchUsername(redPacketInfo.packetId);
            } else {
                view.onTimeout(1, msg);
            }
        }
    }

    @Override
    public void showMessage(String orderId) {
        model.queryOrder(orderId);
    }

    @Override
    public void onPacketSent(RedPacketInfo redPacketInfo) {
        // Reads packetId from the packet stored by showPacketInfo, not from the argument.
        view.onWarn(this.redPacketInfo.packetId);
    }

    @Override
    public void onAppPayReady(String payInfo) {
        view.onTip(payInfo);
    }

    @Override
    public void onRequestError(String code, String msg) {
        view.onServerError(1, msg);
    }

    @Override
    public void onPayFailed(String code, String msg) {
        // Payment failures use category 3, unlike the category 1 used by this class's other
        // numeric error callbacks.
        view.onAuthError(3, msg);
    }

    @Override
    public void detachView(boolean destroy) {
        // The base class drops the view only when destroy is true, but the model is cleared on
        // every detach, whatever the flag.
        super.detachView(destroy);
        model.clear();
    }
}
