/*
 * Delivers the Username string from the response's data object through notifySuccess, or the empty
 * string when data has no Username.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取支付宝用户信息的帮助类
 */
public class AliUserHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("AliUserHelper", response.toString());
        notifySuccess(response.optJSONObject("data").optString("Username"));
    }
}
