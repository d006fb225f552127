/*
 * Receives the tap and dismiss broadcasts set up by MyNotificationService and reports them through
 * UTrack. The message travels as raw JSON under MSG_KEY and the kind of event as an int under
 * ACTION_KEY. onReceive rebuilds the UMessage and clears MyNotificationService.lastMessage. On a
 * tap it also opens the target through CustomNotificationHandler and may post a refresh event on
 * the EventBus.
 */
package com.solveno.doctor.ui.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.event.TagHolder;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcast extends BroadcastReceiver {
    private static final String TAG = NotificationBroadcast.class.getName();
    public static final String MSG_KEY = "MSG";
    public static final String ACTION_KEY = "ACTION";
    /**
     * ACTION_CLICK and ACTION_DISMISS are the values MyNotificationService puts under ACTION_KEY.
     * ACTION_NONE is the fallback when that extra is absent and leads to no action.
     */
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final int ACTION_NONE = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgStr = intent.getStringExtra(MSG_KEY);
        int action = intent.getIntExtra(ACTION_KEY, ACTION_NONE);
        // Any exception from parsing or handling is caught at the end and only printed, so a bad
        // broadcast has no other effect.
        try {
            UMessage msg = new UMessage(new JSONObject(msgStr));
            switch (action) {
                case ACTION_CLICK:
                    UmLog.d(TAG, "click notification");
                    Logger.log("---click notification-------");
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    // lastMessage is cleared before tracking, so a later start of
                    // MyNotificationService does not report this message as dismissed a second
                    // time.
                    MyNotificationService.lastMessage = null;
                    UTrack.getInstance(context).trackMsgClick(msg);
                    PushAgent mPushAgent = PushAgent.getInstance(context);
                    // A new CustomNotificationHandler is registered with PushAgent and then called
                    // directly, so the target opens before the extras below are read.
                    CustomNotificationHandler handler = new CustomNotificationHandler();
                    mPushAgent.setNotificationClickHandler(handler);
                    handler.openActivity(context,msg);

                    if (msg.getRaw().isNull("extra") || msg.getRaw().getJSONObject("extra") == null) {
                        Logger.log("--click--extra is null !----");
                    } else {
                        JSONObject extraField=msg.getRaw().getJSONObject("extra");
                        if(extraField.isNull("actionType") || extraField.getString("actionType") == null){
                            Logger.log("---click-actionType is null !----");
                        }else {
                            String actionType = extraField.getString("actionType");
                            // Only refresh with an actionModel of subscribe or custommade posts an
                            // event, codes 10002 and 10003. These are the same codes the service
                            // posts for the inquiry and custom-apply detail screens; other values
                            // only log or do nothing.
                            switch (actionType) {
                                case "refresh":
                                    if (extraField.isNull("actionModel") || extraField.getString("actionModel") == null) {
                                        Logger.log("--click--actionModel： is null !----");
                                    } else {

                                        if (extraField.getString("actionModel").equals("subscribe")) {
                                            TagHolder tagHolder = new TagHolder(10002);
                                            tagHolder.setTag(msg);
                                            EventBus.getDefault().post(tagHolder);
                                        } else if (extraField.getString("actionModel").equals("custommade")) {
                                            TagHolder tagHolder = new TagHolder(10003);
                                            tagHolder.setTag(msg);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    }
                                    break;
                                case "add":

                                    break;
                                case "del":
                                    break;
                            }
                        }
                    }
                    break;
                // A swipe-away only clears lastMessage and reports the dismissal; nothing is
                // opened or posted.
                case ACTION_DISMISS:
                    UmLog.d(TAG, "dismiss notification");
                    Logger.log("---dismiss notification-------");
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    MyNotificationService.lastMessage = null;
                    UTrack.getInstance(context).trackMsgDismissed(msg);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
