/*
 * Only logs the report response, using a placeholder text when it is null, and never calls
 * notifySuccess, so no result reaches a callback.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 统计上报的帮助类，只记录返回结果
 * */
public class StatisticsHelper extends BaseRequestHelper<String> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("StatisticsHelper", response != null?response.toString():"Response is Empty!");
    }
}
