/*
 * Logs the upload response and delivers an empty string through notifySuccess, so success carries
 * no data from the body.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 上传支付宝授权信息的帮助类
 */
public class UploadAliAuthHelper extends BaseRequestHelper<String> {
    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("UploadAliAuthHelper", response.toString());
        notifySuccess("");
    }
}
