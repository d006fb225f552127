/*
 * Parses a packet detail response into a map of three entries delivered through notifySuccess:
 * head, a RedPacketInfo describing the packet and its statistics; page, the offset and length of
 * the recipients page; and list, one RedPacketInfo per recipient. The head is built first because
 * each recipient row copies its type and ID from it. A missing recipients List yields an empty
 * list, with head and page still delivered.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取红包详情
 */
public class PacketDetailHelper extends BaseRequestHelper<HashMap<String, Object>> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("PacketDetailHelper", response.toString());

        RedPacketInfo packetInfo = new RedPacketInfo();
        PageInfo pageInfo = new PageInfo();
        List<RedPacketInfo> packetInfoList = new ArrayList<>();
        HashMap<String, Object> resultMap = new HashMap<>();

        JSONObject data = response.optJSONObject("data");
        // Status comes from data itself, unlike the other head fields, which come from data.Info.
        packetInfo.status = data.optInt("Status");

        JSONObject info = data.optJSONObject("Info");
        packetInfo.packetId = info.optString("ID");
        packetInfo.message = info.optString("Message");
        packetInfo.senderId = info.optString("SenderDuid");
        packetInfo.senderNickname = info.optString("SenderNickname");
        packetInfo.senderAvatarUrl = info.optString("SenderAvatar");
        packetInfo.receiverId = info.optString("ReceiverDuid");
        packetInfo.receiverNickname = info.optString("ReceiverNickname");
        packetInfo.receiverAvatarUrl = info.optString("ReceiverAvatar");
        packetInfo.packetType = info.optString("Type");

        // Counts and amounts live in Info.Statistics; missing counts become 0 and missing amounts
        // the empty string.
        JSONObject statistics = info.optJSONObject("Statistics");
        packetInfo.takenCount = statistics.optInt("Taken");
        packetInfo.totalCount = statistics.optInt("Total");
        packetInfo.money = statistics.optString("Amount");
        packetInfo.takenMoney = statistics.optString("TakenAmount");
        packetInfo.myAmount = statistics.optString("MyAmount");
        packetInfo.timeLength = statistics.optString("TimeLength");
        // itemType 0 marks this head entry, against 1 on each recipient row.
        packetInfo.itemType = 0;

        JSONObject recipientsGroup = data.optJSONObject("RecipientsGroup");
        // Offset and Length describe the returned page of recipients, not the packet's totals,
        // which come from Statistics.
        pageInfo.offset = recipientsGroup.optInt("Offset");
        pageInfo.length = recipientsGroup.optInt("Length");

        JSONArray jsonArray = recipientsGroup.optJSONArray("List");
        if (jsonArray != null) {
            // Rows are added in array order, so the list keeps the server's ordering; three array
            // entries give three list items.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                RedPacketInfo temp = new RedPacketInfo();
                temp.receiverId = jsonObject.optString("UserId");
                temp.receiverNickname = jsonObject.optString("Nickname");
                temp.money = jsonObject.optString("Money");
                temp.date = jsonObject.optString("DateTime");
                temp.receiverAvatarUrl = jsonObject.optString("Avatar");
                // IsMaxAmount is false when the key is absent.
                temp.isMaxAmount = jsonObject.optBoolean("IsMaxAmount");
                //领取人的类型和红包的类型一样
                temp.packetType = packetInfo.packetType;
                // Each row names its packet, which the next page's request is made for.
                temp.packetId = packetInfo.packetId;
                temp.itemType = 1;
                packetInfoList.add(temp);
            }
        }
        resultMap.put("head", packetInfo);
        resultMap.put("page", pageInfo);
        resultMap.put("list", packetInfoList);
        notifySuccess(resultMap);
    }
}
