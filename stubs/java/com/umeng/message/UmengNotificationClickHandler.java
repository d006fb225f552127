/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/** What a tap on a push notification does: it opens the screen the message names. */
public class UmengNotificationClickHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage msg) {
        // Every tap opens the named screen here; the SDK's handler chooses what to do by the
        // message's after_open.
        openActivity(context, msg);
    }

    /** Opens the screen of the message's body.activity, when it names one. */
    public void openActivity(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.activity)) {
            context.startActivity(new Intent().setClassName(context, msg.activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
