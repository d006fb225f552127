/*
 * Supplies per-request identity data. buildHeaders takes the auth token and device id from
 * SessionStore and adds a fixed version string and a fresh request id. fetchTokenDataFromYtx reads
 * login data from another SDK by reflection into a TokenData. The class keeps no state of its own,
 * so SessionStore must be initialized before headers are built.
 */
package com.easemob.redpacketsdk.data;

import com.easemob.redpacketsdk.bean.TokenData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoHolder {

    private static UserInfoHolder instance;

    private UserInfoHolder(){

    }
    public static UserInfoHolder getInstance(){
        if(instance == null){
            synchronized (UserInfoHolder.class){
                if(instance == null){
                    instance = new UserInfoHolder();
                }

            }
        }
        return instance;
    }

    private String getDeviceId(){
        return SessionStore.getInstance().getDeviceId();
    }

    private String getLmToken() {
        return SessionStore.getInstance().getLmToken();
    }

    public HashMap<String, String> buildHeaders(){
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("x-auth-token", getLmToken());
        header.put("device-id", getDeviceId());
        header.put("version", "android_rp_ali_1.1.2");
        // Yields 1000 to 9999: a random value in [0,1) is scaled to [1,10) and multiplied by 1000.
        // It is appended after the millisecond clock, so clock 123456789 with random 0.5 gives the
        // id 1234567895500.
        int ranNum = (int) ((Math.random() * 9 + 1) * 1000);
        header.put("request-id", String.valueOf(System.currentTimeMillis()) + ranNum);
        //日志中不输出token
        HashMap<String, String> logHeader = new HashMap<String, String>(header);
        logHeader.remove("x-auth-token");
        RPLogger.logDebug("header_info",logHeader.toString());
        return header;
    }


    //通过反射读取云通讯SDK中的登录数据
    public TokenData fetchTokenDataFromYtx() {
        RPLogger.logDebug("RedPacket", "Get TokenData From YTX Start!");
        TokenData data = new TokenData();
        try {
            // Any failure here, such as the class being absent, is caught below. The TokenData
            // then keeps only its defaults and never receives the YTX auth method, which is set
            // last.
            Class clzZECDevice = Class.forName("com.yuntongxun.ecsdk.ECDevice");
            Constructor declaredConstructor = clzZECDevice.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            Object newInstance = declaredConstructor.newInstance();

            Method declaredMethod = clzZECDevice.getDeclaredMethod("getDataMap");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(newInstance);
            String tokenString = invoke.toString();
            RPLogger.logDebug("RedPacket", "TokenData String : " + tokenString);

            // The map's string form is parsed as JSON, so it has to print as a JSON object for the
            // fields to be read; missing keys give empty strings.
            JSONObject json = new JSONObject(tokenString);
            data.timestamp = json.optString("timestamp");
            data.imToken = json.optString("imToken");
            data.userName = json.optString("userName");
            data.appId = json.optString("appId");
            data.authMethod = "AUTH_METHOD_YTX";
            RPLogger.logDebug("RedPacket", "TokenData Params :" + data.toString());
        } catch (Exception e) {
            e.printStackTrace();
            RPLogger.logDebug("RedPacket", "Get TokenData From YTX Exception :" + e.getMessage());
        }
        return data;
    }

    /**
     * Builds a whole new header map, so each call returns a new id and logs the headers again.
     */
    public String getRequestId(){
        return buildHeaders().get("request-id");
    }
}
