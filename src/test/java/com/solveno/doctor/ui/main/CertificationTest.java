/*
 * Drives doctor certification through MainScreenTestBase helpers, with the status kept on the
 * member in the server store. The tests use 0 for uncertified, 1 for passed and 2 for under
 * review, and keep the application record per user. CertificationActivity holds three steps in a
 * pager. The first step's selectors open popups that pick() answers. The picture steps start an
 * image picker that pickPicture answers with a PNG it writes. The tests also check the form's
 * hints in their order, asking before a passed certification is changed, the review-status screen
 * and the expertise picker's submit button.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.solveno.doctor.R;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.Store;

/** Certification in three steps, its checks, its review status, and the expertise picker. */
public class CertificationTest extends MainScreenTestBase {

    @Test
    public void uncertifiedDoctorCertifiesInThreeSteps() throws Exception {
        // Status 0 makes the main screen show the uncertified status and a dialog, which the test
        // confirms to reach certification.
        setStatus(0);
        // Storage and camera permissions are granted before any screen starts, for the picture
        // steps later on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class);
        waitUntil("the certification prompt", () -> text(R.string.certification_status_none)
                .equals(main.mCertificationStatus.getText().toString()));
        confirmDialog();
        CertificationActivity certification = startNext(main, CertificationActivity.class);
        FillInfoFragment form = fragment(certification, FillInfoFragment.class);
        // The name field is filled from the profile after the server answers.
        waitUntil("the form filled from the profile", () -> "张医生".equals(form.mNameEV.getText().toString()));

        form.mNameEV.setText("李医生");
        form.mNameOfHospitalEV.setText("第一医院");
        // Each selector field opens a popup. Location takes two picks, the province and then its
        // city.
        form.mNameOfDepartmentEV.performClick();
        pick("外科");
        form.mJobTitleEV.performClick();
        pick("主任医师");
        form.mLocationEV.performClick();
        pick("广东省");
        pick("深圳市");
        form.mFieldOfTrainingEV.performClick();
        ExpertiseFieldActivity expertise = startNext(certification, ExpertiseFieldActivity.class);
        waitUntil("the tags", () -> find(expertise.mRecyclerView, "胃癌") != null);
        // Two tags are picked, and extra text is typed in the input field.
        click(expertise.mRecyclerView, "肺癌");
        click(expertise.mRecyclerView, "胃癌");
        expertise.mInputET.setText("慢性咳嗽");
        expertise.mSubmit.performClick();
        idle();
        // Picked tags come first in click order, then the typed text, all joined by commas.
        assertEquals("肺癌,胃癌,慢性咳嗽", form.mFieldOfTrainingEV.getText().toString());

        form.mNextStep.performClick();
        // Moving to step two means the first step was sent. The application record then holds the
        // edited name, the picked selections and the typed expertise.
        waitUntil("step two", () -> certification.mViewPager.getCurrentItem() == 1);
        Store.Application application = server.store().applications.get(userId);
        assertEquals("李医生", application.sickName);
        assertEquals("外科", application.officeName);
        assertEquals("主任医师", application.postTitle);
        assertEquals("440300", application.cityID);
        // Only the two picked tags go into diseaseKeyIds; the typed text is kept in goodat.
        assertEquals(2, application.diseaseKeyIds.size());
        assertEquals("慢性咳嗽", application.goodat);

        UploadAvatarFragment avatar = fragment(certification, UploadAvatarFragment.class);
        pickPicture(certification, avatar.mUploadAvatarIV);
        avatar.mNextStep.performClick();
        waitUntil("step three", () -> certification.mViewPager.getCurrentItem() == 2);
        // The avatar step stores its picture as a file in the store, and the application refers to
        // that file by its key.
        assertTrue(server.store().files.containsKey(server.store().applications.get(userId).photo));

        SubmitCertificationFragment certificates = fragment(certification, SubmitCertificationFragment.class);
        certificates.mJobCardCodingEV.setText("GZ-2024-001");
        certificates.mQualificationCodeEV.setText("ZG-2024-002");
        // This ID number is accepted. The one refused in the next test differs only in its last
        // character.
        certificates.mIdCardNumberEV.setText("11010519491231002X");
        pickPicture(certification, certificates.mWorkPermitIV);
        certificates.mSubmitCertification.performClick();
        waitUntil("the application under review", () -> certification.isFinishing());
        synchronized (server.store()) {
            // After the last step the member's status becomes 2, and the application holds the ID
            // number and a stored certificate picture.
            assertEquals(2, server.store().members.get(userId).certificationStatus);
            assertEquals("11010519491231002X", server.store().applications.get(userId).idCard);
            assertTrue(server.store().files.containsKey(server.store().applications.get(userId).certificatePhoto));
        }
    }

    @Test
    public void eachEmptyFieldHasItsHintInOrderAndABadIdCardIsRefused() {
        setStatus(0);
        CertificationActivity certification = start(CertificationActivity.class);
        FillInfoFragment form = fragment(certification, FillInfoFragment.class);
        waitUntil("the form filled from the profile", () -> "张医生".equals(form.mNameEV.getText().toString()));
        // Fields and hints are paired by index, in the order the form checks them.
        View[] fields = {form.mNameEV, form.mNameOfHospitalEV, form.mNameOfDepartmentEV, form.mJobTitleEV,
                form.mLocationEV, form.mFieldOfTrainingEV};
        int[] hints = {R.string.input_name_hint, R.string.input_hospital_hint, R.string.select_department_hint,
                R.string.select_job_hint, R.string.select_location_hint, R.string.select_expertise_field_hint};
        // All fields are emptied first, so the first check fails at the name.
        for (View field : fields) {
            ((android.widget.EditText) field).setText("");
        }
        // Each round expects the hint for the first empty field, then fills that field with "x" so
        // the next round fails on the next field.
        for (int i = 0; i < fields.length; i++) {
            form.submitInfo();
            assertEquals(text(hints[i]), latestToast());
            ((android.widget.EditText) fields[i]).setText("x");
        }

        // Each click on the last step gets a different hint as fields are filled, ending with the
        // ID number refusal that shows after idle().
        SubmitCertificationFragment certificates = fragment(certification, SubmitCertificationFragment.class);
        certificates.mSubmitCertification.performClick();
        assertEquals(text(R.string.select_certification_picture_hint), latestToast());
        certificates.mIdCardNumberEV.setText("110105194912310021");
        certificates.mSubmitCertification.performClick();
        assertEquals(text(R.string.job_card_coding_and_qualification_code_hint), latestToast());
        certificates.mJobCardCodingEV.setText("GZ-2024-001");
        certificates.mIdCardNumberEV.setText("");
        certificates.mSubmitCertification.performClick();
        assertEquals(text(R.string.id_card_number_hint), latestToast());
        certificates.mIdCardNumberEV.setText("110105194912310021");
        certificates.mSubmitCertification.performClick();
        idle();
        assertEquals("身份证号码校验位错误", latestToast());
        // No application is stored for the user, since every submit here was refused.
        assertNull(server.store().applications.get(userId));
    }

    /** Changing a passed certification asks first (-3); confirming sends it again, and it needs review again. */
    @Test
    public void changingAPassedCertificationAsksFirst() {
        // An application with applySta 1, so the form opens filled from it.
        Store.Application application = new Store.Application();
        application.sickName = "张医生";
        application.belongsHospital = "示例医院";
        application.officeName = "内科";
        application.postTitle = "主治医师";
        application.province = "北京市";
        application.provinceId = "110000";
        application.city = "北京市";
        application.cityID = "110100";
        application.goodat = "高血压";
        application.applySta = 1;
        synchronized (server.store()) {
            server.store().applications.put(userId, application);
        }
        CertificationActivity certification = start(CertificationActivity.class);
        FillInfoFragment form = fragment(certification, FillInfoFragment.class);
        // The expertise field is the one awaited, to know the form was filled from the
        // application.
        waitUntil("the form filled from the application", () -> "高血压".equals(form.mFieldOfTrainingEV.getText().toString()));
        form.mNextStep.performClick();
        waitUntil("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // While the dialog asks, the status on the server is still 1.
        assertEquals(1, server.store().members.get(userId).certificationStatus);

        confirmDialog();
        waitUntil("step two", () -> certification.mViewPager.getCurrentItem() == 1);
        // Confirming sends the first step again and the status drops to 0, so it needs review
        // again.
        assertEquals(0, server.store().members.get(userId).certificationStatus);
    }

    @Test
    public void statusScreenShowsTheReviewStateFromTheServer() {
        Store.Application application = new Store.Application();
        // An application under review, with the message the status screen is expected to show.
        application.applySta = 2;
        application.applyMsg = "资料已提交，等待审核";
        synchronized (server.store()) {
            server.store().applications.put(userId, application);
            // The member's status is set to 2 as well, so the main screen's header shows the same
            // review state.
            server.store().members.get(userId).certificationStatus = 2;
        }
        MainActivity main = start(MainActivity.class);
        waitUntil("the header's status", () -> text(R.string.certification_status_reviewing)
                .equals(main.mCertificationStatus.getText().toString()));
        main.mCertificationStatus.performClick();
        CertificationStatusActivity status = startNext(main, CertificationStatusActivity.class);
        waitUntil("the review state", () -> text(R.string.certification_status_reviewing)
                .equals(status.mStatusTV.getText().toString()));
        assertEquals("资料已提交，等待审核", status.mCauseTV.getText().toString());
        // The reapply button stays hidden while under review.
        assertEquals(View.GONE, status.mReapply.getVisibility());

        synchronized (server.store()) {
            // The review is turned into a failure with a cause, and the refresh button must fetch
            // it again.
            application.applySta = 3;
            application.causeInfo = "证件照片不清晰";
        }
        status.mRefresh.performClick();
        waitUntil("the failed review", () -> "证件照片不清晰".equals(status.mCauseTV.getText().toString()));
        assertEquals(text(R.string.certification_status_failed), status.mStatusTV.getText().toString());
        // After a failed review, the cause and the reapply button are shown.
        assertEquals(View.VISIBLE, status.mReapply.getVisibility());
    }

    @Test
    public void expertiseSubmitIsDisabledWhileNothingIsPicked() {
        ExpertiseFieldActivity expertise = start(ExpertiseFieldActivity.class);
        waitUntil("the tags", () -> find(expertise.mRecyclerView, "高血压") != null);
        // The submit button stays enabled only while a tag is selected or text is typed. Clicking
        // the same tag twice unselects it.
        assertFalse(expertise.mSubmit.isEnabled());
        click(expertise.mRecyclerView, "高血压");
        assertTrue(expertise.mSubmit.isEnabled());
        click(expertise.mRecyclerView, "高血压");
        assertFalse(expertise.mSubmit.isEnabled());
        expertise.mInputET.setText("失眠");
        assertTrue(expertise.mSubmit.isEnabled());
    }

    private void setStatus(int status) {
        synchronized (server.store()) {
            server.store().members.get(userId).certificationStatus = status;
        }
    }

    /** Picks the row in the selector popup on screen and confirms. */
    private static void pick(String label) {
        // The wait also needs the label in the popup, so a second pick, such as the city after the
        // province, waits for the new list.
        waitUntil("the popup with " + label, () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), label) != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), label);
        // The pick takes effect only when the popup's confirm button is clicked.
        popup.getContentView().findViewById(R.id.popup_list_confirm_button).performClick();
        idle();
    }

    /** Taps the picture, then answers the picker it starts with a new picture. */
    private static void pickPicture(Activity activity, View picture) throws Exception {
        picture.performClick();
        // Any earlier activity that is not the image picker is taken off the queue, so the wait
        // ends on the picker's own request.
        waitUntil("the picker", () -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            if (next != null && !ImagePickActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivityForResult(); // a screen started before
                return false;
            }
            return next != null;
        });
        // A 40 by 40 PNG written to the cache dir serves as the picked picture.
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(file));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The result is sent back on the picker's own intent, with the picked list under
        // "ResultPickImage".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
    }

    /**
     * Returns the first fragment of the type the certification screen holds, or fails the test.
     */
    private static <T extends Fragment> T fragment(CertificationActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
