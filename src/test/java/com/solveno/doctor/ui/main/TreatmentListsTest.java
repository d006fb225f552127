/*
 * Covers the main screen's three tab lists against treatments seeded in the store for the
 * signed-in doctor. The awaiting list refreshes and loads more, shows an empty view whose icon
 * retries, and opens a patient's detail. The inquiry records tab lists begun cases. The
 * awaiting-plan tab is followed as far as its code goes. A signed-out user is sent to login
 * instead. Helpers locate a fragment by type, count rows without the load-more footer, and scroll
 * a position into view before reading its name.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.ui.login.LoginActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** The three lists under the main screen's tabs, and the patient a row opens. */
public class TreatmentListsTest extends MainScreenTestBase {

    @Test
    public void awaitingTreatmentListsRefreshesLoadsMoreAndOpensAPatient() {
        // addTreatments inserts each new row at the front, so the last one added, index 2, shows
        // first.
        addTreatments("0", "患者", 3);
        MainActivity main = start(MainActivity.class);
        TreatmentFragment list = fragment(main, TreatmentFragment.class);
        waitUntil("three patients", () -> rows(list.mRecyclerView) == 3);
        assertEquals("患者2", name(list.mRecyclerView, 0));

        addTreatments("0", "新患者", 7);
        pull(list.mXRefreshView, 300);
        // A pull-down refresh reloads from the top. It brings 8 of the 10 rows, and the remaining
        // 2 arrive only through load-more.
        waitUntil("the first page of ten", () -> rows(list.mRecyclerView) == 8);
        list.mRecyclerView.scrollToPosition(list.mRecyclerView.getAdapter().getItemCount() - 1);
        idle();
        // A negative pull at the bottom of the list asks for the next page, which is why the list
        // is scrolled to its end first.
        pull(list.mXRefreshView, -300);
        waitUntil("the second page", () -> rows(list.mRecyclerView) == 10);

        list.mRecyclerView.scrollToPosition(0);
        idle();
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.treatment_list_item_reply_patients_text_view).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TreatmentPatientDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The top row is now the last one added from the second batch, index 6.
        assertEquals("新患者6", ((TreatmentBean) detail.getParcelableExtra("TreatmentBean")).getMemberName());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndItsIconRetries() {
        MainActivity main = start(MainActivity.class);
        TreatmentFragment list = fragment(main, TreatmentFragment.class);
        waitUntil("the empty view", () -> list.emptyDataParentLL.getVisibility() == View.VISIBLE);
        // The main looper's clock is advanced two seconds before the retry tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        addTreatments("0", "患者", 1);
        list.emptyDataIconIV.performClick();
        waitUntil("the patient", () -> rows(list.mRecyclerView) == 1);
        assertEquals(View.GONE, list.emptyDataParentLL.getVisibility());
    }

    @Test
    public void signedOutDoctorIsSentToLogin() {
        // Deleting the stored user leaves the main screen with no signed-in doctor.
        SQLite.select().from(UserBean.class).querySingle().delete();
        MainActivity main = start(MainActivity.class);
        waitUntil("the login hint", () -> text(R.string.please_login_first).equals(latestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inquiryRecordsListOnTheirTabAndOpenOne() {
        // Treatments marked "1" belong on the inquiry records tab, and those marked "0" on the
        // awaiting tab.
        addTreatments("1", "复诊", 2);
        MainActivity main = start(MainActivity.class);
        InquiryRecordFragment records = fragment(main, InquiryRecordFragment.class);
        main.mViewPager.setCurrentItem(1);
        waitUntil("two records", () -> rows(records.mRecyclerView) == 2);
        records.mRecyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.treatment_list_item_reply_patients_text_view).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Because of the front insertion, position 1 holds index 0 of this batch.
        assertEquals("复诊0", ((TreatmentBean) detail.getParcelableExtra("TreatmentBean")).getMemberName());
    }

    /** The awaiting-plan list loads nothing yet: a pull adds an empty row, which opens the detail without a patient. */
    @Test
    public void awaitingPlanListGoesAsFarAsItsCode() {
        MainActivity main = start(MainActivity.class);
        WaitingCreatePlanFragment plans = fragment(main, WaitingCreatePlanFragment.class);
        main.mViewPager.setCurrentItem(2);
        idle();
        pull(plans.mXRefreshView, 300);
        waitUntil("a row", () -> rows(plans.mRecyclerView) == 1);
        plans.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TreatmentPatientDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail with no extras at all, so no patient is passed along.
        assertNull(detail.getExtras());
    }

    private void addTreatments(String begun, String name, int count) {
        synchronized (server.store()) {
            // Rows are keyed by the signed-in doctor's userId, and the list is created on first
            // use.
            List<Store.Treatment> rows = server.store().treatments.computeIfAbsent(userId, id -> new ArrayList<>());
            for (int i = 0; i < count; i++) {
                Store.Treatment treatment = new Store.Treatment();
                treatment.msId = server.store().newId();
                treatment.memberName = name + i;
                treatment.mobile = "1390000000" + i;
                treatment.isBegined = begun;
                // Inserting at index 0 reverses the order, so the last added is first in the list.
                rows.add(0, treatment);
            }
        }
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // A missing fragment fails the test here rather than passing null to the caller.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of a list, its load-more footer aside. */
    private static int rows(RecyclerView list) {
        // getAdapterItemCount counts data rows only, whereas getItemCount would also count the
        // footer.
        return ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    private static String name(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list scrolls and idles first.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.treatment_list_item_name_text_view)).getText().toString();
    }
}
