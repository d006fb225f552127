/*
 * Drives the referral screens against the shared store. One helper seeds extra doctor accounts,
 * and another opens the timeline through the case detail's manage popup and waits for its first
 * row. The first test seeds a past referral and expects it listed before the patient's own entry.
 * The second picks a doctor through the picker's search header, checks that the confirm dialog's
 * question fits on one line, confirms it, and expects the store to have moved the case from the
 * signed-in doctor to the chosen one. Every read or write of store holds its lock because the
 * server answers on other threads.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.solveno.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * The referral timeline of a case; referring the patient to a doctor found by name,
 * confirmed in a box that shows its whole question.
 */
public class ReferralTest extends CaseWorkTest {

    /** Another doctor, with an account and a profile on the server. */
    private String addDoctor(String name, String hospital) {
        // The lock keeps newId and both map writes together. The account id keys both users and
        // members, and the member's memberId points back to it, so the returned id finds both
        // records.
        synchronized (store) {
            Store.Account account = new Store.Account();
            account.id = store.newId();
            // The id is built into the mobile so each account gets its own number: an id of 42
            // gives 139, then 42, then 0000.
            account.mobile = "139" + account.id + "0000";
            account.userType = "3";
            store.users.put(account.id, account);
            Store.Member member = new Store.Member();
            member.id = store.newId();
            member.memberId = account.id;
            member.sickName = name;
            member.belongsHospital = hospital;
            member.postTitle = "主任医师";
            store.members.put(account.id, member);
            return account.id;
        }
    }

    /** The timeline as the detail's manage popup opens it. */
    private ReferralManagerActivity openTimeline(Store.Treatment treatment) {
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mGuideManagerLL.performClick();
        inPopup(detail, R.id.guide_manager_referral_manager_iv).performClick();
        ReferralManagerActivity timeline = follow(detail, ReferralManagerActivity.class);
        // Rows load asynchronously. Waiting for this action text means the list is filled before
        // callers read it.
        waitUntil(() -> shownTexts(timeline.mRecyclerView).contains("发起在线问诊"));
        return timeline;
    }

    @Test
    public void timelineShowsTheCasesReferralsAfterItsStart() {
        Store.Treatment treatment = addCase("subscribe");
        synchronized (store) {
            Store.Referral earlier = new Store.Referral();
            earlier.id = store.newId();
            earlier.userType = "3";
            earlier.actionName = "转诊接诊";
            earlier.userName = "钱医生";
            earlier.postTitle = "副主任医师";
            earlier.creDt = "2026-12-01 11:00:00";
            // computeIfAbsent creates the case's referral list the first time, keyed by the case's
            // msId.
            store.referrals.computeIfAbsent(treatment.msId, k -> new ArrayList<>()).add(earlier);
        }
        ReferralManagerActivity timeline = openTimeline(treatment);

        List<String> texts = shownTexts(timeline.mRecyclerView);
        assertTrue(texts.contains("钱医生"));
        assertTrue(texts.contains(treatment.memberName));
        // The seeded referral must be shown above the patient's own row, not merely be present.
        assertTrue(texts.indexOf("钱医生") < texts.indexOf(treatment.memberName));
        assertTrue(texts.contains("有病历"));
    }

    @Test
    public void patientIsReferredToTheDoctorFoundByName() {
        Store.Treatment treatment = addCase("subscribe");
        String wang = addDoctor("王医生", "市第一医院");
        addDoctor("赵医生", "市第二医院");
        ReferralManagerActivity timeline = openTimeline(treatment);
        // The first row's select button opens the doctor picker, which follow then checks by
        // class.
        timeline.mRecyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.referral_manager_list_item_select_but).performClick();
        SelectReceptionDoctorActivity doctors = follow(timeline, SelectReceptionDoctorActivity.class);
        // Waiting for the second doctor shows that the unfiltered list has loaded before the
        // search runs.
        waitUntil(() -> shownTexts(doctors.mRecyclerView).contains("赵医生"));

        // The search view lives in the list's header row, which is adapter position 0.
        SearchView search = doctors.mRecyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.search_header_search_view);
        search.setQuery("王", false);
        // Waiting for the other doctor to drop out shows the filter has been applied before the
        // remaining row is clicked.
        waitUntil(() -> !shownTexts(doctors.mRecyclerView).contains("赵医生"));
        rowWith(doctors.mRecyclerView, R.id.select_reception_doctor_list_item_name_text_view, "王医生").performClick();
        idle();
        // A Chinese character is one em wide: the whole question fits on the dialog's line.
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.doctor_dialog_title);
        // One em per character: a 16 px text size and 10 characters need 160 px, which must not
        // exceed the view width minus both paddings.
        assertTrue(question.getTextSize() * question.length() <= question.getWidth() - question.getTotalPaddingLeft() - question.getTotalPaddingRight());
        ShadowDialog.getLatestDialog().findViewById(R.id.doctor_dialog_yes_button).performClick();

        waitUntil(() -> shownTexts(timeline.mRecyclerView).contains("王医生"));
        // Confirming closes the picker as well as adding the new doctor to the timeline.
        assertTrue(doctors.isFinishing());
        synchronized (store) {
            // The case now sits in the chosen doctor's treatment list and no longer in the
            // signed-in doctor's list.
            assertTrue(store.treatments.get(wang).contains(treatment));
            assertFalse(store.treatments.get(doctorId).contains(treatment));
        }
    }
}
