/*
 * Persists the SDK's session and settings in the private SharedPreferences file tokeninfo. It
 * holds the auth token and method, device and app user ids, money limits for packets, withdrawals,
 * transfers and charges, greetings, expiry times, and the error-log counters that ErrorLogger
 * reads and writes. Each setter puts one value and commits at once, and each getter returns a
 * fixed default when its key is absent. init must be called with a Context before getInstance, and
 * the preferences and editor are static and shared by every caller.
 */
package com.easemob.redpacketsdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionStore {
    /**
     * Public, so other code can open the same preferences file by name.
     */
    public static final String PREFS_NAME = "tokeninfo";
    private static String lmTokenKey = "SHARED_KEY_LM_TOKEN";
    private static String openUrlKey = "SHARED_KEY_OPEN_URL";

    private static String bgUrlKey = "SHARED_KEY_BG_URL";
    private static String deviceIdKey = "SHARED_KEY_DEVICE_ID";
    private static String moneyLimitKey = "SHARED_KEY_MONEY_LIMIT";//发送的单个红包金额最大限制
    private static String moneyMinLimitKey = "SHARED_KEY_MONEY_MIN_LIMIT";//发送的单个红包金额最小限制
    /**
     * Creation time of log.txt in epoch milliseconds. ErrorLogger sets it when it creates the
     * file, and clearLogs resets it to 0.
     */
    private static String fileTimeKey = "SHARED_KEY_FILE_TIME";
    /**
     * Holds the number of serialized error records in log.txt, not a size in bytes.
     */
    private static String fileLengthKey = "SHARED_KEY_FILE_LENGTH";
    private static String appUserIdKey = "SHARED_KEY_APP_USER_ID";
    private static String recentPayTypeKey = "SHARED_KEY_RECENT_PAY_TYPE";
    private static String tokenExpiresTimeKey = "SHARED_KEY_TOKEN_EXPIRES_TIME";
    private static String isSha256Key = "SHARED_KEY_IS_SHA_256";
    private static String greetingKey = "SHARED_KEY_GREETING";
    private static String randomGreetingKey = "SHARED_KEY_RANDOM_GREETING";
    private static String ownerNameKey = "SHARED_KEY_OWNER_NAME";
    private static String settingExpiresTimeKey = "SHARED_KEY_SETTING_EXPIRES_TIME";
    private static String minWithdrawMoneyKey = "SHARED_KEY_MIN_WITHDRAW_MONEY";
    private static String maxWithdrawMoneyKey = "SHARED_KEY_MAX_WITHDRAW_MONEY";
    private static String jdChargeMaxMoneyKey = "SHARED_KEY_JD_CHARGE_MAX_MONEY";
    private static String maxGroupPacketCountKey = "SHARED_KEY_MAX_GROUP_PACKET_COUNT";
    private static String authMethodKey = "SHARED_KEY_AUTH_METHOD";
    private static String minTransferMoneyKey = "SHARED_KEY_MIN_TRANSFER_MONEY";
    private static String maxTransferMoneyKey = "SHARED_KEY_MAX_TRANSFER_MONEY";
    private static String insuranceDesKey = "SHARED_KEY_INSURANCE_DES";//保险相关信息
    private static String aliAccountKey = "SHARED_KEY_ALI_ACCOUNT";

    /**
     * Static and assigned by the constructor that init runs. The single editor stays open and is
     * committed after each put.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static SessionStore sInstance;

    private SessionStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Throws a RuntimeException instead of returning null when init has not run, so missing setup
     * fails at the first access.
     */
    public static synchronized SessionStore getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("please init first!");
        }

        return sInstance;
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new SessionStore(context);
        }
    }

    public void setFileLength(int length) {
        editor.putInt(fileLengthKey, length);
        // commit writes synchronously on the calling thread and returns after the value is stored.
        editor.commit();
    }

    public void setFileTime(long time) {
        editor.putLong(fileTimeKey, time);
        editor.commit();
    }

    public void setLmToken(String mToken) {
        editor.putString(lmTokenKey, mToken);
        editor.commit();
    }

    public void setIsSha256(boolean is256) {
        editor.putBoolean(isSha256Key, is256);
        editor.commit();
    }

    /**
     * Returns null when no token has been stored, and UserInfoHolder then puts that null into the
     * x-auth-token header.
     */
    public String getLmToken() {
        return prefs.getString(lmTokenKey, null);
    }

    public void setRecentPayType(int type) {
        editor.putInt(recentPayTypeKey, type);
        editor.commit();
    }

    public void setTokenExpiresTime(long time) {
        editor.putLong(tokenExpiresTimeKey, time);
        editor.commit();
    }

    public void setOpenUrl(String openUrl) {
        editor.putString(openUrlKey, openUrl);
        editor.commit();
    }

    public String getOpenUrl() {
        return prefs.getString(openUrlKey, null);
    }

    public void setMaxGroupPacketCount(int count) {
        editor.putInt(maxGroupPacketCountKey, count);
        editor.commit();
    }

    public void setSettingExpiresTime(long time) {
        editor.putLong(settingExpiresTimeKey, time);
        editor.commit();
    }

    public void setBgUrl(String mBgUrl) {
        editor.putString(bgUrlKey, mBgUrl);
        editor.commit();
    }

    public String getBgUrl() {
        return prefs.getString(bgUrlKey, null);
    }

    public void setDeviceId(String deviceId) {
        editor.putString(deviceIdKey, deviceId);
        editor.commit();
    }

    public String getDeviceId() {
        return prefs.getString(deviceIdKey, null);
    }

    public void setMoneyLimit(String moneyLimit) {
        editor.putString(moneyLimitKey, moneyLimit);
        editor.commit();
    }

    public String getMoneyLimit() {
        // Amounts are kept as text. Until they are set, the single packet maximum reads 100 and
        // the minimum reads 0.01.
        return prefs.getString(moneyLimitKey, "100");
    }

    public void setAppUserId(String appUserId) {
        editor.putString(appUserIdKey, appUserId);
        editor.commit();
    }

    /**
     * With no stored value the current time is returned, so ErrorLogger computes an age near zero
     * minutes rather than a huge one.
     */
    public long getFileTime() {
        return prefs.getLong(fileTimeKey, System.currentTimeMillis());
    }

    public void setGreeting(String greeting){
        editor.putString(greetingKey, greeting);
        editor.commit();
    }

    public int getFileLength() {
        return prefs.getInt(fileLengthKey, 0);
    }

    public void setOwnerName(String ownerName){
        editor.putString(ownerNameKey, ownerName);
        editor.commit();
    }

    public String getAppUserId() {
        return prefs.getString(appUserIdKey, null);
    }

    public void setMoneyMinLimit(String moneyMinLimit) {
        editor.putString(moneyMinLimitKey, moneyMinLimit);
        editor.commit();
    }

    public int getRecentPayType() {
        // Returns -1 when no pay type has been stored.
        return prefs.getInt(recentPayTypeKey, -1);
    }

    public void setMaxWithdrawMoney(String maxWithdrawMoney){
        editor.putString(maxWithdrawMoneyKey, maxWithdrawMoney);
        editor.commit();
    }

    public long getTokenExpiresTime() {
        // Returns -1 when no expiry has been stored; the setting expiry getter uses the same
        // default.
        return prefs.getLong(tokenExpiresTimeKey, -1);
    }

    public void setMinWithdrawMoney(String minWithdrawMoney){
        editor.putString(minWithdrawMoneyKey, minWithdrawMoney);
        editor.commit();
    }

    public void setJdChargeMaxMoney(String jdChargeMaxMoney){
        editor.putString(jdChargeMaxMoneyKey, jdChargeMaxMoney);
        editor.commit();
    }


    public boolean isSha256() {
        return prefs.getBoolean(isSha256Key, false);
    }

    public void setAuthMethod(String authMethod){
        editor.putString(authMethodKey, authMethod);
        editor.commit();
    }

    /**
     * The stored value is a JSON array of strings, so the text ["hi","bye"] returns a two-element
     * array. An empty value, or a failure to parse the array, returns an empty array, never null.
     */
    public String[] getGreeting() {
        String[] greetings = new String[]{};
        String greData = prefs.getString(greetingKey, "");
        if (!TextUtils.isEmpty(greData)) {
            try {
                JSONArray jsonArray = new JSONArray(greData);
                int arrayLength = jsonArray.length();
                greetings = new String[arrayLength];
                for (int i = 0; i < arrayLength; i++) {
                    greetings[i] = jsonArray.getString(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return greetings;
    }

    public String getOwnerName() {
        return prefs.getString(ownerNameKey, null);
    }

    public void setMinTransferMoney(String minTransferMoney){
        editor.putString(minTransferMoneyKey, minTransferMoney);
        editor.commit();
    }

    public String getMoneyMinLimit() {
        return prefs.getString(moneyMinLimitKey, "0.01");
    }

    public void setMaxTransferMoney(String maxTransferMoney){
        editor.putString(maxTransferMoneyKey, maxTransferMoney);
        editor.commit();
    }

    public long getSettingExpiresTime() {
        return prefs.getLong(settingExpiresTimeKey, -1);
    }

    public void setInsuranceDes(String insuranceDes){
        editor.putString(insuranceDesKey, insuranceDes);
        editor.commit();
    }

    /**
     * When unset, withdrawals are bounded by 5000 here and by 0.01 in getMinWithdrawMoney.
     */
    public String getMaxWithdrawMoney() {
        return prefs.getString(maxWithdrawMoneyKey, "5000");
    }

    public void setAliAccount(String aliAccount){
        editor.putString(aliAccountKey, aliAccount);
        editor.commit();
    }

    public String getMinWithdrawMoney() {
        return prefs.getString(minWithdrawMoneyKey, "0.01");
    }

    public void setRandomGreeting(String randomGreeting){
        editor.putString(randomGreetingKey, randomGreeting);
        editor.commit();
    }

    /**
     * Returns 200 when unset.
     */
    public String getJdChargeMaxMoney() {
        return prefs.getString(jdChargeMaxMoneyKey, "200");
    }

    /**
     * Returns 100 when unset.
     */
    public int getMaxGroupPacketCount() {
        return prefs.getInt(maxGroupPacketCountKey, 100);
    }

    public String getAuthMethod() {
        // When unset, falls back to the first auth method that ApiUrls.buildAuthParams handles.
        return prefs.getString(authMethodKey, "AUTH_METHOD_EASEMOB");
    }

    public String getInsuranceDes() {
        return prefs.getString(insuranceDesKey, "");
    }

    public String getAliAccount() {
        return prefs.getString(aliAccountKey, "");
    }

    /**
     * Reads the device id and auth method before clearing every key, because they are gone
     * afterwards, then writes just those two back. The lm token, limits, counters and greetings
     * are all removed, so their getters return defaults.
     */
    public void clearPreservingToken() {
        String deviceId = getDeviceId();
        String authMethod = getAuthMethod();
        prefs.edit().clear().commit();
        setDeviceId(deviceId);
        setAuthMethod(authMethod);
    }

    /**
     * Each array element is an object with Amount and Greeting. An Amount of 2 becomes the text
     * 2.0 through Double.toString, a missing Amount becomes NaN, and a missing Greeting gives an
     * empty message.
     */
    public ArrayList<RedPacketInfo> getRandomGreetingInfos() {
        ArrayList<RedPacketInfo> infoList = new ArrayList<RedPacketInfo>();
        String randomData = prefs.getString(randomGreetingKey, "");
        if (!TextUtils.isEmpty(randomData)) {
            try {
                JSONArray jsonArray = new JSONArray(randomData);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        RedPacketInfo randomInfo = new RedPacketInfo();
                        randomInfo.money = Double.toString(jsonObject.optDouble("Amount"));
                        randomInfo.message = jsonObject.optString("Greeting");
                        infoList.add(randomInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return infoList;
    }
}
