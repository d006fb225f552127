/*
 * Delivers the ID string from the response's data object through notifySuccess, or the empty
 * string when data has no ID.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取红包Id的帮助类
 */
public class PacketIdHelper extends BaseRequestHelper<String> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("PacketIDHelper", response.toString());
        notifySuccess(response.optJSONObject("data").optString("ID"));
    }
}
