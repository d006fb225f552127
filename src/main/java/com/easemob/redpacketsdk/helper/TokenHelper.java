/*
 * Stores a local expiry time for the token from data in SessionStore, then delivers the token
 * through notifySuccess.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取token的帮助类
 */
public class TokenHelper extends BaseRequestHelper<String> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("RPTokenHelper", "token response received");
        JSONObject data = response.optJSONObject("data");
        String token = data.optString("token");

        //获取有效期(获取有效时间，缓存一下)
        long tokenExpiresTime = System.currentTimeMillis() + data.optLong("expiresIn") * 1000 - 1800000;
        // The stored expiry is 30 minutes (1,800,000 ms) short of the server's: expiresIn 3600 s
        // stores now + 1,800,000 ms, and a missing expiresIn stores a time already past.
        SessionStore.getInstance().setTokenExpiresTime(tokenExpiresTime);
        notifySuccess(token);
    }
}
