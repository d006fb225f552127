/*
 * Drives the consultation screen end to end against the store. Each test builds a case with
 * addCase and opens it through the patient detail. It then acts on the screen and checks both what
 * is shown and what the store holds. Store fields are seeded and checked inside synchronized
 * (store), because the app's network answers arrive on other threads. The message tests count on
 * inquiryWithMessages seeding exactly two messages, so a sent message makes three and a refused
 * one leaves two.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solveno.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;

/** A consultation's messages; ending the consultation with its summary, or a custom plan with its content. */
public class ConsultingTest extends CaseWorkTest {

    /**
     * Seeds a subscribe case whose chat, keyed by the case's msId, gets two messages with siteType
     * 1; computeIfAbsent keeps any chat already stored for that id and appends to it. The message
     * sent in the first test is later checked for siteType 3 instead.
     */
    private Store.Treatment inquiryWithMessages() {
        Store.Treatment treatment = addCase("subscribe");
        synchronized (store) {
            List<Store.ChatMessage> chat = store.chats.computeIfAbsent(treatment.msId, k -> new ArrayList<>());
            for (String text : new String[] {"医生您好", "最近总是头晕"}) {
                Store.ChatMessage message = new Store.ChatMessage();
                message.msgContent = text;
                message.creDt = "2026-12-01 10:00:00";
                message.siteType = 1;
                chat.add(message);
            }
        }
        return treatment;
    }

    /** The consultation as the detail's reply button opens it, its first page loaded. */
    private ConsultingActivity openConsultation(Store.Treatment treatment) {
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mReplyPatientsBut.performClick();
        ConsultingActivity consulting = follow(detail, ConsultingActivity.class);
        // Idling the main looper for two seconds lets delayed posts run before polling for the
        // last seeded message, whose appearance shows the first page has loaded.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> shownTexts(consulting.mRecyclerView).contains("最近总是头晕"));
        return consulting;
    }

    @Test
    public void earlierMessagesAreListedAndOneIsSent() {
        ConsultingActivity consulting = openConsultation(inquiryWithMessages());
        assertTrue(shownTexts(consulting.mRecyclerView).contains("医生您好"));

        consulting.mInputET.setText("按时服药，一周后复查");
        consulting.mSend.performClick();

        waitUntil(() -> shownTexts(consulting.mRecyclerView).contains("按时服药，一周后复查"));
        // The input box is expected to be empty once the send has gone through.
        assertEquals("", consulting.mInputET.getText().toString());
        synchronized (store) {
            List<Store.ChatMessage> chat = store.chats.get(consulting.treatment.getMsId());
            // Two seeded messages plus the sent one make three, and index 2 is the new one.
            assertEquals(3, chat.size());
            assertEquals(3, chat.get(2).siteType);
        }
    }

    @Test
    public void emptyMessageShowsTheHintAndSendsNothing() {
        ConsultingActivity consulting = openConsultation(inquiryWithMessages());
        // Whitespace alone counts as empty, so this send must be refused.
        consulting.mInputET.setText("  ");
        consulting.mSend.performClick();
        idle();

        // The hint is both set on the input and shown as the latest toast.
        assertEquals(consulting.getString(R.string.send_hint), consulting.mInputET.getHint().toString());
        assertEquals(consulting.getString(R.string.send_hint), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // Still only the two seeded messages, so nothing reached the store.
            assertEquals(2, store.chats.get(consulting.treatment.getMsId()).size());
        }
    }

    @Test
    public void endingTheVisitClosesTheInquiryWithItsSummary() {
        Store.Treatment treatment = inquiryWithMessages();
        ConsultingActivity consulting = openConsultation(treatment);
        consulting.mEndChat.performClick();
        SummaryManagerActivity summary = follow(consulting, SummaryManagerActivity.class);
        summary.mContentET.setText("高血压一级，建议低盐饮食");
        summary.mSubmitBut.performClick();
        // Submitting the summary asks for confirmation first; the store only changes once the
        // dialog's yes button is pressed.
        confirmDialog();

        // The end-chat button on the consultation, still open beneath, switches its label once the
        // visit has been closed.
        waitUntil(() -> consulting.mEndChat.getText().toString().equals(consulting.getString(R.string.already_end_visit_chat)));
        synchronized (store) {
            assertEquals("1", treatment.isInterrogation);
            assertEquals("高血压一级，建议低盐饮食", treatment.neatenContent);
        }
    }

    @Test
    public void theDetailsSummaryActionGivesACustomPlanItsContent() {
        // This case type is reached through the guide manager popup's summary icon rather than the
        // reply flow.
        Store.Treatment treatment = addCase("custommade");
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mGuideManagerLL.performClick();
        inPopup(detail, R.id.guide_manager_editorial_summary_iv).performClick();
        SummaryManagerActivity summary = follow(detail, SummaryManagerActivity.class);
        summary.mContentET.setText("三个月饮食与运动方案");
        summary.mSubmitBut.performClick();
        confirmDialog();

        // The saved content is polled under the store lock because it is written from a request
        // thread.
        waitUntil(() -> {
            synchronized (store) {
                return "三个月饮食与运动方案".equals(treatment.planContent);
            }
        });
        // The saved content reloads the detail, which now offers to view the plan.
        waitUntil(() -> detail.mCheckMakePlanTV.getText().toString().equals(detail.getString(R.string.check_plan)));
    }
}
