/*
 * Logs the unbind response and delivers an empty string through notifySuccess; nothing from the
 * response body is passed on.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 解绑支付宝用户的帮助类
 */
public class UnbindAliUserHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("UnbindAliUserHelper", response.toString());
        notifySuccess("");
    }
}
