/*
 * Builds Volley requests, queues them and turns their replies into callback results. Each send
 * method builds a request with this object as both listener and error listener, and queues it on
 * RequestManager with an empty tag. A successful reply goes through handleResult, where the body
 * code "0000" goes to the subclass's onSuccess and any other code goes to notifyError. Transport
 * failures go through onErrorResponse, which maps them to a code and message with
 * VolleyErrorConverter, notifies the callback and appends an error log entry. Set the callback
 * before sending, or results are dropped.
 */
package com.easemob.redpacketsdk.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.ErrorLogBean;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.RPLogger;
import com.easemob.redpacketsdk.data.SessionStore;
import com.easemob.redpacketsdk.data.UserInfoHolder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request helper.
 */
public abstract class BaseRequestHelper<T> implements Response.ErrorListener, Response.Listener {

    /**
     * Null until setCallback runs, and the notify methods then do nothing.
     */
    private ResultCallback<T> callback;

    /**
     * Each builder overwrites this field, so the URL written to the error log is the one from the
     * most recently built request.
     */
    private String url;


    /**
     * Sends the body String as raw UTF-8 bytes by overriding getBody, because a null JSON object
     * is passed to the constructor. Headers come from UserInfoHolder on each call.
     */
    protected JsonObjectRequest newStringPost(String url, final String body) {
        this.url = url;
        return new JsonObjectRequest(Request.Method.POST, url, null, this, this) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return UserInfoHolder.getInstance().buildHeaders();
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }

        };
    }

    /**
     * The JSONObject is serialized by JsonObjectRequest itself, and only the headers are
     * overridden.
     */
    protected JsonObjectRequest newJsonPost(String url, JSONObject jsonObject) {
        this.url = url;
        return new JsonObjectRequest(Request.Method.POST, url, jsonObject, this, this) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return UserInfoHolder.getInstance().buildHeaders();
            }
        };
    }


    /**
     * The map goes into RedPacketJsonRequest's parameter slot, which getParams returns, so Volley
     * sends it as form fields. A null retryPolicy falls back to that class's default.
     */
    protected RedPacketJsonRequest newConfiguredRequest(String url, RetryPolicy retryPolicy, Map<String, String> body) {
        this.url = url;
        return new RedPacketJsonRequest(Request.Method.POST, url, retryPolicy, body, this, this);
    }

    /**
     * Same as newConfiguredRequest, with a null retry policy, so the request gets the default of
     * 30 seconds and no retries.
     */
    protected RedPacketJsonRequest newFormPost(String url, Map<String, String> body) {
        this.url = url;
        return new RedPacketJsonRequest(Request.Method.POST, url, null, body, this, this);
    }


    /**
     * GET with no parameters; the query, if any, must already be in the URL.
     */
    protected RedPacketJsonRequest newGetRequest(String url) {
        this.url = url;
        return new RedPacketJsonRequest(Request.Method.GET, url, null, null, this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs the raw error when one exists; VolleyErrorConverter still handles null, which
        // maps to "-103".
        if (error != null) {
            RPLogger.logDebug("RPOriginalHelper", error.toString());
        }
        JSONObject object = VolleyErrorConverter.toJson(error);
        RPLogger.logDebug("RPRequestHelper", object.toString());
        // The defaults apply when the converter left out a key. For example, a timeout becomes
        // "-100", and a ServerError with status 500 becomes "500", since optString turns the int
        // status into text.
        String code = object.optString("code", "-103");
        String message = object.optString("message", "好像哪里出了点问题，请稍后再试。");
        // Codes "-1" and "-2" clear the stored lm token and blank the message. The blank message
        // is what reaches the callback and the error log.
        if (code.equals("-1") || code.equals("-2")) {
            SessionStore.getInstance().setLmToken("");
            message = "";
        }
        // The callback is notified before the error log entry is built and appended.
        notifyError(code, message);
        ErrorLogBean bean = ErrorLogger.getInstance().createErrorLog("rp.error.be", url, String.valueOf(System.currentTimeMillis()), message, UserInfoHolder.getInstance().getRequestId());
        ErrorLogger.getInstance().appendLog((Object) bean);

    }

    public void setCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Every request built here delivers a JSONObject, so the cast holds for these requests.
        handleResult((JSONObject) response);
    }

    public void sendConfiguredRequest(String url, RetryPolicy retryPolicy, final Map<String, String> body) {
        RequestManager.getInstance().addToRequestQueue(newConfiguredRequest(url, retryPolicy, body), "");
    }

    /**
     * Uses HTTP DELETE with no parameters.
     */
    protected RedPacketJsonRequest newTokenRequest(String url) {
        this.url = url;
        return new RedPacketJsonRequest(Request.Method.DELETE, url, null, null, this, this);
    }

    /**
     * Receives only replies whose code is "0000". The subclass decides whether and with what data
     * to call notifySuccess.
     */
    protected abstract void onSuccess(JSONObject response);

    protected void notifyError(String code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    protected void notifySuccess(T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public void sendStringPost(String url, final String body) {
        RequestManager.getInstance().addToRequestQueue(newStringPost(url, body), "");
    }

    public void sendFormPost(String url, final Map<String, String> body) {
        RequestManager.getInstance().addToRequestQueue(newFormPost(url, body), "");
    }

    public void sendJsonPost(String url, JSONObject body) {
        RequestManager.getInstance().addToRequestQueue(newJsonPost(url, body), "");
    }

    public void sendTokenRequest(String url) {
        RequestManager.getInstance().addToRequestQueue(newTokenRequest(url), "");
    }

    public void sendGetRequest(String url) {
        RequestManager.getInstance().addToRequestQueue(newGetRequest(url), "");
    }

    /**
     * For example, {"code":"1001","message":"x"} leads to notifyError("1001","x"). A reply with no
     * code gives an empty String, which also goes to notifyError. A missing message becomes
     * "fallback message".
     */
    public void handleResult(JSONObject object) {
        if (object != null) {
            String code = object.optString("code");
            String message = object.optString("message", "fallback message");
            if (code.equals("0000")) {
                onSuccess(object);
            } else {
                RPLogger.logDebug("RPRequestHelper", object.toString());
                notifyError(code, message);
            }
        } else {
            // A null body is reported with the same generic code "-103" that onErrorResponse uses.
            notifyError("-103", "好像哪里出了点问题，请稍后再试！");
        }
    }

}
