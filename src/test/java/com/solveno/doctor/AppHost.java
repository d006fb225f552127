/*
 * Runs the app under Robolectric the way a device would start it. startStandIns starts the backend
 * and red packet servers and publishes their URLs as system properties. launch resolves the
 * launcher activity from the manifest and hands it to follow, which keeps opening each activity
 * the previous one started until none is pending. text walks a screen's view tree for printing.
 * The shared state is the application's queue of started intents, which nextStarted pops one at a
 * time, so nothing else should drain it between calls.
 */
package com.solveno.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.redpacketsdk.RequestManager;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import stubs.redpacket.RedPacketServer;
import stubs.server.DoctorServer;

/**
 * The app's host under Robolectric, as the start command and the start test use it: starts the
 * stand-ins on 127.0.0.1 with the settings pointed at them, opens the launcher activity as a
 * launcher would, and opens each screen that a screen starts, as Android would.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend and red packet stand-ins and points the two settings at them. */
    public static DoctorServer startStandIns() throws IOException {
        DoctorServer server = new DoctorServer();
        // start() yields the base URL that is stored under the API setting.
        System.setProperty(ApiRetrofit.BASE_URL_PROPERTY, server.start());
        RedPacketServer redPacketServer = new RedPacketServer();
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, redPacketServer.url());
        // Only the backend server is returned, so callers can print its address and stop it; the
        // red packet server is not handed back.
        return server;
    }

    /** Opens the activity that the manifest names as the launcher, then the screens it opens. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The query is limited to this package, so only the app's own MAIN/LAUNCHER activities
        // match, and the first match is used.
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // An explicit class name is required, because open() loads the class named by the intent's
        // component.
        main.setClassName(context, launchers.get(0).activityInfo.name);
        return follow(open(main));
    }

    /** Opens the screens started so far, in turn, and returns the one on top. */
    public static Activity follow(Activity top) {
        // Idling first runs anything the top screen posted, such as a delayed startActivity, so
        // its intent is queued before the loop reads the queue.
        shadowOf(Looper.getMainLooper()).idle();
        // Each opened screen may start another one. The loop ends when the queue is empty and
        // returns the last screen opened, or top itself when nothing was started.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            top = open(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return top;
    }

    /** The visible text of a screen, one line a view: texts, and an empty field's hint in []. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        appendText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void appendText(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append('\n');
            } else if (view instanceof EditText && textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, so the lines follow a depth-first walk of the layout.
            for (int i = 0; i < group.getChildCount(); i++) {
                appendText(group.getChildAt(i), out);
            }
        }
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns from the application's started-activity queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the create, start and resume steps, so the returned activity is on
            // screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
