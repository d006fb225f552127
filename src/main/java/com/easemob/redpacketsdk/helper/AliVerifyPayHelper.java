/*
 * Delivers the integer Status from the response's data object through notifySuccess; a missing or
 * non-numeric Status arrives as 0.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 校验支付宝支付状态的帮助类
 */
public class AliVerifyPayHelper extends BaseRequestHelper<Integer> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("AliVerifyPayHelper", response.toString());
        notifySuccess(response.optJSONObject("data").optInt("Status"));
    }
}
