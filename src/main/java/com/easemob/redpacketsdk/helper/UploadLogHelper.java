/*
 * Logs the response and signals success with an empty string; the response content is not passed
 * to the callback.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 上传Log的帮助类
 */
public class UploadLogHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("UploadLog", response.toString());
        notifySuccess("");
    }
}
