/*
 * Delivers the ID string from the data object of a send response through notifySuccess, or the
 * empty string when data has no ID.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 发送红包的帮助类
 */
public class SendPacketHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("SendPacketHelper", response.toString());
        notifySuccess(response.optJSONObject("data").optString("ID"));
    }
}
