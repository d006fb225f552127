/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handles a push message (see PushAgent.setNotificationClickHandler). */
public interface UHandler {
    void handleMessage(Context context, UMessage msg);
}
