/*
 * Parses a page of sent-record history into a map with head, page and list entries and delivers it
 * through notifySuccess. The head RedPacketInfo holds the total amount and packet count, page
 * holds the paging position, and list holds one RedPacketInfo per sent packet. An empty data
 * object fills zeros instead of reading fields.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取发送记录列表的帮助类
 * */
public class SendRecordHelper extends BaseRequestHelper<Map<String, Object>> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("SendRecordHelper", response.toString());
        PageInfo pageInfo = new PageInfo();
        RedPacketInfo packetInfo = new RedPacketInfo();
        List<RedPacketInfo> packetInfoList = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        JSONObject data = response.optJSONObject("data");
        // Any key in data selects this branch, since length() counts keys; only {} falls to the
        // zero defaults.
        if (data.length() > 0) {
            pageInfo.offset = data.optInt("Offset");
            pageInfo.length = data.optInt("Length");
            // RedpacketCount feeds both pageInfo.totalCount and the head's totalCount.
            pageInfo.totalCount = data.optInt("RedpacketCount");

            packetInfo.totalMoney = data.optString("TotalAmount");
            packetInfo.totalCount = data.optInt("RedpacketCount");
            packetInfo.itemType = 0;

            JSONArray jsonArray = data.optJSONArray("List");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    RedPacketInfo temp = new RedPacketInfo();
                    temp.packetType = jsonObject.optString("Type");
                    temp.money = jsonObject.optString("Money");
                    temp.date = jsonObject.optString("DateTime");
                    // Each row keeps its own TotalCount and TakenCount, for example 5 and 3 for a
                    // packet with three of five taken.
                    temp.totalCount = jsonObject.optInt("TotalCount");
                    temp.takenCount = jsonObject.optInt("TakenCount");
                    temp.productName = jsonObject.optString("ProductName");
                    temp.itemType = 1;
                    packetInfoList.add(temp);
                }
            }
        } else {
            // An explicit "0.00" replaces the empty string optString would give for a missing
            // TotalAmount.
            packetInfo.totalMoney = "0.00";
            packetInfo.totalCount = 0;
            packetInfo.itemType = 0;

            pageInfo.offset = 0;
            pageInfo.length = 0;
            pageInfo.totalCount = 0;
        }
        resultMap.put("head", packetInfo);
        resultMap.put("page", pageInfo);
        resultMap.put("list", packetInfoList);
        notifySuccess(resultMap);
    }
}
