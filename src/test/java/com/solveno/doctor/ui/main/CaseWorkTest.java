/*
 * Shared setup and lookups for the case-work tests. Before each test the doctor is signed in and
 * the case lists in the server store are emptied, so each test starts with only the cases it adds.
 * addCase puts a case in the store. openDetail then opens the main screen, waits until the row for
 * that case shows, and taps into the case's detail page. The other helpers find rows, texts, popup
 * views and dialogs on screen.
 */
package com.solveno.doctor.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveno.doctor.AppTestBase;
import com.solveno.doctor.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * What the case-work tests share: the backend stand-in (the app is pointed at it before it
 * starts), the doctor signed in as LoginActivity signs in (the user and the member the stand-in's
 * login answers, saved), a patient's case put in the stand-in's store, and the screens followed
 * as the app opens them.
 */
public abstract class CaseWorkTest extends AppTestBase {

    /**
     * The server's store, kept so that each access can lock on it.
     */
    Store store;
    /**
     * Id of the signed-in doctor; cases are filed under it in store.treatments.
     */
    String doctorId;
    /** The case page openDetail opened last. */
    ActivityController<TreatmentPatientDetailActivity> detailScreen;

    @Before
    public void signIn() {
        // The server is shared across tests, so cases and summaries from earlier tests are cleared
        // here.
        store = server.store();
        doctorId = signInDoctor().getId();
        synchronized (store) {
            store.treatments.clear();
            store.caseSummaries.clear();
        }
    }

    /** A patient's case awaiting this doctor: "subscribe" is an online inquiry, another table a custom plan. */
    Store.Treatment addCase(String tableName) {
        synchronized (store) {
            Store.Treatment treatment = new Store.Treatment();
            // Both ids come from the store's counter. The patient name is built from msId, so each
            // case's row can be told apart by name.
            treatment.msId = store.newId();
            treatment.memberUserId = store.newId();
            treatment.memberName = "患者" + treatment.msId;
            treatment.sex = "男";
            treatment.age = 56;
            treatment.diagnosis = "高血压";
            treatment.haveCase = true;
            treatment.tableName = tableName;
            treatment.creDt = "2026-12-01 09:30:00";
            // The list for this doctor is created on the first case, and each new case goes to its
            // front.
            store.treatments.computeIfAbsent(doctorId, k -> new ArrayList<>()).add(0, treatment);
            return treatment;
        }
    }

    /** Opens the case's detail from its row of the awaiting list on the main screen. */
    TreatmentPatientDetailActivity openDetail(Store.Treatment treatment) {
        // The same path with an empty change.
        return openDetail(treatment, () -> { });
    }

    /** The same, with a change to the case on the server made once the list shows it. */
    TreatmentPatientDetailActivity openDetail(Store.Treatment treatment, Runnable changeOnServer) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = awaitingList(main).mRecyclerView;
        // The row is found by the patient's name once the list has loaded it from the server.
        waitUntil(() -> rowWith(list, R.id.treatment_list_item_name_text_view, treatment.memberName) != null);
        synchronized (store) {
            // The change is made after the list already shows the case, under the store's lock.
            changeOnServer.run();
        }
        // The row is looked up again after the change, and its reply button is tapped.
        rowWith(list, R.id.treatment_list_item_name_text_view, treatment.memberName)
                .findViewById(R.id.treatment_list_item_reply_patients_text_view).performClick();
        // The controller is kept in detailScreen, so a test can drive the page's lifecycle later.
        detailScreen = open(main, TreatmentPatientDetailActivity.class);
        return detailScreen.get();
    }

    static TreatmentFragment awaitingList(MainActivity main) {
        // Returns the first TreatmentFragment the main screen holds and fails the test if there is
        // none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TreatmentFragment) {
                return (TreatmentFragment) fragment;
            }
        }
        throw new AssertionError("no awaiting list");
    }

    /** The shown row of the list whose text view holds the text, or null. */
    static View rowWith(RecyclerView list, int textViewId, String text) {
        // Only rows attached to the RecyclerView are searched, so a row scrolled out of view gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textViewId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Every text shown under the view, in order. */
    static List<String> shownTexts(View view) {
        // Walks the tree depth first, so texts come in layout order. Any TextView subclass counts,
        // and views that are neither are skipped.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A view of a popup window the screen shows. */
    static View inPopup(Activity screen, int id) {
        // The window manager shadow lists every view added as a window, popup windows included.
        // The first one holding the id is used.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            if (window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        throw new AssertionError("no popup shows it");
    }

    /** Confirms the dialog shown last. */
    static void confirmDialog() {
        // The latest dialog must use the custom layout with the yes button, or findViewById gives
        // null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_dialog_yes_button).performClick();
    }
}
