/*
 * Exercises the case summary editor opened from the patient detail. One test saves text with two
 * picked photos. One shows the hints for an unchanged or emptied summary. Two work on the list of
 * the patient's earlier summaries, adding two chosen ones or deleting one. Helpers seed summaries
 * into the store and open the summary list only once its rows are laid out, because rowWith
 * searches among the on-screen children. The store is read and written under its lock, since the
 * server thread also touches it.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solveno.doctor.R;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubs.server.Store;

/** The case summary with its photos; choosing and deleting the patient's earlier summaries. */
public class SummaryTest extends CaseWorkTest {

    private SummaryManagerActivity openSummary(TreatmentPatientDetailActivity detail) {
        detail.mEditTV.performClick();
        return follow(detail, SummaryManagerActivity.class);
    }

    /** A photo on the device, as the picker hands it back. */
    private static ImageFile photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real 40×30 PNG is written to the cache directory so the ImageFile points at a file
        // that can be read and uploaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return new ImageFile(file);
    }

    @Test
    public void summaryWithTwoPhotosIsSavedAndTheDetailShowsIt() throws Exception {
        Store.Treatment treatment = addCase("subscribe");
        TreatmentPatientDetailActivity detail = openDetail(treatment);
        SummaryManagerActivity summary = openSummary(detail);
        summary.mContentET.setText("血压偏高，已调整用药");
        // Granting storage and camera up front lets the add-picture click start the picker
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Screens started earlier (the detail, the summary) are not the picker.
        while (shadowOf(summary).getNextStartedActivityForResult() != null) {
        }
        summary.mAddPictureTV.performClick();
        // The picker is started asynchronously, so the test waits until it is queued before taking
        // its Intent.
        waitUntil(() -> shadowOf(summary).peekNextStartedActivityForResult() != null);
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(photo("a.png"));
        picked.add(photo("b.png"));
        // The picker's result is delivered to the Intent it was started with, carrying both files
        // under the key the screen reads.
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        summary.mSubmitBut.performClick();

        // The detail changes only after the save round trip, so its text is the signal that the
        // server accepted the summary.
        waitUntil(() -> detail.mContentTV.getText().toString().equals("血压偏高，已调整用药"));
        assertEquals(2, detail.mPictureRecyclerView.getAdapter().getItemCount());
        synchronized (store) {
            assertEquals(2, treatment.neatenPhotos.size());
            // Each stored photo id must match an uploaded file, not only count as two.
            assertTrue(store.files.keySet().containsAll(treatment.neatenPhotos));
        }
    }

    @Test
    public void unchangedOrEmptySummaryShowsItsHint() {
        Store.Treatment treatment = addCase("subscribe");
        synchronized (store) {
            // Seeding the existing content means the editor opens already holding it, so
            // submitting without a change reaches the unchanged hint.
            treatment.neatenContent = "原有摘要";
        }
        SummaryManagerActivity unchanged = openSummary(openDetail(treatment));
        unchanged.mSubmitBut.performClick();
        assertEquals(unchanged.getString(R.string.edit_summary_hint3), ShadowToast.getTextOfLatestToast());

        // A second editor is built from the same Intent so the empty case starts from the stored
        // content again.
        SummaryManagerActivity emptied = Robolectric.buildActivity(SummaryManagerActivity.class, unchanged.getIntent()).setup().get();
        emptied.mContentET.setText("");
        emptied.mSubmitBut.performClick();
        assertEquals(emptied.getString(R.string.edit_summary_hint2), ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // Neither rejected submission altered what the server holds.
            assertEquals("原有摘要", treatment.neatenContent);
        }
    }

    private Store.CaseSummary addSummary(Store.Treatment treatment, String content) {
        synchronized (store) {
            Store.CaseSummary summary = new Store.CaseSummary();
            summary.id = store.newId();
            summary.caseContent = content;
            // The day comes from the store's summary count plus one, so the first three summaries
            // get days 1, 2 and 3. This gives distinct creDt values that rows can be found by.
            summary.creDt = "2026-11-0" + (store.caseSummaries.size() + 1) + " 08:00:00";
            summary.memberUserId = treatment.memberUserId;
            summary.infoType = "1";
            store.caseSummaries.add(summary);
            return summary;
        }
    }

    private FilterSummaryActivity openSummaries(SummaryManagerActivity summary, int rows) {
        summary.mChooseSummaryTV.performClick();
        FilterSummaryActivity list = follow(summary, FilterSummaryActivity.class);
        // Both counts are checked because the adapter may hold rows before they are laid out as
        // children. With rows set to 0 the condition is already true.
        waitUntil(() -> list.mRecyclerView.getAdapter().getItemCount() >= rows && list.mRecyclerView.getChildCount() >= rows);
        return list;
    }

    @Test
    public void twoChosenSummariesAreAddedToTheSummary() {
        Store.Treatment treatment = addCase("subscribe");
        Store.CaseSummary first = addSummary(treatment, "第一次问诊：头晕");
        addSummary(treatment, "第二次问诊：血压偏高");
        Store.CaseSummary third = addSummary(treatment, "第三次问诊：好转");
        SummaryManagerActivity summary = openSummary(openDetail(treatment));
        FilterSummaryActivity list = openSummaries(summary, 3);

        list.mSelectedTVFunction.performClick();
        // Rows are found by their date text, which addSummary made unique for each summary.
        rowWith(list.mRecyclerView, R.id.filter_summary_list_item_date_text_view, first.creDt)
                .findViewById(R.id.filter_summary_list_item_check_box).performClick();
        rowWith(list.mRecyclerView, R.id.filter_summary_list_item_date_text_view, third.creDt)
                .findViewById(R.id.filter_summary_list_item_check_box).performClick();
        list.mChosen.performClick();
        idle();

        // The chosen contents are joined with a newline in list order, first then third, and
        // replace the editor's text.
        assertEquals("第一次问诊：头晕\n第三次问诊：好转", summary.mContentET.getText().toString());
    }

    @Test
    public void deletingASummaryRemovesThatOne() {
        Store.Treatment treatment = addCase("subscribe");
        Store.CaseSummary first = addSummary(treatment, "第一次问诊：头晕");
        Store.CaseSummary second = addSummary(treatment, "第二次问诊：血压偏高");
        Store.CaseSummary third = addSummary(treatment, "第三次问诊：好转");
        FilterSummaryActivity list = openSummaries(openSummary(openDetail(treatment)), 3);

        // This must be pressed before a row's delete icon is used, and idle lets the icons appear.
        list.mRightFunction.performClick();
        idle();
        rowWith(list.mRecyclerView, R.id.filter_summary_list_item_date_text_view, second.creDt)
                .findViewById(R.id.filter_summary_list_item_delete_iv).performClick();
        confirmDialog();

        // The list changes only after the server deletes the summary, so the test waits for the
        // text to disappear.
        waitUntil(() -> !shownTexts(list.mRecyclerView).contains(second.caseContent));
        assertTrue(shownTexts(list.mRecyclerView).contains(first.caseContent));
        synchronized (store) {
            assertFalse(store.caseSummaries.contains(second));
            // Only the chosen summary is removed; its neighbours stay in the store.
            assertTrue(store.caseSummaries.contains(first) && store.caseSummaries.contains(third));
        }
    }

    @Test
    public void deleteOnAnEmptyListShowsTheHint() {
        // With no rows expected the wait passes at once, so the idle that follows lets the empty
        // load finish before the tap.
        FilterSummaryActivity list = openSummaries(openSummary(openDetail(addCase("subscribe"))), 0);
        idle();

        list.mRightFunction.performClick();

        assertEquals(list.getString(R.string.hj_data_empty), ShadowToast.getTextOfLatestToast());
        // On an empty list the button shows the empty-data toast and stays visible.
        assertEquals(View.VISIBLE, list.mRightFunction.getVisibility());
    }
}
