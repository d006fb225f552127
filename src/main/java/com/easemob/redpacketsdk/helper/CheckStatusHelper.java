/*
 * Builds a RedPacketInfo from the data object of a status-check response and delivers it through
 * notifySuccess, with a group ID taking the receiver's place when one is present.
 */
package com.easemob.redpacketsdk.helper;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 检查红包状态的帮助类
 */
public class CheckStatusHelper extends BaseRequestHelper<RedPacketInfo> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("RPCheckStatusHelper", response.toString());
        JSONObject data = response.optJSONObject("data");
        RedPacketInfo packetInfo = new RedPacketInfo();
        packetInfo.packetId = data.optString("ID");
        packetInfo.packetType = data.optString("Type");
        packetInfo.message = data.optString("Message");
        packetInfo.groupId = data.optString("GroupId");
        packetInfo.receiverId = data.optString("ReceiverDuid");
        // A non-empty GroupId overrides the receiver: GroupId g1 with ReceiverDuid u2 yields
        // receiverId g1, while a missing GroupId (empty string) keeps u2.
        if (!TextUtils.isEmpty(packetInfo.groupId)) {
            packetInfo.receiverId = packetInfo.groupId;
        }
        notifySuccess(packetInfo);
    }
}
