/*
 * Drives the feedback screen against the test server and its store. One test picks two pictures
 * through the image picker, types text and submits, then checks the newest stored feedback. The
 * other submits with no text and expects only the hint, with nothing stored.
 */
package com.solveno.doctor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.ProfileTestBase;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubs.server.Store;

/** Feedback with text and pictures. */
public class FeedbackTest extends ProfileTestBase {

    /**
     * Goes through Settings so the screen opens the way a user reaches it; next gives the
     * FeedbackActivity that the click on the feedback entry started.
     */
    private FeedbackActivity open() {
        SettingsActivity settings = fromDrawer(R.id.main_drawer_nav_item_settings_text_view, SettingsActivity.class);
        click(settings, R.id.settings_problem_feedback_text_view);
        return next(settings, FeedbackActivity.class);
    }

    /**
     * Writes a real 60×40 PNG into the app's files directory, so the ImageFile points at a file
     * the upload can read; a reused name overwrites the earlier file.
     */
    private static ImageFile picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageFile(file);
    }

    @Test
    public void textAndTwoPicturesAreSavedOnTheServer() throws IOException {
        // Granted up front so the tap below can reach the picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedbackActivity feedback = open();
        RecyclerView images = feedback.findViewById(R.id.feedback_image_recycler_view);
        // Position 0 is the tile that starts picking; idle lets the click's work run before the
        // started activity is read.
        images.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.publish_topic_picture_list_item_picture_image_view).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(picture("one.png"));
        picked.add(picture("two.png"));
        // Hands back RESULT_OK with both files under the ResultPickImage extra, the key this
        // result is read from.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        // A holder at position 2 means at least three items: the tile at 0 plus the two pictures.
        waitUntil("the two pictures", () -> images.findViewHolderForAdapterPosition(2) != null);

        ((EditText) feedback.findViewById(R.id.feedback_please_feedback_opinion_et)).setText("列表加载慢");
        click(feedback, R.id.feedback_submit_button);
        waitForToast(text(R.string.feedback_success));

        assertTrue(feedback.isFinishing());
        // Read under the store's lock so the feedback list and the files map are seen in one
        // state.
        synchronized (server.store()) {
            Store.Feedback saved = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
            assertEquals(userId, saved.userId);
            assertEquals("列表加载慢", saved.feedContent);
            // feedPicture holds the uploaded file ids joined by commas; for example "a,b" splits
            // into two ids, and each must be a key in files.
            String[] ids = saved.feedPicture.split(",");
            assertEquals(2, ids.length);
            for (String id : ids) {
                assertTrue(server.store().files.containsKey(id));
            }
        }
    }

    @Test
    public void emptyTextShowsTheHintAndSendsNothing() {
        // Counted first, since other tests may already have stored feedback; empty text must leave
        // the count unchanged.
        int before = server.store().feedbacks.size();
        FeedbackActivity feedback = open();
        click(feedback, R.id.feedback_submit_button);
        assertEquals(text(R.string.feedback_content_hint), latestToast());
        assertEquals(before, server.store().feedbacks.size());
    }
}
