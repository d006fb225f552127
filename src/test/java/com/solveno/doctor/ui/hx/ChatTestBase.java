/*
 * Base for the chat tests. Before each test it signs the doctor into both the app and the IM
 * client, and after each test it logs the IM client out. openChat seeds a consultation, opens the
 * consultation list and follows the row's Intent into ChatActivity, keeping the activity and its
 * ChatFragment in chat and fragment for the view helpers. The helpers walk the fragment's view
 * tree to find texts, the input bar and message rows, and waitFor runs the looper until a
 * condition holds.
 */
package com.solveno.doctor.ui.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.hx.widget.ChatFragment;
import com.solveno.doctor.ui.message_center.ConsultingInteractiveActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.DoctorServer;
import stubs.server.Store;

/**
 * The chat area's tests: the backend stand-in on a free port, the app pointed at it, and the
 * seeded doctor signed in as LoginActivity signs in (user and profile saved, IM logged in).
 */
public abstract class ChatTestBase extends AppTestBase {

    /**
     * The doctor's mobile, used as the IM user name and as the agent of seeded consultations.
     */
    protected static final String DOCTOR = DoctorServer.DOCTOR_MOBILE;
    /**
     * Set in signIn and null until then.
     */
    protected Application app;
    /**
     * Set by openChat; the view helpers read fragment, so they can only be used after a chat is
     * opened.
     */
    protected ChatActivity chat;
    protected ChatFragment fragment;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UserBean user = signInDoctor();
        // An error calls fail inside the callback; success and progress are ignored.
        EMClient.getInstance().login(DOCTOR, DoctorServer.DOCTOR_PASSWORD, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                fail(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        ChatHelper.getInstance().setCurrentUserName(DOCTOR);
        // Gives ChatHelper the signed-in user's nickname, with an empty string as the second
        // value.
        ChatHelper.getInstance().getUserProfileManager().updateCurrentUserInfo(user.getNickName(), "");
    }

    /** The IM client outlives a test: the next one starts logged out. */
    @After
    public void signOut() {
        // Logs out through ChatHelper, passing true and no callback.
        ChatHelper.getInstance().logout(true, null);
    }

    /**
     * Gives the doctor a consultation with the patient, opens the consultation list and taps the
     * patient's row; the chat opens on the Intent that the row's tap starts.
     */
    protected void openChat(String patient, String name) throws Exception {
        // The server reads the store on its own threads, so this change is made under the store's
        // lock.
        synchronized (server.store()) {
            Store.Consultation consultation = new Store.Consultation();
            consultation.mobile = patient;
            consultation.name = name;
            consultation.agentMobile = DOCTOR;
            // Keyed by the patient's mobile, so opening the same patient again replaces the
            // earlier consultation.
            server.store().consultations.put(patient, consultation);
        }
        ConsultingInteractiveActivity list = Robolectric.buildActivity(ConsultingInteractiveActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.header_recycler_view);
        View[] row = new View[1];
        waitFor("the patient's row", () -> {
            // The list is measured and laid out at 720 by 1280 on every try, because rows appear
            // only after layout, once the list's data has arrived.
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            for (int i = 0; i < rows.getChildCount(); i++) {
                for (TextView text : viewsOf(TextView.class, rows.getChildAt(i))) {
                    // Any TextView equal to the name marks the row; if several rows match, the
                    // last one wins.
                    if (name.equals(text.getText().toString())) {
                        row[0] = rows.getChildAt(i);
                    }
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        // The row's tap must start the chat at once, and the Intent's userId must be the patient's
        // mobile.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(patient, intent.getStringExtra("userId"));
        openChat(intent);
    }

    /** Opens the chat with this Intent. */
    protected void openChat(Intent intent) {
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Searches the fragments after setup for the ChatFragment; if none is found, fragment
        // keeps its previous value.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                fragment = (ChatFragment) f;
            }
        }
    }

    /**
     * Depth-first, with each view before its children, so results come in tree order; the root
     * itself counts when it matches.
     */
    protected static <T extends View> List<T> viewsOf(Class<T> type, View root) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(type, ((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** The chat's view that shows this text, or null. */
    protected View viewWithText(String text) {
        // Returns the first match in tree order.
        for (TextView view : viewsOf(TextView.class, fragment.getView())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    protected EditText inputBar() {
        // Takes the first EditText in the chat's tree as the input field.
        return viewsOf(EditText.class, fragment.getView()).get(0);
    }

    protected void send(String text) {
        inputBar().setText(text);
        // Finds the send button by its label, then clicks it with the text set above.
        viewWithText("发送").performClick();
    }

    /** The chat's message rows as the list makes them, oldest first. */
    protected List<View> rowViews() {
        ListView list = viewsOf(ListView.class, fragment.getView()).get(0);
        List<View> rows = new ArrayList<>();
        // The adapter builds each row fresh, with no recycled view, so rows that are off screen
        // are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The first text of each row, oldest first. */
    protected List<String> rows() {
        List<String> texts = new ArrayList<>();
        for (View row : rowViews()) {
            // The first TextView of a row in tree order stands for the whole row; a row without a
            // TextView makes get(0) throw.
            texts.add(viewsOf(TextView.class, row).get(0).getText().toString());
        }
        return texts;
    }

    /** Taps the extend menu's item and returns the Intent it started for a result. */
    protected Intent menuItemForResult(int name) throws Exception {
        // Screens started earlier (the chat itself among them) are not this item's.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
        }
        // The "+" view opens the extend menu, whose items are then found by their string
        // resource's text.
        viewWithText("+").performClick();
        viewWithText(app.getString(name)).performClick();
        waitFor("the screen of " + app.getString(name), () -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        // get, rather than peek, removes the Intent, so a later call will not see it again.
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Passes Duration.ZERO as the step, where ProfileTestBase.waitUntil passes 100 ms.
        waitUntil(what, Duration.ZERO, condition);
    }
}
