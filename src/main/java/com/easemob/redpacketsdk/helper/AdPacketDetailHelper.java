/*
 * Turns a successful ad packet detail response into one RedPacketInfo and hands it to
 * notifySuccess, reading every field from the Info object nested under data.
 */
package com.easemob.redpacketsdk.helper;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.network.BaseRequestHelper;

import org.json.JSONObject;

/**
 * 获取广告红包的帮助类
 */
public class AdPacketDetailHelper extends BaseRequestHelper<RedPacketInfo> {

    @Override
    protected void onSuccess(JSONObject response) {
        RPLogger.logDebug("ADPacketDetailHelper", response.toString());
        RedPacketInfo packetInfo = new RedPacketInfo();
        // Fields come from data.Info, not from data itself; a key missing from Info leaves its
        // field as the empty string through optString, or as 0 through optInt for Status.
        JSONObject jsonObj = response.optJSONObject("data").optJSONObject("Info");
        packetInfo.totalMoney = jsonObj.optString("Amount");
        packetInfo.bannerUrl1x = jsonObj.optString("BannerURL1X");
        packetInfo.bannerUrl2x = jsonObj.optString("BannerURL2X");
        packetInfo.bannerUrl3x = jsonObj.optString("BannerURL3X");
        packetInfo.packetId = jsonObj.optString("ID");
        packetInfo.landingPage = jsonObj.optString("LandingPage");
        packetInfo.logoUrl = jsonObj.optString("LogoURL");
        // MyAmount goes to money while Amount goes to totalMoney, so keep the two apart when
        // adding or renaming fields.
        packetInfo.money = jsonObj.optString("MyAmount");
        packetInfo.ownerName = jsonObj.optString("OwnerName");
        packetInfo.message = jsonObj.optString("Message");
        packetInfo.backgroundColor = jsonObj.optString("BackgroundColor");
        packetInfo.status = jsonObj.optInt("Status");
        packetInfo.timeLength = jsonObj.optString("TimeLength");
        packetInfo.shareMessage = jsonObj.optString("ShareMessage");
        packetInfo.shareUrl = jsonObj.optString("ShareUrl");
        packetInfo.campaignCode = jsonObj.optString("CampaignCode");
        notifySuccess(packetInfo);
    }
}
