/*
 * Extracts the order's BillRef and OrderInfo from data into a two-entry map and delivers it
 * through notifySuccess.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取订单信息的帮助类
 */
public class AliPayInfoHelper extends BaseRequestHelper<HashMap<String, String>> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("RPAliPayInfoHelper", response.toString());
        JSONObject jsonObject = response.optJSONObject("data");
        HashMap<String, String> payInfoMap = new HashMap<String, String>();
        // The map is keyed tradeNo and orderInfo rather than by the server's field names, and a
        // missing value is stored as the empty string.
        payInfoMap.put("tradeNo", jsonObject.optString("BillRef"));
        payInfoMap.put("orderInfo", jsonObject.optString("OrderInfo"));
        notifySuccess(payInfoMap);
    }
}
