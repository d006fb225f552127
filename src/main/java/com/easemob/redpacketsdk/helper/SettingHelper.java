/*
 * Reads the settings response and stores its values in the SessionStore singleton: greeting lists
 * as JSON text, image URLs, money limits, the password hashing flag, insurance text, the group
 * packet limit and the time of this update. The delivered result is an empty String array, so the
 * settings themselves are available only from SessionStore.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取设置信息的帮助类
 */

public class SettingHelper extends BaseRequestHelper<String[]> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("RPSettingHelper", response.toString());
        JSONObject data = response.optJSONObject("data");
        // Greetings are stored as the array's JSON text, not as separate strings.
        JSONArray jsonArray = data.optJSONArray("Greetings");
        //更新红包祝福语
        SessionStore.getInstance().setGreeting(jsonArray.toString());

        JSONArray jsonArray1 = data.optJSONArray("ConstGreetings");
        // ConstGreetings is written only when present, so a response without it leaves the
        // previously stored random greetings in place.
        if (jsonArray1 != null) {
            //更新随机祝福语
            SessionStore.getInstance().setRandomGreeting(jsonArray1.toString());
        }

        //更新红包背景信息
        String openUrl = data.optJSONObject("HbImageOpen").optString("1x");
        // Only the 1x variant of each image URL is read.
        String bgUrl = data.optJSONObject("HbImageView").optString("1x");
        String moneyLimit = data.optString("SingleHbQuota");
        String moneyMinLimit = data.optString("MinMoney");
        String ownerName = data.optString("OwnerName");
        //是否开启sha256
        boolean isSha256 = data.optInt("IsSetPasswordSha256") == 1;
        String minWithdrawMoney = data.optString("WithdrawMinMoney");
        String maxWithdrawMoney = data.optString("WithdrawMaxMoney");
        String minTransferMoney = data.optString("TransMinMoney");
        String maxTransferMoney = data.optString("TransMaxMoney");
        String jdChargeMaxMoney = data.optString("JdSingleRechargeMax");
        //保险的文本信息
        String insuranceDes = data.optString("InsuranceDes");
        //获取群红包最大的个数
        int maxGroupPacketCount = data.optInt("MaxCountForGroup");


        SessionStore.getInstance().setOpenUrl(openUrl);
        SessionStore.getInstance().setBgUrl(bgUrl);
        SessionStore.getInstance().setMoneyLimit(moneyLimit);
        // isSha256 is true only when IsSetPasswordSha256 equals 1; 0, 2 or a missing key give
        // false.
        SessionStore.getInstance().setIsSha256(isSha256);
        SessionStore.getInstance().setOwnerName(ownerName);
        SessionStore.getInstance().setMoneyMinLimit(moneyMinLimit);
        // The settings timestamp is the current time at which this response was handled, not a
        // value taken from the response.
        SessionStore.getInstance().setSettingExpiresTime(System.currentTimeMillis());
        SessionStore.getInstance().setMinWithdrawMoney(minWithdrawMoney);
        SessionStore.getInstance().setMaxWithdrawMoney(maxWithdrawMoney);
        SessionStore.getInstance().setJdChargeMaxMoney(jdChargeMaxMoney);
        SessionStore.getInstance().setMaxGroupPacketCount(maxGroupPacketCount);
        SessionStore.getInstance().setMinTransferMoney(minTransferMoney);
        SessionStore.getInstance().setMaxTransferMoney(maxTransferMoney);
        SessionStore.getInstance().setInsuranceDes(insuranceDes);
        // An empty array is delivered as a completion signal; none of the settings travel in it.
        notifySuccess(new String[0]);
    }
}
