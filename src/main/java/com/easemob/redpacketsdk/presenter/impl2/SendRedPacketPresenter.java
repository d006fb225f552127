/*
 * Passes a red packet to ReceivePresenter, handles the related Alipay authorization, payment and
 * event-logging steps, and relays each model result or error to the attached view. Each view-side
 * show call starts exactly one model request. Each model callback maps to one view method, except
 * onReceiveError, which splits on code 60201. onPacketReceived also replaces an empty logoUrl
 * before passing the packet on.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RedPacketViewContracts.RedPacketPresenter;
import com.easemob.redpacketsdk.contract.RedPacketViewContracts.RedPacketPresenterView;
import com.easemob.redpacketsdk.presenter.impl.ReceivePresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

import java.util.Map;

public class SendRedPacketPresenter extends BasePresenter<RedPacketPresenter> implements ReceivePresenter.ReceiveView, RedPacketPresenterView<RedPacketPresenter> {

    private ReceivePresenter model;

    public SendRedPacketPresenter() {
        model = new ReceivePresenter();
        model.setView(this);
    }

    @Override
    public void showLoading() {
        model.requestAlipayAuth();
    }

    @Override
    public void showPacketInfo(RedPacketInfo redPacketInfo) {
        model.receivePacket(redPacketInfo);
    }

    @Override
    public void showMessage(String authInfo) {
        // The auth info string is handed to the model's payment submission unchanged.
        model.submitPayment(authInfo);
    }

    @Override
    public void onReceiveError(String code, String msg) {
        // Code 60201 goes to onAuthRequired and every other code to onResult; code must be non-null
        // because equals is called on it.
        if(code.equals("60201")) {
            view.onAuthRequired();
        } else {
            view.onResult(code, msg);
        }
    }

    @Override
    public void onComplete() {
        view.onFinish();
    }

    @Override
    public void onPayError(String code, String msg) {
        view.onWarning(code, msg);
    }

    @Override
    public void showError(String code, String msg) {
        // The logged event comes back through onLogged and is then shown through the view's
        // onError.
        model.logEvent(code, msg);
    }

    @Override
    public void onAuthError(String code, String msg) {
        view.onNotice(code, msg);
    }

    @Override
    public void onLogged(String code, String msg) {
        view.onError(code, msg);
    }

    @Override
    public void onReceiveResult(Map<String, String> map) {
        // Any of the three values is null if the map lacks its key. The view gets them in ID,
        // MyAmount, LandingPage order.
        String myamount = map.get("MyAmount");
        String id = map.get("ID");
        String jump = map.get("LandingPage");
        view.onErrorDetail(id, myamount, jump);
    }

    @Override
    public void onPayResult(String msg) {
        // A successful payment result message reaches the view through onFail.
        view.onFail(msg);
    }

    @Override
    public void onPacketReceived(RedPacketInfo redPacketInfo) {
        // A null or empty logoUrl is set to "none" on the caller's own object before the view sees it.
        if(TextUtils.isEmpty(redPacketInfo.logoUrl)) {
            redPacketInfo.logoUrl = "none";
        }
        view.onPacketReceived(redPacketInfo);
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        model.clear();
    }

    @Override
    public void showFailure(String code, String msg) {
        // Authorization code and message from the view go to the model's Alipay confirmation. A
        // confirmation error then returns through onAuthError.
        model.confirmAlipayAuth(code, msg);
    }


}
