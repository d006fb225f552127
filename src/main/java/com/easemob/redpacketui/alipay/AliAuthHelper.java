/*
 * Wraps the Alipay AuthTask and PayTask calls: each call starts a new thread that blocks on the
 * client, then posts the result map to the main looper, where it is parsed and passed on. The
 * context given to the constructor is cast to Activity on that thread, so it must be one.
 * Listeners are read only when the result arrives, so whichever is set by then is the one told;
 * with none set, the result is dropped.
 */
package com.easemob.redpacketui.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay client: auth(authInfo) authorizes the user's Alipay account and hands the auth
 * code and user id to the AuthCallback; pay(orderInfo) pays an order and tells the
 * AuthResultListener. The client blocks, so it runs off the main thread; the answers come back on
 * it.
 */
public class AliAuthHelper {

    /** An authorized account: what the service's auth-confirm takes. */
    public interface AuthCallback {
        void submitAliAuth(String authCode, String userId);
    }

    /** The end of a payment: paid, or the tip to show (4 failed, 5 cancelled) and its text. */
    public interface AuthResultListener {
        void onAliAuthDone();

        void onTipCode(int code, String message);
    }

    private final Context context;
    /**
     * Tied to the main looper, so results reach the listeners on the UI thread whichever thread
     * built the helper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthCallback callback;
    private AuthResultListener authResultListener;

    public AliAuthHelper(Context context) {
        this.context = context;
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void setAuthResultListener(AuthResultListener listener) {
        this.authResultListener = listener;
    }

    public void auth(final String authInfo) {
        // A new thread per call: two calls made together run side by side and answer in whatever
        // order they finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new AuthTask((Activity) context).authV2(authInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAuthResult(result);
                    }
                });
            }
        }).start();
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    private void onAuthResult(Map<String, String> result) {
        String authCode = null;
        String userId = null;
        String resultCode = null;
        // The "result" entry is an &-joined string of key=value pairs; for
        // auth_code=A&result_code=200&user_id=U, authCode is A, resultCode 200 and userId U.
        String text = result.get("result");
        if (!TextUtils.isEmpty(text)) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' (-1) or an empty key (0) is skipped; only the first '='
                // splits, so a value may contain more.
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (key.equals("auth_code")) {
                    authCode = value;
                } else if (key.equals("user_id")) {
                    userId = value;
                } else if (key.equals("result_code")) {
                    resultCode = value;
                }
            }
        }
        // Only an authorization that went through reaches the callback; a cancelled one ends here.
        if ("9000".equals(result.get("resultStatus")) && "200".equals(resultCode) && callback != null) {
            // Both the outer status 9000 and the inner result_code 200 must hold; authCode or
            // userId can still be null here if their pairs were missing.
            callback.submitAliAuth(authCode, userId);
        }
    }

    private void onPayResult(Map<String, String> result) {
        if (authResultListener == null) {
            return;
        }
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            authResultListener.onAliAuthDone();
        } else if ("6001".equals(status)) {
            authResultListener.onTipCode(5, result.get("memo"));
        } else {
            authResultListener.onTipCode(4, result.get("memo"));
        }
    }
}
