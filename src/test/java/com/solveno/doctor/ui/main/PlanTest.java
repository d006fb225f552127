/*
 * Exercises CreatePlanActivity for subscribe and custommade cases, opened from the detail's plan
 * link. The save button (mRightTV) leaves planEditStatus "0" and no planDate. The publish button
 * (mPushService) gives status "1" and sets planDate. Tests wait for the activity to finish, then
 * inspect the store under its lock. planOf seeds an existing plan so both modes can be checked: a
 * published plan as read-only text, a draft reloaded into the editor.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solveno.doctor.R;

import org.junit.Test;

import stubs.server.Store;

/** Creating a case's plan (save, and save and publish); a published plan read-only, a draft edited. */
public class PlanTest extends CaseWorkTest {

    /** The plan screen as the detail's plan link opens it. */
    private CreatePlanActivity openPlan(Store.Treatment treatment) {
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mCheckMakePlanTV.performClick();
        return follow(detail, CreatePlanActivity.class);
    }

    /**
     * Seeds a plan keyed by the case's msId, with the same text in both content and planContent,
     * and mirrors the text and publish date on the treatment. Published gives status "1" and a
     * planDate, draft gives "0" and none.
     */
    private Store.Plan planOf(Store.Treatment treatment, String content, boolean published) {
        synchronized (store) {
            Store.Plan plan = new Store.Plan();
            plan.id = treatment.msId;
            plan.content = content;
            plan.planContent = content;
            plan.planEditStatus = published ? "1" : "0";
            store.plans.put(plan.id, plan);
            treatment.planContent = content;
            treatment.planDate = published ? "2026-12-02 10:00:00" : null;
            return plan;
        }
    }

    @Test
    public void newInquiryPlanIsSavedAsADraft() {
        Store.Treatment treatment = addCase("subscribe");
        CreatePlanActivity plan = openPlan(treatment);
        // A new plan's editor starts with a template beginning with the expertise label, which the
        // test then overwrites.
        assertTrue(plan.mDetailEdittext.getText().toString().startsWith("擅长医术："));
        plan.mDetailEdittext.setText("每日步行三十分钟，低盐饮食");
        plan.mRightTV.performClick();

        // The screen finishing is the sign that the save request has completed.
        waitUntil(plan::isFinishing);
        synchronized (store) {
            Store.Plan saved = store.plans.get(treatment.msId);
            assertEquals("每日步行三十分钟，低盐饮食", saved.content);
            assertEquals("0", saved.planEditStatus);
            // A saved draft carries no publish date.
            assertNull(treatment.planDate);
        }
    }

    @Test
    public void newInquiryPlanIsSavedAndPublished() {
        Store.Treatment treatment = addCase("subscribe");
        CreatePlanActivity plan = openPlan(treatment);
        plan.mDetailEdittext.setText("每日步行三十分钟，低盐饮食");
        plan.mPushService.performClick();

        waitUntil(plan::isFinishing);
        synchronized (store) {
            assertEquals("1", store.plans.get(treatment.msId).planEditStatus);
            assertNotNull(treatment.planDate);
        }
    }

    @Test
    public void newCustomPlanIsSavedAndPublished() {
        Store.Treatment treatment = addCase("custommade");
        CreatePlanActivity plan = openPlan(treatment);
        plan.mDetailEdittext.setText("三个月康复计划");
        plan.mPushService.performClick();

        waitUntil(plan::isFinishing);
        synchronized (store) {
            // A custom plan is checked through planContent, where the inquiry draft tests check
            // content.
            assertEquals("三个月康复计划", store.plans.get(treatment.msId).planContent);
            assertNotNull(treatment.planDate);
        }
    }

    @Test
    public void publishedPlanIsShownReadOnly() {
        Store.Treatment treatment = addCase("subscribe");
        planOf(treatment, "每日步行三十分钟", true);
        CreatePlanActivity plan = openPlan(treatment);

        waitUntil(() -> plan.mDetailText.getText().toString().equals("每日步行三十分钟"));
        // In read-only mode the editor and both action buttons are hidden.
        assertEquals(View.GONE, plan.mDetailEdittext.getVisibility());
        assertEquals(View.GONE, plan.mRightTV.getVisibility());
        assertEquals(View.GONE, plan.mPushService.getVisibility());
    }

    @Test
    public void publishedCustomPlanShowsItsReviewRemarks() {
        Store.Treatment treatment = addCase("custommade");
        Store.Plan published = planOf(treatment, "三个月康复计划", true);
        synchronized (store) {
            published.planCheckFailMsg = "请补充用药说明";
        }
        CreatePlanActivity plan = openPlan(treatment);

        waitUntil(() -> plan.mDetailText.getText().toString().equals("三个月康复计划"));
        // The server's planCheckFailMsg follows the fixed review-remark prefix, and the second
        // remark view stays hidden.
        assertEquals("方案审核备注：请补充用药说明", plan.mExpertDetailTV.getText().toString());
        assertEquals(View.GONE, plan.mExpertDetailTV2.getVisibility());
    }

    @Test
    public void draftPlanIsEditedAndSaved() {
        Store.Treatment treatment = addCase("subscribe");
        Store.Plan draft = planOf(treatment, "每日步行三十分钟", false);
        CreatePlanActivity plan = openPlan(treatment);

        waitUntil(() -> plan.mDetailEdittext.getText().toString().equals("每日步行三十分钟"));
        plan.mDetailEdittext.setText("每日步行一小时");
        plan.mRightTV.performClick();

        waitUntil(plan::isFinishing);
        synchronized (store) {
            // The edit overwrites the same Plan object planOf stored, and it stays a draft.
            assertEquals("每日步行一小时", draft.content);
            assertEquals("0", draft.planEditStatus);
        }
    }

    @Test
    public void backFromTheSavedPlanTheCaseOpensIt() throws InterruptedException {
        Store.Treatment treatment = addCase("subscribe");
        CreatePlanActivity plan = openPlan(treatment);
        // The detail is paused and stopped by hand, as it would be behind the plan screen, so the
        // restart and resume below act out the return to it.
        detailScreen.pause().stop();
        plan.mDetailEdittext.setText("每日步行三十分钟");
        plan.mRightTV.performClick();
        waitUntil(plan::isFinishing);

        detailScreen.restart().resume();
        TreatmentPatientDetailActivity detail = detailScreen.get();
        // After the return, the plan link reads the check-plan label, which shows the detail
        // reloaded the case.
        waitUntil(() -> detail.getString(R.string.check_plan).equals(detail.mCheckMakePlanTV.getText().toString()));
        // Taps on the plan link within two seconds of the last one are ignored.
        Thread.sleep(2100);
        detail.mCheckMakePlanTV.performClick();
        CreatePlanActivity saved = follow(detail, CreatePlanActivity.class);
        // The saved draft, not a new template, is loaded into the editor.
        waitUntil(() -> saved.mDetailEdittext.getText().toString().equals("每日步行三十分钟"));
    }

    @Test
    public void customDraftReopensInTheEditor() {
        Store.Treatment treatment = addCase("custommade");
        planOf(treatment, "三个月康复计划", false);
        CreatePlanActivity plan = openPlan(treatment);

        // Unlike a published plan, a custom draft comes back in the editable box rather than the
        // read-only text.
        waitUntil(() -> plan.mDetailEdittext.getText().toString().equals("三个月康复计划"));
    }
}
