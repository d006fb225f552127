/*
 * Turns incoming push messages into local notifications, in-app events or an opened web page.
 * onStartCommand parses the message JSON passed in the UmengMsg extra and reads the openType,
 * actionType and openActivity fields of its extra object. Depending on whether the app is in the
 * foreground and whether a matching screen is already open, it calls showNotification, posts a
 * TagHolder on the EventBus, or both. showNotification replaces earlier notifications with one
 * whose tap and swipe reach NotificationBroadcast through the PendingIntents from
 * createClickIntent and createDismissIntent. It also records the message in the static
 * lastMessage, which NotificationBroadcast clears again.
 */
package com.solveno.doctor.ui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.common.util.AppUtils;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.ui.web.IWebActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service that supports no binding. Each message arrives as a separate start request, and
 * lastMessage is the only state carried from one start to the next.
 */
public class MyNotificationService extends Service {

    /**
     * Static so it survives between starts; set whenever a notification is shown and cleared by
     * NotificationBroadcast on click or dismiss, so non-null means the last shown message is still
     * shown.
     */
    public static UMessage lastMessage = null;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means nothing can bind, so the service is driven only through start
        // intents.
        return null;
    }

    /**
     * Runs once per start request on the main thread, so the database read and every branch below
     * run there. Every path, early or late, returns the value from Service's own onStartCommand.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or extra returns early; a malformed extra makes the JSONObject
        // constructor throw JSONException, which is caught below, so nothing is shown or posted.
        String msg = intent == null ? null : intent.getStringExtra("UmengMsg");
        if (msg == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        try {
            // The UMessage wraps the parsed JSON. Its getRaw() object is used below to reach the
            // custom extra fields.
            UMessage uMessage = new UMessage(new JSONObject(msg));
            // Reports the previous message still shown as dismissed before a new one may replace it,
            // since showNotification cancels all existing notifications.
            if (lastMessage != null) {
                //如果上一次更新的消息未显示在通知栏，则先取消上一次的消息。防止脏数据
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(lastMessage);
            }


            // Reads a single NoticeBean row holding the stored notice switches, once per message.
            // When no row exists, system notices and event notices are never shown as
            // notifications, although their events are still posted.
            NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
            // A message without an extra object is only logged, and nothing is shown or posted. An
            // extra that is not an object makes getJSONObject throw, which ends in the catch block
            // below.
            if (uMessage.getRaw().isNull("extra") || uMessage.getRaw().getJSONObject("extra") == null) {
                Logger.log("----extra is null !----");
            } else {
                JSONObject extraField = uMessage.getRaw().getJSONObject("extra");
                // openType chooses the route: activity leads into the actionType checks, url opens
                // a web page, and any other value does nothing.
                if (!extraField.isNull("openType") && extraField.getString("openType") != null) {
                    String openType = extraField.getString("openType");
                    if (openType.equals("activity")) {
                        if (extraField.isNull("actionType") || extraField.getString("actionType") == null) {
                            Logger.log("----actionType is null !----");
                        } else {
                            String actionType = extraField.getString("actionType");
                            // Only refresh messages have any effect. The add and del branches are
                            // empty, and any other actionType falls through silently.
                            if (actionType.equals("refresh")) {
                                if (!extraField.isNull("openActivity") && extraField.getString("openActivity") != null) {
                                    // For doctorMainActivity, inquiryDetailActivity and
                                    // customApplyDetailActivity the pattern is the same. In the
                                    // foreground the notification is shown and no event is posted.
                                    // In the background the notification is shown only when the
                                    // checked screen is not open, and the TagHolder is posted
                                    // either way.
                                    if (extraField.getString("openActivity").equals("doctorMainActivity")) {
                                        if (AppUtils.isAppForeground(getApplicationContext())) {
                                            //当前app在前台
                                            showNotification(uMessage);
                                        } else {
                                            //当前不在前台或者未启动app,就检测主页面是否已打开
                                            if (!AppUtils.isActivityOpen(getApplicationContext(), "com.solveno.doctor.ui.main.MainActivity")) {
                                                //当前主页面未打开,显示通知
                                                showNotification(uMessage);
                                            }
                                            // Carries the whole UMessage as its tag under code
                                            // 10007. Example: app in the background with
                                            // MainActivity still open, so no notification is shown
                                            // and only this event goes out.
                                            TagHolder tagHolder = new TagHolder(10007);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    } else if (extraField.getString("openActivity").equals("inquiryDetailActivity")) {
                                        if (AppUtils.isAppForeground(getApplicationContext())) {
                                            //当前app在前台
                                            showNotification(uMessage);
                                        } else {
                                            //当前不在前台或者未启动app,就检测对应页面是否已打开
                                            if (!AppUtils.isActivityOpen(getApplicationContext(), "com.solveno.doctor.ui.main.TreatmentPatientDetailActivity")) {
                                                showNotification(uMessage);
                                            }
                                            TagHolder tagHolder = new TagHolder(10002);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    } else if (extraField.getString("openActivity").equals("customApplyDetailActivity")) {
                                        if (AppUtils.isAppForeground(getApplicationContext())) {
                                            showNotification(uMessage);
                                        } else {
                                            //当前不在前台或者未启动app,就检测对应页面是否已打开
                                            if (!AppUtils.isActivityOpen(getApplicationContext(), "com.solveno.doctor.ui.main.TreatmentPatientDetailActivity")) {
                                                showNotification(uMessage);
                                            }
                                            TagHolder tagHolder = new TagHolder(10003);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    } else if (extraField.getString("openActivity").equals("chitchat")) {
                                        // chitchat never shows a notification, whatever the app
                                        // state; it only posts code 10004.
                                        TagHolder tagHolder = new TagHolder(10004);
                                        tagHolder.setTag(uMessage);
                                        EventBus.getDefault().post(tagHolder);

                                    } else if (extraField.getString("openActivity").equals("openMsgCenterAction")) {
                                        //如果是当前在前台
                                        if (AppUtils.isAppForeground(getApplicationContext())) {
                                            // A system notice needs both a stored NoticeBean and
                                            // its system-notice switch turned on. Unlike the
                                            // branches above, event 10005 is also posted while the
                                            // app is in the foreground.
                                            if (noticeBean != null) {
                                                if (noticeBean.isShowSystemNotice()) {
                                                    showNotification(uMessage);
                                                }
                                            }

                                            TagHolder tagHolder = new TagHolder(10005);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        } else {
                                            //当前不在前台
                                            //判断是否已打开过系统公告列表
                                            if (!AppUtils.isActivityOpen(getApplicationContext(), "com.solveno.doctor.ui.message_center.SystemMessageActivity")) {
                                                //显示通知
                                                if (noticeBean != null) {
                                                    if (noticeBean.isShowSystemNotice()) {
                                                        showNotification(uMessage);
                                                    }
                                                }


                                            }

                                            TagHolder tagHolder = new TagHolder(10005);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    } else if (extraField.getString("openActivity").equals("eventNoticeActivity")) {
                                        // Mirrors the message-center branch, using the
                                        // event-notice switch, EventNoticeActivity and code 10006.
                                        if (AppUtils.isAppForeground(getApplicationContext())) {
                                            //当前app在前台
                                            if (noticeBean != null) {
                                                if (noticeBean.isShowEventNotice()) {
                                                    showNotification(uMessage);
                                                }
                                            }
                                            TagHolder tagHolder = new TagHolder(10006);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        } else {
                                            //当前不在前台或者未启动app,就检测对应页面是否已打开
                                            if (!AppUtils.isActivityOpen(getApplicationContext(), "com.solveno.doctor.ui.message_center.EventNoticeActivity")) {
                                                if (noticeBean != null) {
                                                    if (noticeBean.isShowEventNotice()) {
                                                        showNotification(uMessage);
                                                    }
                                                }
                                            }
                                            TagHolder tagHolder = new TagHolder(10006);
                                            tagHolder.setTag(uMessage);
                                            EventBus.getDefault().post(tagHolder);
                                        }
                                    }
                                } else {
                                    // Reached when openActivity is missing or JSON null; the
                                    // refresh message then has no further effect.
                                    Logger.log("----actionModel： is null !----");
                                }
                            } else if (actionType.equals("add")) {

                            } else if (actionType.equals("del")) {

                            }
                        }
                    } else if (openType.equals("url")) {
                        // The page opens at once with no notification. FLAG_ACTIVITY_NEW_TASK
                        // below is required because the activity is started from a Service
                        // context. The URL falls back to an empty string when openUrl is absent.
                        Intent intentWeb = new Intent(this, IWebActivity.class);
                        intentWeb.putExtra("title", "");
                        intentWeb.putExtra("share", false);
                        intentWeb.putExtra("url", (extraField.isNull("openUrl") || extraField.getString("openUrl") == null) ? "" : extraField.getString("openUrl"));
                        intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentWeb);
                    }

                }
            }
        } catch (JSONException e) {
            // Any JSON error, from the first parse or from a field of the wrong type, stops
            // processing at that point. Steps already taken, such as reporting the previous
            // message dismissed, are not undone.
            e.printStackTrace();
        }


        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 自定义消息通知
     *
     * @param uMessage 其中包含的自定义消息
     */
    private void showNotification(UMessage uMessage) {
        // A fresh random id that can be any int, negative included. The id is not kept, so the
        // notification later goes away only by a tap, a swipe or the cancelAll of a later call.
        int id = new Random(System.nanoTime()).nextInt();
        // Recorded before posting so the next start can report this message as dismissed if it is
        // still shown.
        lastMessage = uMessage;

        // 1.获取NotificationManager，它是Notification服务。
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        assert mNotificationManager != null;
        // Removes every notification this app has posted, so right after notify below the new
        // notification is the app's only one.
        mNotificationManager.cancelAll();//先清除再通知
        // With auto-cancel, a tap removes the notification and fires the click PendingIntent
        // rather than the delete one.
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(uMessage.title)  //设置通知栏标题
                .setContentText(uMessage.text)
                .setTicker(uMessage.ticker) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setSmallIcon(R.mipmap.about_logo)//设置通知小ICON
                .setAutoCancel(true);

        Notification notification = builder.getNotification();
        // Both PendingIntents carry the raw message JSON, so NotificationBroadcast can rebuild the
        // UMessage and report the click or the dismissal.
        PendingIntent pendingIntent = createClickIntent(this, uMessage);
        notification.deleteIntent = createDismissIntent(this, uMessage);
        notification.contentIntent = pendingIntent;

        // The settings row is read again here. A sound is set only when a row exists with its
        // sound switch on; it points at the bundled raw resource through an android.resource URI
        // built from the package name and resource id.
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if(noticeBean!=null){
            if(noticeBean.isOpenSound()){
                notification.sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);
            }
        }
        // Posting comes last, after lastMessage, both intents and the optional sound are set.
        mNotificationManager.notify(id, notification);

    }

    /**
     * 获取自定义click按钮intent
     */
    public PendingIntent createClickIntent(Context context, UMessage msg) {
        // An explicit intent to NotificationBroadcast with ACTION_CLICK. Its request code is the
        // current time in milliseconds truncated to an int.
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.MSG_KEY, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.ACTION_KEY, NotificationBroadcast.ACTION_CLICK);
        // PendingIntent matching ignores extras, so distinct request codes keep one notification's
        // intent from being cancelled and replaced by another's under FLAG_CANCEL_CURRENT.
        PendingIntent clickIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return clickIntent;
    }

    /**
     * 获取自定义dismiss按钮intent
     */
    public PendingIntent createDismissIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra(NotificationBroadcast.MSG_KEY, msg.getRaw().toString());
        intent.putExtra(NotificationBroadcast.ACTION_KEY, NotificationBroadcast.ACTION_DISMISS);
        // The +1 keeps this request code apart from the click one created in the same millisecond.
        // Without it, FLAG_CANCEL_CURRENT would cancel the click PendingIntent just built.
        PendingIntent dismissIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return dismissIntent;
    }

}
