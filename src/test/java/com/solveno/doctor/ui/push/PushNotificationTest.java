package com.solveno.doctor.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.common.event.TagHolder;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * J57 and J58: a push message reaches UmengNotificationService, which hands it to
 * MyNotificationService; the notice settings decide the notification, the in-app event is posted
 * either way; a tap on the notification is tracked and opens the message's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static final String MESSAGE = "{\"msg_id\":\"m1\",\"body\":{\"title\":\"系统消息\",\"text\":\"新的公告\","
            + "\"ticker\":\"新的公告\"},\"extra\":{\"openType\":\"activity\",\"actionType\":\"refresh\","
            + "\"openActivity\":\"openMsgCenterAction\"}}";

    private final List<TagHolder> events = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onEvent(TagHolder holder) {
        events.add(holder);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        EventBus.getDefault().register(this);
        PushAgent.getInstance(app).setPushIntentServiceClass(UmengNotificationService.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The push cloud delivers the message and the two services run, as on a device. */
    private void deliverPush(boolean showSystemNotice) {
        NoticeBean notice = SQLite.select().from(NoticeBean.class).querySingle();
        notice.setShowSystemNotice(showSystemNotice);
        notice.save();
        assertTrue(PushAgent.getInstance(app).deliverMessage(app, MESSAGE));
        Intent push = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UmengNotificationService.class, push).create().get().onMessage(app, push);
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), show.getComponent().getClassName());
        Robolectric.buildService(MyNotificationService.class, show).create().get().onStartCommand(show, 0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void systemNoticeShowsTheNotificationAndTheTapOpensTheMessageCentre() throws Exception {
        deliverPush(true);

        assertEquals(1, events.size());
        assertEquals(10005, events.get(0).getPosition());
        assertEquals("m1", ((UMessage) events.get(0).getTag()).msg_id);
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("系统消息", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new NotificationBroadcast().onReceive(app, click);

        assertTrue(UTrack.getInstance(app).getClicked().contains("m1"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.solveno.doctor.ui.message_center.SystemMessageActivity", opened.getComponent().getClassName());
        assertEquals("openMsgCenterAction", opened.getStringExtra("openActivity"));
    }

    @Test
    public void systemNoticeTurnedOffPostsOnlyTheInAppEvent() throws Exception {
        deliverPush(false);

        assertEquals(1, events.size());
        assertEquals(10005, events.get(0).getPosition());
        assertTrue(notifications().isEmpty());
    }
}
