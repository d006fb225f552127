/*
 * Backs the send-a-red-packet flow. It obtains a packet id, builds and posts the send form,
 * requests an Alipay app-pay order, checks that order's payment status, handles the Alipay auth
 * request and confirm steps, looks up packet status and logs a page view. Each method creates its
 * own helper and inner callback, and every callback reports to SendView only while a view is
 * attached. PayStatusCallback and OrderCallback are the only callbacks that look inside their
 * results. logPageView sets no callback, so its result is not reported.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.AliAuthHelper;
import com.easemob.redpacketsdk.helper.AliPayInfoHelper;
import com.easemob.redpacketsdk.helper.AliVerifyPayHelper;
import com.easemob.redpacketsdk.helper.CheckStatusHelper;
import com.easemob.redpacketsdk.helper.PacketIdHelper;
import com.easemob.redpacketsdk.helper.SendPacketHelper;
import com.easemob.redpacketsdk.helper.StatisticsHelper;
import com.easemob.redpacketsdk.helper.UploadAliAuthHelper;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPacketPresenter extends BasePresenter<SendPacketPresenter.SendView> {

    // Nicknames fall back to "[unknown]", avatars to "none"
    private String defaultIfEmpty(String value, boolean isNickname) {
        // isNickname only chooses which fallback applies, and a non-empty value is returned
        // unchanged: (null, false) gives "none", ("", true) gives "[unknown]" and ("x", true)
        // gives "x".
        return isNickname ? (TextUtils.isEmpty(value) ? "[unknown]" : value)
                : (TextUtils.isEmpty(value) ? "none" : value);
    }

    /**
     * Amount, Message, PayPwd, ID and BillRef are sent as given, without fallbacks; only nicknames
     * and avatars go through defaultIfEmpty.
     */
    public void sendPacket(RedPacketInfo packetInfo) {
        RPLogger.logDebug("SendPacketParams", packetInfo.toString());
        SendPacketHelper mHelper = new SendPacketHelper();
        mHelper.setCallback(new FetchCallback());
        HashMap<String, String> paramsSend = new HashMap<String, String>();
        paramsSend.put("ID", packetInfo.packetId);
        paramsSend.put("Amount", packetInfo.money);
        paramsSend.put("Message", packetInfo.message);
        paramsSend.put("PayPwd", packetInfo.payPwd);
        paramsSend.put("Nickname", defaultIfEmpty(packetInfo.senderNickname, true));
        paramsSend.put("Avatar", defaultIfEmpty(packetInfo.senderAvatarUrl, false));
        paramsSend.put("BillRef", packetInfo.tradeNo);
        // When chatType is 1, the recipient fields are always sent and Type is sent only for "const".
        // Otherwise the group fields and Type are always sent, and the recipient fields are added
        // only for "member". packetType must be non-null, because equals is called on it.
        if (packetInfo.chatType == 1) {
            paramsSend.put("Recipient", packetInfo.receiverId);
            paramsSend.put("RecipientNickname", defaultIfEmpty(packetInfo.receiverNickname, true)); // 联系人昵称
            paramsSend.put("RecipientAvatar", defaultIfEmpty(packetInfo.receiverAvatarUrl, false)); // 联系人头像
            if (packetInfo.packetType.equals("const")) {
                paramsSend.put("Type", packetInfo.packetType);
            }
        } else {
            paramsSend.put("GroupId", packetInfo.groupId);
            // Appending "" turns the int count into its decimal string, so 5 is sent as "5".
            paramsSend.put("Count", packetInfo.totalCount + "");
            paramsSend.put("Type", packetInfo.packetType);
            if (packetInfo.packetType.equals("member")) {
                paramsSend.put("Recipient", packetInfo.receiverId);
                paramsSend.put("RecipientNickname", defaultIfEmpty(packetInfo.receiverNickname, true)); // 联系人昵称
                paramsSend.put("RecipientAvatar", defaultIfEmpty(packetInfo.receiverAvatarUrl, false)); // 联系人头像
            }
        }
        // FetchCallback passes the send response string to onOrderQueried and errors to
        // onQueryError.
        mHelper.sendFormPost("https://rpv2.redpacket.example/api/hongbao/send", paramsSend);
    }

    /**
     * amount is sent unchanged as the Amount form field; OrderCallback unpacks tradeNo and
     * orderInfo from the reply.
     */
    public void requestAppPay(String amount) {
        AliPayInfoHelper helper = new AliPayInfoHelper();
        helper.setCallback(new OrderCallback());
        HashMap<String, String> paramsPay = new HashMap<String, String>();
        paramsPay.put("Amount", amount);
        helper.sendFormPost("https://rpv2.redpacket.example/api/hongbao/alipay/rp/app-pay", paramsPay);
    }

    /**
     * Uses the same auth-confirm request and retry policy as the other presenters; success reports
     * onComplete and errors onDataError.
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
     * Builds the bill URL from tradeNo; PayStatusCallback turns the integer status into onPaid or
     * onPayFailed.
     */
    public void queryOrder(String tradeNo) {
        AliVerifyPayHelper helper = new AliVerifyPayHelper();
        helper.setCallback(new PayStatusCallback());
        helper.sendGetRequest(ApiUrls.getInstance().billUrl(tradeNo));
    }

    /**
     * AuthRequestCallback passes the auth-request string to onAppPayReady and errors to
     * onRequestError.
     */
    public void requestAlipayAuth() {
        AliAuthHelper helper = new AliAuthHelper();
        helper.setCallback(new AuthRequestCallback());
        helper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-request");
    }

    /**
     * The argument becomes the id for ApiUrls.checkUrl, the same CheckStatusHelper lookup that
     * PacketInfoPresenter makes; SendCallback delivers the RedPacketInfo to onPacketSent and
     * errors to onOrderError.
     */
    public void fetchUsername(String username) {
        CheckStatusHelper helper = new CheckStatusHelper();
        helper.setCallback(new SendCallback());
        helper.sendGetRequest(ApiUrls.getInstance().checkUrl(username));
    }

    public void generateId() {
        PacketIdHelper helper = new PacketIdHelper();
        helper.setCallback(new UsernameCallback());
        // Posts with a null parameter map; the returned string reaches onUsername and errors reach
        // onConfirmError.
        helper.sendFormPost("https://rpv2.redpacket.example/api/hongbao/generate-id", null);
    }

    /**
     * The event name and url are fixed, so only the timestamp and the SessionStore device id
     * change between calls.
     */
    public void logPageView() {
        StatisticsHelper helper = new StatisticsHelper();
        JSONObject json = new JSONObject();
        try {
            json.put("name", "page.view");
            json.put("url", "page.send_red_packet");
            json.put("timestamp", System.currentTimeMillis() + "");
            json.put("device-id", SessionStore.getInstance().getDeviceId());
        } catch (JSONException e) {
            // Only printed; the object, holding whatever keys were set before the failure, is
            // still posted.
            e.printStackTrace();
        }
        helper.sendJsonPost("https://rpv2.redpacket.example/log", json);
    }

    private class AuthConfirmCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onAuthConfirmed(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onDataError(key, data);
            }
        }

        public void onAuthConfirmed(String data) {
            if (!isDetached()) {
                view.onComplete();
            }
        }
    }

    private class PayStatusCallback implements ResultCallback<Integer> {

        @Override
        public void onSuccess(Integer data) {
            onPayStatus(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onPayFailed(key, data);
            }
        }

        /**
         * Status 1 goes to onPaid. Any other value, such as 0, goes to onPayFailed with key "0"
         * and a fixed Chinese message meaning unpaid or payment failed. Helper errors also use
         * onPayFailed, so the view gets both cases through one method.
         */
        public void onPayStatus(Integer data) {
            if (!isDetached()) {
                if (data == 1) {
                    view.onPaid(data);
                } else {
                    view.onPayFailed(String.valueOf(data), "未支付或支付失败");
                }
            }
        }
    }

    private class UsernameCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onUsernameFetched(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onConfirmError(key, data);
            }
        }

        public void onUsernameFetched(String data) {
            if (!isDetached()) {
                view.onUsername(data);
            }
        }
    }

    private class OrderCallback implements ResultCallback<HashMap<String, String>> {

        @Override
        public void onSuccess(HashMap<String, String> data) {
            onOrderInfo(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onAuthRequestError(key, data);
            }
        }

        /**
         * The two values come from the tradeNo and orderInfo entries and are passed in that order;
         * a missing entry arrives as null because HashMap.get returns null for absent keys.
         */
        public void onOrderInfo(HashMap<String, String> data) {
            if (!isDetached()) {
                String key = data.get("tradeNo");
                String value = data.get("orderInfo");
                view.onAuthFailed(key, value);
            }
        }
    }

    private class AuthRequestCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onAuthRequested(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onRequestError(key, data);
            }
        }

        public void onAuthRequested(String data) {
            if (!isDetached()) {
                view.onAppPayReady(data);
            }
        }
    }

    private class SendCallback implements ResultCallback<RedPacketInfo> {

        @Override
        public void onSuccess(RedPacketInfo data) {
            onPacketSent(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onOrderError(key, data);
            }
        }

        public void onPacketSent(RedPacketInfo data) {
            if (!isDetached()) {
                view.onPacketSent(data);
            }
        }
    }

    private class FetchCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onSuccessData(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onQueryError(key, data);
            }
        }

        public void onSuccessData(String data) {
            if (!isDetached()) {
                view.onOrderQueried(data);
            }
        }
    }

    /**
     * For onAuthFailed the pair is tradeNo then orderInfo. For onPayFailed the pair is either a
     * helper error or a payment status string with a fixed message.
     */
    public interface SendView {

        void onAppPayReady(String data);

        void onAuthFailed(String data, String value);

        void onAuthRequestError(String data, String value);

        void onComplete();

        void onConfirmError(String data, String value);

        void onDataError(String data, String value);

        void onOrderQueried(String data);

        void onOrderError(String data, String value);

        void onPacketSent(RedPacketInfo data);

        void onPaid(int data);

        void onPayFailed(String data, String value);

        void onQueryError(String data, String value);

        void onRequestError(String data, String value);

        void onUsername(String data);
    }
}
