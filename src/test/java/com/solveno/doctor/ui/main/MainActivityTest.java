/*
 * Checks the main screen against the doctor that MainScreenTestBase signs in. It covers the header
 * and drawer items, the avatar flow from picker result to server upload and local DBFlow row, the
 * unread push-message count, the customer-service dial intent and the one-time guide. Tests seed
 * the server's store under its lock before starting MainActivity, then poll with waitUntil for
 * answers that arrive off the main thread. Screens opened from menu items are not run. assertOpens
 * only inspects the next intent the activity recorded.
 */
package com.solveno.doctor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.ui.invite.InviteActivity;
import com.solveno.doctor.ui.message_center.MessageManagerActivity;
import com.solveno.doctor.ui.my_income.MyIncomeActivity;
import com.solveno.doctor.ui.personal_information.PersonalInformationActivity;
import com.solveno.doctor.ui.settings.SettingsActivity;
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

/** The main screen's header, drawer, avatar, unread bell, customer service and guide. */
public class MainActivityTest extends MainScreenTestBase {

    @Test
    public void headerShowsTheDoctorAndTheDrawerOpensItsScreens() {
        MainActivity main = start(MainActivity.class);
        // Waiting for the certification status shows the profile request has answered, so the
        // name, title and hospital checks that follow read loaded values.
        waitUntil("the certification status", () -> text(R.string.certification_status_passed)
                .equals(main.mCertificationStatus.getText().toString()));
        assertEquals("张医生", main.mDoctorNameTV.getText().toString());
        // The same name must appear both in the header and in the drawer's own header.
        assertEquals("张医生", main.mNavDoctorNameTV.getText().toString());
        assertEquals("主治医师", main.mJobTV.getText().toString());
        assertEquals("示例医院", main.mHospitalNameTV.getText().toString());

        main.mMenu.performClick();
        // The drawer slides as the screen is drawn.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        waitUntil("the drawer", () -> {
            main.getWindow().getDecorView().draw(screen);
            return main.mDrawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertOpens(main, main.mNavPersonalInformationTV, PersonalInformationActivity.class.getName());
        assertOpens(main, main.mNavMyIncomeTV, MyIncomeActivity.class.getName());
        assertOpens(main, main.mNavSettingsTV, SettingsActivity.class.getName());
        assertOpens(main, main.mNavInviteTV, InviteActivity.class.getName());
        // A passed certification opens its status, not the application.
        assertOpens(main, main.mNavCertificationStatusTV, CertificationStatusActivity.class.getName());
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        // Granted on the application before MainActivity starts, so any permission check the
        // avatar action makes passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class);
        main.mAvatarIV.performClick();
        idle();
        // The avatar click shows a chooser dialog; click finds the album label in its window and
        // taps the row that listens.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.main_select_from_album));
        // The album choice starts ImagePickActivity for a result, which is never run, so the test
        // answers in its place.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());

        // A real 40 by 40 PNG in the cache directory gives the upload a readable file.
        File picture = new File(main.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(picture));
        // The picked list is handed back as an ImageFile list under the ResultPickImage key with
        // RESULT_OK.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        // The avatar-updated toast marks the end of the upload and profile update.
        waitUntil("the avatar toast", () -> text(R.string.main_avatar_updated).equals(latestToast()));

        String photoId;
        synchronized (server.store()) {
            // The member's new photoId is read under the store lock; it must name an uploaded file
            // and also be the id in the single local MemberBean row.
            photoId = server.store().members.get(userId).photoId;
        }
        assertNotNull(server.store().files.get(photoId));
        assertEquals(photoId, SQLite.select().from(MemberBean.class).querySingle().getPhotoId());
    }

    @Test
    public void bellShowsTheUnreadCountAndOpensTheMessageCentre() {
        synchronized (server.store()) {
            // put replaces any list already held for this user, so the bell counts exactly the two
            // messages added below.
            server.store().pushMessages.put(userId, new ArrayList<>());
            for (int i = 0; i < 2; i++) {
                Store.PushMessage message = new Store.PushMessage();
                message.msgId = "m" + i;
                message.msgTitle = "通知" + i;
                server.store().pushMessages.get(userId).add(message);
            }
        }
        MainActivity main = start(MainActivity.class);
        // The count view stays hidden until the count has arrived.
        waitUntil("the unread count", () -> main.mMessageBellNumber.getVisibility() == View.VISIBLE);
        assertEquals("2", main.mMessageBellNumber.getText().toString());
        assertOpens(main, main.mMessageCenterTV, MessageManagerActivity.class.getName());
    }

    @Test
    public void customerServiceCallsTheServersNumberAfterConfirming() {
        synchronized (server.store()) {
            // Both the confirm dialog's message and the dial intent must carry the number set
            // here.
            server.store().servicePhone = "4008001234";
        }
        MainActivity main = start(MainActivity.class);
        main.mNavCustomerServiceTV.performClick();
        waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message);
        assertTrue(message.getText().toString().contains("4008001234"));
        confirmDialog();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void guideShowsOnTheFirstRunOnly() {
        // The first start shows the guide and tapping it hides it; that choice persists, so a
        // second MainActivity in the same test starts with the guide hidden.
        MainActivity first = start(MainActivity.class);
        assertEquals(View.VISIBLE, first.userGuideLL.getVisibility());
        first.userGuideLL.performClick();
        idle();
        assertEquals(View.GONE, first.userGuideLL.getVisibility());

        MainActivity second = start(MainActivity.class);
        assertEquals(View.GONE, second.userGuideLL.getVisibility());
    }

    /**
     * Clicks the item, runs pending work, and checks that the activity's next recorded intent
     * targets the named class. Each call consumes one intent, so successive calls check successive
     * clicks.
     */
    private static void assertOpens(Activity activity, View item, String screen) {
        item.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started by " + item, next);
        assertEquals(screen, next.getComponent().getClassName());
    }
}
