/*
 * Reaches the case detail screen in three ways and checks what it shows: straight from a seeded
 * case, from a system message's detail link, and onward into the medical record. Store changes
 * made after seeding can only appear through a fresh server request. The message test also checks
 * the read flag set back on the server. The medical-record tests cover a record with photos and a
 * case with none, which shows the empty state.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.image_perview.ImagePerviewActivity;
import com.solveno.doctor.ui.message_center.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import stubs.server.Store;

/** A patient's case detail, from the awaiting list and from a system message; its medical record. */
public class PatientDetailTest extends CaseWorkTest {

    @Test
    public void awaitingListRowOpensTheInquiryAsTheServerHasIt() {
        Store.Treatment treatment = addCase("subscribe");
        // The row carries the case as listed; the detail loads it again (getMedicalInfo for an inquiry).
        TreatmentPatientDetailActivity detail = openDetail(treatment, () -> treatment.neatenContent = "血压控制良好");

        waitUntil(() -> detail.mContentTV.getText().toString().equals("血压控制良好"));
        assertEquals(treatment.memberName, detail.mNameTV.getText().toString());
        assertEquals("高血压", detail.mDiseaseTypeTV.getText().toString());
        // A subscribe case reads as an online inquiry and offers the reply action.
        assertEquals(detail.getString(R.string.online_inquiry), detail.mTreatmentType.getText().toString());
        assertEquals(View.VISIBLE, detail.mReplyPatientsLL.getVisibility());
    }

    @Test
    public void systemMessageOpensTheCustomPlanCaseAndMarksTheMessageRead() {
        Store.Treatment treatment = addCase("custommade");
        Store.PushMessage message = new Store.PushMessage();
        synchronized (store) {
            message.msgId = store.newId();
            message.msgTitle = "您有新的定制方案申请";
            message.creDt = "2026-12-01 09:40:00";
            // The message opens customApplyDetailActivity and carries the case's msId as its
            // second extra parameter, which is how the look-detail link reaches this case.
            message.appOpenType = "ACTIVITY";
            message.appOpenActivity = "customApplyDetailActivity";
            message.extParamTwo = treatment.msId;
            // Messages are keyed by doctorId; computeIfAbsent keeps any messages already stored
            // for that doctor.
            store.pushMessages.computeIfAbsent(doctorId, k -> new ArrayList<>()).add(message);
        }
        SystemMessageActivity messages = Robolectric.setupActivity(SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.header_recycler_view);
        // rowWith gives null until the list has bound a row with this title, so it is polled first
        // and then looked up again to click.
        waitUntil(() -> rowWith(list, R.id.system_message_list_item_content_title_text_view, message.msgTitle) != null);
        rowWith(list, R.id.system_message_list_item_content_title_text_view, message.msgTitle)
                .findViewById(R.id.system_message_list_item_look_detail_text_view).performClick();
        TreatmentPatientDetailActivity detail = follow(messages, TreatmentPatientDetailActivity.class);

        waitUntil(() -> detail.mNameTV.getText().toString().equals(treatment.memberName));
        assertEquals(detail.getString(R.string.custom_plan), detail.mTreatmentType.getText().toString());
        // The read flag is read under the store lock because it is cleared from a request thread.
        waitUntil(() -> {
            synchronized (store) {
                return !message.isNotRead;
            }
        });
    }

    @Test
    public void medicalRecordShowsThePatientAndOpensItsPhotos() {
        Store.Treatment treatment = addCase("subscribe");
        Store.MedicalRecord record = new Store.MedicalRecord();
        record.name = treatment.memberName;
        record.entityNameText = "原发性高血压";
        record.caseContent = "头晕三月";
        // The empty entry between the commas is skipped, so only p1 and p2 become pictures.
        record.picList = "p1,,p2";
        synchronized (store) {
            store.medicalRecords.put(treatment.msId, record);
        }
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mLookMedicalRecord.performClick();
        PerviewMedicalRecordActivity screen = follow(detail, PerviewMedicalRecordActivity.class);

        waitUntil(() -> screen.mSituationDescriptionTV.getText().toString().equals("头晕三月"));
        assertEquals("原发性高血压", screen.mDiseaseTV.getText().toString());
        assertEquals(View.GONE, screen.mEmptyDataLL.getVisibility());
        assertEquals(2, screen.mImageRecyclerView.getAdapter().getItemCount());
        // Tapping the second picture (position 1) must pass position 1 and the full list of two to
        // the preview screen.
        screen.mImageRecyclerView.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.preview_picture_list_item_big_image_view).performClick();
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePerviewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", -1));
        assertEquals(2, photos.getParcelableArrayListExtra("ImagePerview").size());
    }

    @Test
    public void patientWithoutRecordGetsTheEmptyState() {
        Store.Treatment treatment = addCase("subscribe");
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        detail.mLookMedicalRecord.performClick();
        PerviewMedicalRecordActivity screen = follow(detail, PerviewMedicalRecordActivity.class);

        waitUntil(() -> screen.mEmptyDataLL.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.un_create_medical_record), screen.mEmptyDataTitleTV.getText().toString());
        // assertFalse on VISIBLE accepts either GONE or INVISIBLE for the scroll view.
        assertFalse(screen.mXScrollView.getVisibility() == View.VISIBLE);
    }
}
