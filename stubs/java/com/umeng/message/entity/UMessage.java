/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One push message, read from its JSON: {"msg_id":..., "body":{"title","text","ticker",
 * "activity"}, "extra":{...}}.
 */
public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    /** The class name of the screen a tap opens, when the sender names one. */
    public String activity;
    private final JSONObject raw;

    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        msg_id = raw.optString("msg_id");
        JSONObject body = raw.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        activity = body.optString("activity");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
