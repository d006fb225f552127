/*
 * Drives opening a packet and the Ali authorization steps around it for a view that implements
 * PresenterView. Each public method builds a fresh request helper, attaches a private callback and
 * sends the request; the callback later maps success or error onto one view method. Every callback
 * checks isDetached() first and drops the result once it is true. requestAuth hands an auth string
 * to onAuthRequested, and confirmAuth reports success as onPacketUnfolded.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.helper.AliAuthHelper;
import com.easemob.redpacketsdk.helper.ReceivePacketHelper;
import com.easemob.redpacketsdk.helper.UploadAliAuthHelper;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 拆红包模块Presenter
 */
public class PacketUnfoldPresenter extends BasePresenter<PacketUnfoldPresenter.PresenterView> {

    /**
     * 向服务器发送拆开红包的请求
     */
    public void unfoldPacket(RedPacketInfo packetInfo) {
        // The ID, receiver nickname and receiver avatar of packetInfo become the form fields; the
        // reply reaches onUnfoldSuccess as the map of ID, MyAmount and LandingPage.
        RPLogger.logDebug("unfoldPacketParams", packetInfo.toString());
        ReceivePacketHelper receivePacketHelper = new ReceivePacketHelper();
        receivePacketHelper.setCallback(new UnfoldCallback());
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", packetInfo.packetId);
        params.put("Nickname", packetInfo.receiverNickname);
        //头像地址有可能为空，这样的话用none表示
        params.put("Avatar", TextUtils.isEmpty(packetInfo.receiverAvatarUrl) ? "none" : packetInfo.receiverAvatarUrl);
        receivePacketHelper.sendFormPost("https://rpv2.redpacket.example/api/hongbao/receive", params);
    }

    /**
     * Sends the authorization code and user number as auth_code and user_id, with a Volley
     * DefaultRetryPolicy allowing three retries after the first attempt; success carries no data
     * and reaches the view as onPacketUnfolded.
     */
    public void confirmAuth(String authCode, String userNumber) {
        UploadAliAuthHelper authHelper = new UploadAliAuthHelper();
        authHelper.setCallback(new AuthConfirmCallback());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userNumber);
        params.put("auth_code", authCode);
        // set timeout = 10s
        authHelper.sendConfiguredRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-confirm", new DefaultRetryPolicy(10000, 3, 1f), params);
    }

    /**
     * Requests an auth string with a GET; it reaches onAuthRequested, and failures reach
     * onAuthRequestError.
     */
    public void requestAuth() {
        AliAuthHelper authHelper = new AliAuthHelper();
        authHelper.setCallback(new AuthRequestCallback());
        authHelper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-request");
    }

    /**
     * The view side of this presenter; each callback class below calls one success method and one
     * error method on it.
     */
    public interface PresenterView {
        /**
         * 拆红包成功回调
         */
        void onUnfoldSuccess(Map<String, String> params);
        /**
         * 拆红包失败回调
         */
        void onUnfoldError(String code, String error);

        void onPacketUnfolded();

        void onAuthRequested(String authString);

        void onAuthRequestError(String code, String message);

        void onAuthConfirmError(String code, String message);
    }

    private class AuthRequestCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String authStr) {
            // isDetached() is checked in each callback because the response can arrive after the
            // view has detached, and the result is then discarded.
            if(!isDetached()) {
                view.onAuthRequested(authStr);
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            if(!isDetached()) {
                view.onAuthRequestError(errorCode, errorMsg);
            }
        }
    }

    /**
     * 拆开红包的回调
     */
    private class UnfoldCallback implements ResultCallback<Map<String, String>> {

        @Override
        public void onSuccess(Map<String, String> data) {
            if(!isDetached()) {
                view.onUnfoldSuccess(data);
            }
        }

        @Override
        public void onError(String code, String errorMsg) {
            if(!isDetached()) {
                view.onUnfoldError(code, errorMsg);
            }
        }
    }

    /**
     * 支付宝授权确认的回调
     */

    private class AuthConfirmCallback implements ResultCallback<String> {
        /**
         * The empty string from the upload helper is ignored; success is reported only as
         * onPacketUnfolded.
         */
        @Override
        public void onSuccess(String data) {
            if(!isDetached()) {
                view.onPacketUnfolded();
            }
        }

        @Override
        public void onError(String code, String errorMsg) {
            if(!isDetached()) {
                view.onAuthConfirmError(code, errorMsg);
            }
        }
    }

}
