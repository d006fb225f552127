/*
 * Tests of the push path from the push agent to notifications and in-app events. setUp reports the
 * app process as cached, registers this test on EventBus and names UmengNotificationService as the
 * push intent service. deliverPush then runs the two services by hand in order, each started with
 * the intent the one before it queued. The tests check the posted TagHolder events, the
 * notifications in the shadow NotificationManager, tap and swipe tracking through
 * NotificationBroadcast, and the screens the pushes start.
 */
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
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.main.MainScreenTestBase;
import com.solveno.doctor.ui.web.IWebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/**
 * A push message reaches UmengNotificationService, which hands it to
 * MyNotificationService; the notice settings decide the notification, the in-app event is posted
 * either way; a push for the main screen reloads its header, a url push opens its page; a tap on
 * the notification is tracked and opens the message's screen, a swipe is reported once.
 */
public class PushNotificationTest extends MainScreenTestBase {

    /**
     * The JSON extra asks to open the "openMsgCenterAction" screen with a refresh action; its
     * title is checked on the notification.
     */
    private static final String MESSAGE = "{\"msg_id\":\"m1\",\"body\":{\"title\":\"系统消息\",\"text\":\"新的公告\","
            + "\"ticker\":\"新的公告\"},\"extra\":{\"openType\":\"activity\",\"actionType\":\"refresh\","
            + "\"openActivity\":\"openMsgCenterAction\"}}";

    /**
     * Every TagHolder posted while a test runs is collected here by onEvent.
     */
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
        // The app's only process is reported as cached rather than in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        EventBus.getDefault().register(this);
        // Without this call, deliverMessage would have no service to start for the push.
        PushAgent.getInstance(app).setPushIntentServiceClass(UmengNotificationService.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The system notice, with the setting that shows system notices on or off. */
    private void deliverPush(boolean showSystemNotice) {
        // The single NoticeBean row must already exist, and it is saved before delivery so the
        // service reads the new setting.
        NoticeBean notice = SQLite.select().from(NoticeBean.class).querySingle();
        notice.setShowSystemNotice(showSystemNotice);
        notice.save();
        deliverPush(MESSAGE);
    }

    /** The push cloud delivers the message and the two services run, as on a device. */
    private void deliverPush(String message) {
        // deliverMessage must accept the JSON; it queues the start intent for
        // UmengNotificationService.
        assertTrue(PushAgent.getInstance(app).deliverMessage(app, message));
        Intent push = shadowOf(app).getNextStartedService();
        // The service is built and called directly because Robolectric does not run started
        // services on its own.
        Robolectric.buildService(UmengNotificationService.class, push).create().get().onMessage(app, push);
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), show.getComponent().getClassName());
        // onStartCommand gets startId 1 and the intent that UmengNotificationService queued for
        // MyNotificationService.
        Robolectric.buildService(MyNotificationService.class, show).create().get().onStartCommand(show, 0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void systemNoticeShowsTheNotificationAndTheTapOpensTheMessageCentre() throws Exception {
        deliverPush(true);

        assertEquals(1, events.size());
        // Position 10005 marks the event of this push.
        assertEquals(10005, events.get(0).getPosition());
        assertEquals("m1", ((UMessage) events.get(0).getTag()).msg_id);
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("系统消息", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent behind contentIntent is given to NotificationBroadcast, as a tap would
        // deliver it.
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
        // With system notices off the event still arrives, but no notification is posted.
        assertTrue(notifications().isEmpty());
    }

    /** Restarted by the system after its process died, the service gets no intent and shows nothing. */
    @Test
    public void restartWithoutAnIntentShowsNothing() {
        // A null intent is what a system restart passes after the process died.
        Robolectric.buildService(MyNotificationService.class).create().get().onStartCommand(null, 0, 1);

        assertTrue(events.isEmpty());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void swipedNotificationIsReportedDismissedOnce() {
        deliverPush(true);
        // The dismissed count is taken before the swipe, so the check holds whatever earlier state
        // UTrack has.
        int dismissed = UTrack.getInstance(app).getDismissed().size();
        new NotificationBroadcast().onReceive(app, shadowOf(notifications().get(0).deleteIntent).getSavedIntent());
        // A second push after the swipe must not report the first notification as dismissed again,
        // so the count grows by exactly 1.
        deliverPush(true);

        assertEquals(dismissed + 1, UTrack.getInstance(app).getDismissed().size());
    }

    @Test
    public void mainScreenPushReloadsTheCertificationAndTheUnreadCount() {
        synchronized (server.store()) {
            // Status 2 shows as under review; it changes to 1 (passed) before the push, together
            // with one unread message.
            server.store().members.get(userId).certificationStatus = 2;
        }
        MainActivity main = start(MainActivity.class);
        TextView status = main.findViewById(R.id.main_app_bar_certification_status_text_view);
        TextView bell = main.findViewById(R.id.main_app_bar_red_count_number_text_view);
        waitUntil("the status", () -> text(R.string.certification_status_reviewing).equals(status.getText().toString()));
        synchronized (server.store()) {
            server.store().members.get(userId).certificationStatus = 1;
            server.store().pushMessages.put(userId, new ArrayList<>(List.of(new Store.PushMessage())));
        }
        // The "doctorMainActivity" target makes the push reload the main screen's header.
        deliverPush("{\"msg_id\":\"m2\",\"body\":{},\"extra\":{\"openType\":\"activity\","
                + "\"actionType\":\"refresh\",\"openActivity\":\"doctorMainActivity\"}}");

        waitUntil("the new status", () -> text(R.string.certification_status_passed).equals(status.getText().toString()));
        waitUntil("the unread count", () -> bell.getVisibility() == View.VISIBLE);
        // The bell shows the one unread message pushed into the store.
        assertEquals("1", bell.getText().toString());
    }

    @Test
    public void urlPushOpensItsPage() {
        // The page is served by the stub server, so the web view has a real URL to load.
        String url = server.baseUrl() + "news.html";
        deliverPush("{\"msg_id\":\"u1\",\"body\":{},\"extra\":{\"openType\":\"url\",\"openUrl\":\"" + url + "\"}}");

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(IWebActivity.class.getName(), page.getComponent().getClassName());
        // setup runs the activity's lifecycle, which loads the URL from the intent into its web
        // view.
        WebView web = Robolectric.buildActivity(IWebActivity.class, page).setup().get().findViewById(R.id.web_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
