/*
 * Stand-in for the Alipay client's AuthTask (account authorization for billing): no Alipay service
 * is reachable from here. Every request answers "6001" (cancelled by the user). Only a test's own
 * call to answerAuthorizedForTest(userId) makes it answer "9000" with that user and a fresh
 * auth code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private static volatile String authorizedUserId;

    public AuthTask(Activity activity) {
    }

    /** For tests only; null goes back to cancelling. */
    public static void answerAuthorizedForTest(String userId) {
        authorizedUserId = userId;
    }

    /**
     * Ignores authInfo and showLoading, which the Alipay SDK uses to run the authorization and
     * show its progress.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String userId = authorizedUserId;
        if (userId != null) {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                    + "&user_id=" + userId);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "cancelled");
        }
        return result;
    }
}
