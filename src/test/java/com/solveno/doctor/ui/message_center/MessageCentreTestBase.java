/*
 * Prepares every message centre test. Before each test it replaces the server with a new
 * DoctorServer, points the API base URL at it, signs the doctor in, records the doctor's id, and
 * logs into IM, failing the test on an IM error. The screens it opens are kept in a list used as a
 * stack: closeTop pops and resumes the one below, and teardown destroys whatever is left before
 * logging out of IM. Shared helpers flatten a list row's visible texts into "|"-joined strings for
 * assertions and lookups, and seed push messages or patient chats.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.DoctorServer;
import stubs.server.Store;

/**
 * The message centre's tests: each starts on a fresh backend stand-in, its store as seeded, with
 * the app pointed at it, the seeded doctor signed in as LoginActivity does it, the IM session
 * opened as LoginActivity opens it, and the screens opened from the Intents the app builds.
 */
public abstract class MessageCentreTestBase extends AppTestBase {

    /**
     * Set in signIn and used as the key for the doctor's entries in the store maps.
     */
    protected String userId;
    /**
     * Controllers are kept in the order they were opened, so the last one is the screen on top.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() throws IOException {
        // Replacing the server gives each test a fresh store. The base URL property is set before
        // signInDoctor runs.
        server.stop();
        server = new DoctorServer();
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        UserBean user = signInDoctor();
        userId = user.getId();
        EMClient.getInstance().login(user.getMobile(), DoctorServer.DOCTOR_PASSWORD, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                // A failed IM login fails the test from inside the callback.
                fail("IM login: " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Whatever is still open is paused, stopped and destroyed before the IM session ends.
            controller.pause().stop().destroy();
        }
        EMClient.getInstance().logout(true, null);
    }

    /** The message centre, from the Intent that MainActivity's bell builds. */
    protected MessageManagerActivity openMessageCentre() {
        return open(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.solveno.doctor.ui.message_center.MessageManagerActivity"));
    }

    /** Opens the screen the activity last started, as the system would, and checks its class. */
    protected <T extends Activity> T openNext(Activity from, Class<T> type) {
        ActivityController<T> controller = open(from, type);
        started.add(controller);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the Intent's component name, so the Intent must carry one. An
            // unknown name becomes an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume, and idle lets its first
            // posted work run.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the screen on top and brings the one below back, as the back key would. */
    protected void closeTop() {
        // The top controller is removed before it is destroyed. Calling this with nothing open
        // throws from ArrayList.remove.
        ActivityController<?> top = started.remove(started.size() - 1);
        top.pause().stop().destroy();
        if (!started.isEmpty()) {
            started.get(started.size() - 1).restart().resume();
        }
        idle();
    }

    /** Lets the main looper run, clock included, until the condition holds (answers come on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The condition is checked in 100 ms steps of the main looper.
        waitUntil(what, Duration.ofMillis(100), condition);
    }

    /** The texts of a list's rows, one string a row, its texts joined by "|". */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            appendText(list.getChildAt(i), row);
            if (row.length() > 0) {
                // substring(1) drops the leading "|". Rows with no visible text are skipped, so
                // the result can be shorter than the child count.
                rows.add(row.substring(1));
            }
        }
        return rows;
    }

    /** The visible texts under the view, each after a "|". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        appendText(root, out);
        return out.toString();
    }

    private static void appendText(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, so an empty search field adds no row.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of the list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            appendText(list.getChildAt(i), row);
            // The match is on a substring, and the first child that matches wins.
            if (row.toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** A patient's IM message reaching the doctor, as the IM server delivers it. */
    protected static void patientWrites(String patientMobile, String text) {
        // The message is addressed to the doctor's mobile and sent as the patient.
        EMChatManager.sendAs(patientMobile, EMMessage.createTxtSendMessage(text, DoctorServer.DOCTOR_MOBILE));
    }

    protected Store.PushMessage pushMessage(String msgId, String title, String openType) {
        Store.PushMessage message = new Store.PushMessage();
        message.msgId = msgId;
        message.msgTitle = title;
        message.appOpenType = openType;
        // Only the last character of msgId is used as the day digit, so "m1" gives day 01.
        message.creDt = "2026-12-0" + msgId.charAt(msgId.length() - 1);
        synchronized (server.store()) {
            server.store().pushMessages.computeIfAbsent(userId, id -> new ArrayList<>()).add(message);
        }
        return message;
    }
}
