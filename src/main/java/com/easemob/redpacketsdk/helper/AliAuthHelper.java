/*
 * Reads the AuthStr string from the response's data object and passes it to notifySuccess; a
 * missing AuthStr is delivered as the empty string.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取支付宝授权链接的帮助类
 */
public class AliAuthHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("AliAuthHelper", response.toString());
        notifySuccess(response.optJSONObject("data").optString("AuthStr"));
    }
}
