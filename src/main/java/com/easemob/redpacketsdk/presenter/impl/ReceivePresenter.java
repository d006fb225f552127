/*
 * Backs the receiving side of a red packet: grabbing a packet, fetching ad packet details, sending
 * a statistics event, and the Alipay auth request and confirm steps. Each action creates a new
 * helper with its own inner callback. Every callback passes its result to the ReceiveView only
 * while a view is attached. logEvent sets no callback, so its outcome never reaches the view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.AdPacketDetailHelper;
import com.easemob.redpacketsdk.helper.AliAuthHelper;
import com.easemob.redpacketsdk.helper.ReceivePacketHelper;
import com.easemob.redpacketsdk.helper.StatisticsHelper;
import com.easemob.redpacketsdk.helper.UploadAliAuthHelper;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivePresenter extends BasePresenter<ReceivePresenter.ReceiveView> {

    /**
     * Posts the packet id and the receiver's nickname and avatar as form fields; mInfo must be
     * non-null because its fields are read directly.
     */
    public void receivePacket(RedPacketInfo mInfo) {
        // 请求抢红包
        ReceivePacketHelper helperReceive = new ReceivePacketHelper();
        helperReceive.setCallback(new ReceiveCallback());
        HashMap<String, String> paramsReceive = new HashMap<String, String>();
        paramsReceive.put("ID", mInfo.packetId);
        paramsReceive.put("Nickname", mInfo.receiverNickname);
        // TextUtils.isEmpty is true for both null and "", so either one is sent as Avatar=none,
        // while a non-empty URL is sent as is.
        paramsReceive.put("Avatar", TextUtils.isEmpty(mInfo.receiverAvatarUrl) ? "none" : mInfo.receiverAvatarUrl);
        helperReceive.sendFormPost("https://rpv2.redpacket.example/api/hongbao/receive", paramsReceive);
    }

    /**
     * Builds the ad-detail URL from orderId and issues a GET; PayCallback delivers the resulting
     * RedPacketInfo to onPacketReceived and errors to onLogged.
     */
    public void submitPayment(String orderId) {
        AdPacketDetailHelper helper = new AdPacketDetailHelper();
        helper.setCallback(new PayCallback());
        String url = ApiUrls.getInstance().adDetailUrl(orderId);
        helper.sendGetRequest(url);
    }

    /**
     * The second argument is stored under the rpid key, and the timestamp is
     * System.currentTimeMillis() as a decimal string.
     */
    public void logEvent(String event, String url) {
        StatisticsHelper helper = new StatisticsHelper();
        JSONObject json = new JSONObject();
        try {
            json.put("name", event);
            json.put("rpid", url);
            json.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.sendJsonPost("https://rpv2.redpacket.example/log", json);
    }

    /**
     * Makes the same request as AlipayAccountPresenter.confirmAlipayAuth, with the same 10000 ms,
     * 3-retry, 1.0-backoff policy, but here success reports onComplete and errors onAuthError.
     */
    public void confirmAlipayAuth(String authCode, String userId) {
        UploadAliAuthHelper helper = new UploadAliAuthHelper();
        helper.setCallback(new AuthConfirmCallback());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("auth_code", authCode);
        helper.sendConfiguredRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-confirm",
                new DefaultRetryPolicy(10000, 3, 1.0F), params);
    }

    /**
     * The auth-request string reaches the view through onPayResult, and errors through onPayError.
     */
    public void requestAlipayAuth() {
        AliAuthHelper helper = new AliAuthHelper();
        helper.setCallback(new AuthRequestCallback());
        helper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-request");
    }

    private class ReceiveCallback implements ResultCallback<Map<String, String>> {

        @Override
        public void onSuccess(Map<String, String> data) {
            onMapReceived(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onReceiveError(key, message);
            }
        }

        /**
         * The map from the receive call is passed to onReceiveResult without inspection.
         */
        public void onMapReceived(Map<String, String> mapData) {
            if (!isDetached()) {
                view.onReceiveResult(mapData);
            }
        }
    }

    private class AuthConfirmCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onConfirmed(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onAuthError(key, message);
            }
        }

        public void onConfirmed(String data) {
            if (!isDetached()) {
                view.onComplete();
            }
        }
    }

    private class PayCallback implements ResultCallback<RedPacketInfo> {

        @Override
        public void onSuccess(RedPacketInfo data) {
            onPayInfo(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onLogged(key, message);
            }
        }

        public void onPayInfo(RedPacketInfo data) {
            if (!isDetached()) {
                view.onPacketReceived(data);
            }
        }
    }

    private class AuthRequestCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onRequested(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onPayError(key, message);
            }
        }

        public void onRequested(String data) {
            if (!isDetached()) {
                view.onPayResult(data);
            }
        }
    }

    /**
     * Each error method receives the key and message exactly as the helper reported them.
     */
    public interface ReceiveView {

        void onAuthError(String key, String message);

        void onComplete();

        void onLogged(String key, String message);

        void onPacketReceived(RedPacketInfo mInfo);

        void onPayError(String key, String message);

        void onPayResult(String data);

        void onReceiveError(String key, String message);

        void onReceiveResult(Map<String, String> mapData);
    }
}
