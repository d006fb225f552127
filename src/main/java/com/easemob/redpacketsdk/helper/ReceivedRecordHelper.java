/*
 * Parses a page of received-record history into a map with head, page and list entries and
 * delivers it through notifySuccess. The head RedPacketInfo carries the totals, page the paging
 * position and list one RedPacketInfo per record. An empty data object takes a branch that fills
 * explicit zero values, so the result has the same three entries either way.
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
 * 获取领取记录列表的帮助类
 * */
public class ReceivedRecordHelper extends
        BaseRequestHelper<Map<String, Object>> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("ReceivedRecordHelper", response.toString());
        PageInfo pageInfo = new PageInfo();
        RedPacketInfo packetInfo = new RedPacketInfo();
        List<RedPacketInfo> packetInfoList = new ArrayList<>();
        Map<String, Object> resultMap = new HashMap<>();
        JSONObject data = response.optJSONObject("data");
        // data.length() counts keys, so {} takes the else branch while any key at all, even one
        // unrelated to paging, takes this one.
        if (data.length() > 0) {
            pageInfo.offset = data.optInt("Offset");
            pageInfo.length = data.optInt("Length");
            // RedpacketCount fills both pageInfo.totalCount and the head's totalCount, keeping the
            // two in step.
            pageInfo.totalCount = data.optInt("RedpacketCount");

            packetInfo.totalMoney = data.optString("TotalAmount");
            packetInfo.totalCount = data.optInt("RedpacketCount");
            packetInfo.maxPacketCount = data.optInt("MaxRedpacketCount");
            packetInfo.itemType = 0;

            JSONArray jsonArray = data.optJSONArray("List");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    RedPacketInfo temp = new RedPacketInfo();
                    temp.senderAvatarUrl = jsonObject.optString("Avatar");
                    temp.receiverNickname = jsonObject.optString("Nickname");
                    temp.money = jsonObject.optString("Money");
                    temp.date = jsonObject.optString("DateTime");
                    temp.productName = jsonObject.optString("ProductName");
                    // Type is read twice, as a string and through optInt, so Type "2" gives
                    // packetType "2" and status 2, while a non-numeric Type gives status 0.
                    temp.packetType = jsonObject.optString("Type");
                    temp.status = jsonObject.optInt("Type");
                    temp.itemType = 1;
                    packetInfoList.add(temp);
                }
            }
        } else {
            // "0.00" is set here because optString on an empty object would have produced an empty
            // string.
            packetInfo.totalMoney = "0.00";
            packetInfo.totalCount = 0;
            packetInfo.maxPacketCount = 0;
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
