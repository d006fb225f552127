/*
 * Decides what a tap on a push notification opens; SCREENS maps each known openActivity key to a
 * fully qualified activity class name.
 */
package com.solveno.doctor.ui.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * What a tap on one of the app's push notifications opens: the screen that the message's
 * extra.openActivity names (the screens MyNotificationService checks for the same names), with
 * the extra's fields as the intent's extras; otherwise the screen the message itself names.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    /**
     * Keys are matched exactly, and two of the keys lead to the same detail activity.
     */
    private static final Map<String, String> SCREENS = new HashMap<>();

    static {
        SCREENS.put("doctorMainActivity", "com.solveno.doctor.ui.main.MainActivity");
        SCREENS.put("inquiryDetailActivity", "com.solveno.doctor.ui.main.TreatmentPatientDetailActivity");
        SCREENS.put("customApplyDetailActivity", "com.solveno.doctor.ui.main.TreatmentPatientDetailActivity");
        SCREENS.put("openMsgCenterAction", "com.solveno.doctor.ui.message_center.SystemMessageActivity");
        SCREENS.put("eventNoticeActivity", "com.solveno.doctor.ui.message_center.EventNoticeActivity");
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        JSONObject extra = msg.getRaw().optJSONObject("extra");
        // A message with no extra object, or whose openActivity is missing (optString gives an
        // empty string) or unknown, yields null and falls back to the default handling.
        String screen = extra == null ? null : SCREENS.get(extra.optString("openActivity"));
        if (screen == null) {
            super.openActivity(context, msg);
            return;
        }
        // The class is named as a string, and FLAG_ACTIVITY_NEW_TASK is needed because the given
        // context need not be an activity.
        Intent intent = new Intent().setClassName(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is copied in its string form, including openActivity itself, so the
            // opened screen reads numbers as strings.
            intent.putExtra(key, extra.optString(key));
        }
        context.startActivity(intent);
    }
}
