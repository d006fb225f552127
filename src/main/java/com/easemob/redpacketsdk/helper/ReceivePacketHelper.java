/*
 * Copies ID, MyAmount and LandingPage from the data object of a receive response into a map and
 * delivers it through notifySuccess.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 领取红包的帮助类
 * */
public class ReceivePacketHelper extends BaseRequestHelper<Map<String,String>> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("ReceivePacketHelper", response.toString());
        Map<String, String> packetInfoMap = new HashMap<>();
        JSONObject data = response.optJSONObject("data");
        // The map reuses the server's key names unchanged, and a missing field is stored as the
        // empty string.
        packetInfoMap.put("ID",data.optString("ID"));
        packetInfoMap.put("MyAmount",data.optString("MyAmount"));
        packetInfoMap.put("LandingPage",data.optString("LandingPage"));
        notifySuccess(packetInfoMap);
    }
}
