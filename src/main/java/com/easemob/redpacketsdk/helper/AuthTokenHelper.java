/*
 * Stores a local expiry time for the token from data in SessionStore, then passes the token to
 * notifySuccess.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取AuthToken的帮助类
 */
public class AuthTokenHelper extends BaseRequestHelper<String> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("RPAuthTokenHelper", "token response received");
        JSONObject data = response.optJSONObject("data");
        String token = data.optString("token");
        //获取有效期
        long tokenExpiresTime = System.currentTimeMillis() + data.optLong("expiresIn") * 1000 - 1800000;
        SessionStore.getInstance().setTokenExpiresTime(tokenExpiresTime);
        notifySuccess(token);
    }
}
