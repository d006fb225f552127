/*
 * Carries the sign-in values as public strings set one by one, with no checks; only the fields of
 * the chosen authMethod need values, and the others may stay null.
 */
package com.easemob.redpacketsdk.bean;

/**
 * What the app knows of its signed-in user, sent to the service to get a red packet token.
 * authMethod picks the form: "AUTH_METHOD_EASEMOB" (orgName, appName, imUserId, imToken, userId),
 * "AUTH_METHOD_YTX" (appId, userName, imToken, timestamp), any other value the signed form
 * (partner, userId, timestamp, regHongbaoUser, sign).
 */
public class TokenData {
    /**
     * Read to choose which group of the other fields counts; the class itself never checks it.
     */
    public String authMethod;
    public String orgName;
    public String appName;
    public String imUserId;
    public String imToken;
    public String userId;
    public String appId;
    public String userName;
    public String timestamp;
    public String partner;
    public String regHongbaoUser;
    public String sign;

    /**
     * A null field prints as "null"; every field but imToken and sign is listed, whichever
     * authMethod is set.
     */
    @Override
    public String toString() {
        // The IM token and the signature stay out of the logs.
        return "TokenData{authMethod=" + authMethod + ", orgName=" + orgName + ", appName=" + appName
                + ", imUserId=" + imUserId + ", userId=" + userId + ", appId=" + appId
                + ", userName=" + userName + ", timestamp=" + timestamp + ", partner=" + partner
                + ", regHongbaoUser=" + regHongbaoUser + "}";
    }
}
