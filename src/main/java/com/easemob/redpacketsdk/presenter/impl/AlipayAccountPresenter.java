/*
 * Drives the Alipay account screens. Each public method builds a new helper, attaches one of the
 * inner callbacks and sends one request. The callbacks pass success and error to AccountView
 * methods, but only while a view is attached, so results reported after clear() are dropped. The
 * mode given at construction decides whether fetchBalance loads the received or the sent record
 * list.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.android.volley.DefaultRetryPolicy;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.AliAuthHelper;
import com.easemob.redpacketsdk.helper.AliUserHelper;
import com.easemob.redpacketsdk.helper.ReceivedRecordHelper;
import com.easemob.redpacketsdk.helper.SendRecordHelper;
import com.easemob.redpacketsdk.helper.UnbindAliUserHelper;
import com.easemob.redpacketsdk.helper.UploadAliAuthHelper;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AlipayAccountPresenter extends BasePresenter<AlipayAccountPresenter.AccountView> {

    // 1 loads received records, any other value loads sent records
    private int mode;

    /**
     * mode is set only here and is never reassigned, so fetchBalance sees the same value on every
     * call.
     */
    public AlipayAccountPresenter(int mode) {
        this.mode = mode;
    }

    /**
     * Sends user_id and auth_code as a parameter map through UploadAliAuthHelper;
     * AuthConfirmCallback then reports onComplete or onConfirmError.
     */
    public void confirmAlipayAuth(String authCode, String userId) {
        UploadAliAuthHelper helper = new UploadAliAuthHelper();
        helper.setCallback(new AuthConfirmCallback());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("auth_code", authCode);
        // Volley's DefaultRetryPolicy(10000, 3, 1.0F) means a 10000 ms initial timeout, 3 retries
        // and backoff multiplier 1.0, so the timeout stays 10000 ms across at most four attempts.
        helper.sendConfiguredRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-confirm",
                new DefaultRetryPolicy(10000, 3, 1.0F), params);
    }

    /**
     * page and pageSize go straight into the ApiUrls builders; both branches use AccountCallback,
     * so either list arrives at onAccountResult and either error at onUsernameError.
     */
    public void fetchBalance(int page, int pageSize) {
        if (mode == 1) {
            ReceivedRecordHelper helper1 = new ReceivedRecordHelper();
            helper1.setCallback(new AccountCallback());
            helper1.sendGetRequest(ApiUrls.getInstance().receivedUrl(page, pageSize));
        } else {
            SendRecordHelper helper2 = new SendRecordHelper();
            helper2.setCallback(new AccountCallback());
            helper2.sendGetRequest(ApiUrls.getInstance().sentUrl(page, pageSize));
        }
    }

    /**
     * BalanceCallback hands the returned string to view.onUsername and errors to onBalanceError.
     */
    public void requestUsername() {
        AliUserHelper helper = new AliUserHelper();
        helper.setCallback(new BalanceCallback());
        helper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/username");
    }

    /**
     * AuthRequestCallback passes the server string to onAuthRequested and errors to onAuthError.
     */
    public void requestAuth() {
        AliAuthHelper helper = new AliAuthHelper();
        helper.setCallback(new AuthRequestCallback());
        helper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/auth-request");
    }

    /**
     * Uses the same endpoint path as requestUsername, but sends it with sendTokenRequest through
     * UnbindAliUserHelper; on success the response body is ignored and the view only gets
     * onBindRequired, while errors go to onFetchError.
     */
    public void fetchUsername() {
        UnbindAliUserHelper helper = new UnbindAliUserHelper();
        helper.setCallback(new UsernameCallback());
        helper.sendTokenRequest("https://rpv2.redpacket.example/api/hongbao/alipay/rp/username");
    }

    private class AccountCallback implements ResultCallback<Map<String, Object>> {

        @Override
        public void onSuccess(Map<String, Object> data) {
            onAccountMap(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onUsernameError(key, message);
            }
        }

        /**
         * This view call is skipped once clear() has set view to null.
         */
        public void onAccountMap(Map<String, Object> data) {
            if (!isDetached()) {
                view.onAccountResult(data);
            }
        }
    }

    public class AuthConfirmCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onAuthDone(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onConfirmError(key, message);
            }
        }

        public void onAuthDone(String data) {
            if (!isDetached()) {
                view.onComplete();
            }
        }
    }

    public class AuthRequestCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onAuthRequestDone(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onAuthError(key, message);
            }
        }

        public void onAuthRequestDone(String data) {
            if (!isDetached()) {
                view.onAuthRequested(data);
            }
        }
    }

    public class BalanceCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onBalanceLoaded(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onBalanceError(key, message);
            }
        }

        public void onBalanceLoaded(String data) {
            if (!isDetached()) {
                view.onUsername(data);
            }
        }
    }

    public class UsernameCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onUsernameFetched(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onFetchError(key, message);
            }
        }

        public void onUsernameFetched(String data) {
            if (!isDetached()) {
                view.onBindRequired();
            }
        }
    }

    /**
     * The key and message given to each error method are the pair the helper passed to onError,
     * unchanged.
     */
    public interface AccountView {
        void onAccountResult(Map<String, Object> data);

        void onAuthError(String key, String message);

        void onAuthRequested(String result);

        void onBalanceError(String key, String message);

        void onBindRequired();

        void onComplete();

        void onConfirmError(String key, String message);

        void onFetchError(String key, String message);

        void onUsername(String username);

        void onUsernameError(String key, String message);
    }
}
