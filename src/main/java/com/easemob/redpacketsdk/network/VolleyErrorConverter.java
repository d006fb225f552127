/*
 * Turns a VolleyError into a JSONObject with "code" and "message" keys. Checks run in a fixed
 * order: timeout first, then server or auth errors, then network errors, and everything else,
 * including null, falls through to "-103". Server and auth errors with a response report the HTTP
 * status as an int code and the raw body as the message.
 */
package com.easemob.redpacketsdk.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley Error to JSONObject converter.
 */
public class VolleyErrorConverter {

    public static JSONObject toJson(VolleyError error) {
        JSONObject object = new JSONObject();
        try {
            // A null error matches no instanceof test and ends in the generic branch.
            if (error instanceof TimeoutError) {
                object.put("code", "-100");
                object.put("message", "服务器太忙或请求超时");
            } else if (isServerError(error)) {
                // This replaces the whole object, so the keys come only from serverErrorToJson.
                object = serverErrorToJson(error);
            } else if (isNetworkError(error)) {
                object.put("code", "-101");
                object.put("message", "未连接到网络，请稍后重试");
            } else {
                object.put("code", "-103");
                object.put("message", "好像哪里出了点问题，请稍后再试。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private static boolean isNetworkError(VolleyError error) {
        return error instanceof NetworkError;
    }

    private static boolean isServerError(VolleyError error) {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }

    private static JSONObject serverErrorToJson(VolleyError error) {
        JSONObject object = new JSONObject();
        try {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                // The status goes in as an int, for example 401. Callers read it with optString,
                // which gives "401".
                object.put("code", response.statusCode);
                // The raw response body, decoded with the platform default charset, while
                // successful bodies use UTF-8.
                object.put("message", response.data != null ? new String(response.data) : error.getMessage());
            } else {
                // With no response, as when the server was never reached, "-102" is reported
                // instead of a status.
                object.put("code", "-102");
                object.put("message", "连接服务器失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
