/*
 * A Volley Request that parses any reply body as a JSON object and hands results to the listeners
 * given at construction. Headers always come from UserInfoHolder. The map passed as headers is
 * actually returned from getParams, so POSTs send it as form fields. Parse failures become
 * ParseError, and network failures reach the error listener unchanged. That way
 * VolleyErrorConverter can read the status and body.
 */
package com.easemob.redpacketsdk.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.data.UserInfoHolder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Volley json request.
 */
public class RedPacketJsonRequest extends Request<JSONObject> {


    private Response.Listener<JSONObject> listener;
    private Response.ErrorListener errorListener;

    /**
     * Despite its name, this map is the form parameter set returned by getParams. It is never used
     * as HTTP headers.
     */
    private Map<String, String> headers;

    public RedPacketJsonRequest(int method, String url, RetryPolicy retryPolicy, Map<String, String> headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        if (retryPolicy != null) {
            setRetryPolicy(retryPolicy);
        } else {
            // Without a given policy, the request gets a 30 000 ms timeout, zero retries and a
            // backoff multiplier of 1.0, so a slow server gives one TimeoutError.
            setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        }
        this.headers = headers;
        this.listener = listener;
        this.errorListener = errorListener;
        // Each new request checks, at its creation time, whether the kept error log is due for
        // upload.
        ErrorLogger.getInstance().shouldUpload(System.currentTimeMillis());
    }

    /**
     * The error keeps its type (ServerError, AuthFailureError) and its response, so that
     * VolleyErrorConverter reports the real status and the body.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // The body is decoded as UTF-8. Text that is not a JSON object throws and becomes a
            // ParseError. VolleyErrorConverter has no case for ParseError, so the caller sees
            // "-103".
            String json = new String(response.data, "UTF-8");
            JSONObject object = new JSONObject(json);
            // The cache entry is built from the response headers by Volley's HttpHeaderParser.
            result = Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    protected void handleResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors go straight to the error listener given to the constructor.
        errorListener.onErrorResponse(error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        handleResponse(response);
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are rebuilt from UserInfoHolder on every call.
        return UserInfoHolder.getInstance().buildHeaders();
    }
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return headers;
    }
}
