/*
 * Builds request material for the red packet service: parameter maps for authorization and
 * payment, copied field by field from a TokenData, and GET URLs for received and sent lists, claim
 * checks, packet details, bills and ad details. Each URL method appends a fixed base address and
 * path, then URL-encodes every query value as UTF-8. The one shared instance comes from
 * getInstance and holds no state, so its methods can be called in any order.
 */
package com.easemob.redpacketsdk.data;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.TokenData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class ApiUrls {
    /**
     * Volatile so the double-checked lock in getInstance never publishes a reference before
     * construction is visible to other threads.
     */
    private static volatile ApiUrls instance = null;
    private ApiUrls(){

    }
    /**
     * Lazy singleton. The unlocked first check skips locking once the instance exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static ApiUrls getInstance(){
        if(instance == null){
            synchronized (ApiUrls.class){
                if(instance == null){
                    instance = new ApiUrls();
                }
            }
        }
        return instance;
    }

    /**
     * 生成授权API的参数
     */
    public HashMap<String, String> buildAuthParams(TokenData data){
        HashMap<String, String> params = new HashMap<String, String>();
        if(data.authMethod.equals("AUTH_METHOD_EASEMOB")){
            params.put("orgName",data.orgName);
            params.put("appName",data.appName);
            params.put("imUserId",data.imUserId);
            params.put("imToken",data.imToken);
            params.put("userId",data.userId);
        }
        else if(data.authMethod.equals("AUTH_METHOD_YTX")){
            params.put("appId",data.appId);
            params.put("imUserId",data.userName);
            params.put("imToken",data.imToken);
            params.put("timestamp",data.timestamp);
        }
        return params;
    }

    /**
     * 生成收到红包的url
     */
    public String receivedUrl(int start, int limit){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/received");

            builder.append("?Offset=");
            builder.append(URLEncoder.encode(start + "", "UTF-8"));


            builder.append("&Length=");
            builder.append(URLEncoder.encode(limit + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }


    /**
     * 生成发出红包的URL
     */
    public String sentUrl(int start, int length){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/sent");

            builder.append("?Offset=");
            builder.append(URLEncoder.encode(start + "", "UTF-8"));


            builder.append("&Length=");
            builder.append(URLEncoder.encode(length + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }


    /**
     * 生成领取红包的url
     */
    public String checkUrl(String rpID){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/check");


            builder.append("?ID=");
            builder.append(URLEncoder.encode(rpID, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * 生成红包详情的url
     */
    public String detailUrl(String rpID, String userId, int offset, int length){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/detail");

            builder.append("?ID=");
            builder.append(URLEncoder.encode(rpID,"UTF-8"));

            if(!TextUtils.isEmpty(userId)) {
                builder.append("&UserId=");
                builder.append(URLEncoder.encode(userId, "UTF-8"));
            }
            builder.append("&Offset=");
            builder.append(URLEncoder.encode(offset + "", "UTF-8"));
            builder.append("&Length=");
            builder.append(URLEncoder.encode(length + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * 生成红包流水详情
     */
    public String billUrl(String billRef){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/payment/bill");

            builder.append("?BillRef=");
            builder.append(URLEncoder.encode(billRef+"", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
    
    /**
     * 生成广告详情的url
     */
    public String adDetailUrl(String rpID){
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("https://rp.service.example");
            builder.append("/api/hongbao/ad-detail");

            builder.append("?ID=");
            builder.append(URLEncoder.encode(rpID,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
    /**
     * 生成支付api的参数
     */
    public HashMap<String, String> buildPaymentParams(TokenData data){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("partner", data.partner);
        params.put("user_id", data.userId);
        params.put("timestamp", data.timestamp);
        params.put("reg_hongbao_user", data.regHongbaoUser);
        params.put("sign", data.sign);
        return params;
    }


}
