/*
 * Exercises the chat screen end to end against the seeded server and the IM client. It covers text
 * messages and a patient's reply, the video and file items of the extend menu, the banner shown
 * for a treatment that has not begun, the voice and video call items, and the history link. Most
 * tests open the chat through ChatTestBase.openChat, which adds a consultation to the store and
 * follows the list screen's Intent. The treatment test instead adds a treatment and opens the chat
 * on a plain Intent.
 */
package com.solveno.doctor.ui.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.webkit.WebView;
import android.widget.TextView;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;
import com.solveno.doctor.ui.web.IWebActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** The chat with a patient, its call items and its history page. */
public class ChatTest extends ChatTestBase {

    /** Two messages out in order, the patient's reply, a video from the picker, a file that is gone. */
    @Test
    public void messagesAndVideoGoOutTheReplyShowsAndAMissingFileGivesTheHint() throws Exception {
        String patient = "13900000011";
        openChat(patient, "李患者");
        waitFor("the patient's name as title", () -> viewWithText("李患者") != null);
        assertTrue(inputBar().isShown());

        send("您好，请描述一下症状");
        send("最近睡眠怎么样？");
        // sendAs delivers a message as if it came from the patient's device, addressed to the
        // doctor; it shows after the two sent texts, in arrival order.
        EMChatManager.sendAs(patient, EMMessage.createTxtSendMessage("头疼三天了", DOCTOR));
        // rows reads the first TextView of each row, so this compares the message texts oldest
        // first.
        assertEquals(List.of("您好，请描述一下症状", "最近睡眠怎么样？", "头疼三天了"), rows());

        File video = new File(app.getCacheDir(), "scan.mp4");
        // The three bytes only make the file exist; the width, height, duration and frame come
        // from the shadow's entries below.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // The frame is registered at 6000000 microseconds, the middle of the 12000 ms duration,
        // and has the same 64 by 48 size as the metadata.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 6000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Intent grid = menuItemForResult(R.string.chat_menu_video);
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        // receiveResult hands the grid's answer to the chat as onActivityResult would, with the
        // picked path under "path".
        shadowOf(chat).receiveResult(grid, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath()).putExtra("", 12));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(patient).getLastMessage();
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        assertEquals(video.getPath(), ((EMFileMessageBody) sent.getBody()).getLocalUrl());
        // A non-empty thumbnail file shows that a frame was read from the video and written out.
        assertTrue(new File(((EMFileMessageBody) sent.getBody()).getThumbnailPath()).length() > 0);
        // The video row is the fourth, after the three texts.
        assertEquals(4, rows().size());

        // Both storage permissions are granted before the file item is used in the pickFile calls
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickFile(new File(app.getCacheDir(), "gone.pdf"));
        // A missing file yields this toast and no message, as the unchanged row count below
        // confirms.
        assertEquals(app.getString(R.string.File_does_not_exist), ShadowToast.getTextOfLatestToast());
        File large = new File(app.getCacheDir(), "scan.dcm");
        try (RandomAccessFile out = new RandomAccessFile(large, "rw")) {
            // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over 10 MiB; setLength makes the
            // file that long without writing its bytes.
            out.setLength(10 * 1024 * 1024 + 1);
        }
        pickFile(large);
        assertEquals(app.getString(R.string.The_file_is_not_greater_than_10_m), ShadowToast.getTextOfLatestToast());
        // Neither rejected file added a row, so the count is still 4.
        assertEquals(4, rows().size());
        File report = new File(app.getCacheDir(), "report.pdf");
        Files.write(report.toPath(), new byte[]{1});
        pickFile(report);
        // A one-byte file passes both checks, and its row at index 4 shows the file tag followed
        // by the file's name.
        assertEquals("[文件] report.pdf", rows().get(4));
    }

    /** Taps the file item and picks the file in the picker. */
    private void pickFile(File file) throws Exception {
        // menuItemForResult drains earlier results first, so the Intent returned is the picker's
        // own.
        Intent picker = menuItemForResult(R.string.chat_menu_file);
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(new NormalFile(file));
        // The picker's answer carries the chosen files as a parcelable list under
        // "ResultPickFILE".
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
    }

    /** The consultation's state: a patient whose treatment has not begun gets the banner, not the input. */
    @Test
    public void treatmentNotYetBegunShowsTheBannerInsteadOfTheInput() throws Exception {
        String patient = "13900000005";
        // The server uses the same store, so the change is made under its lock.
        synchronized (server.store()) {
            Store.Treatment treatment = new Store.Treatment();
            treatment.mobile = patient;
            treatment.memberName = "钱患者";
            // Treatments are listed under the doctor's user id; computeIfAbsent creates that list
            // on first use.
            server.store().treatments.computeIfAbsent(server.store().userByMobile(DOCTOR).id, id -> new ArrayList<>()).add(treatment);
        }
        // Opens the chat directly on an Intent that carries only userId, without going through the
        // consultation list.
        openChat(new Intent(app, ChatActivity.class).putExtra("userId", patient));
        waitFor("the banner", () -> viewWithText("该申请还没通过审核") != null);
        assertFalse(inputBar().isShown());
    }

    /** Connected, the voice call screen opens on the patient; not connected, the hint and no screen. */
    @Test
    public void callItemsOpenTheCallScreenOnlyWhenConnected() throws Exception {
        String patient = "13900000002";
        openChat(patient, "王患者");
        viewWithText(app.getString(R.string.chat_menu_voice_call)).performClick();
        // getNextStartedActivity also removes the Intent, so the assertNull below sees only
        // screens started after this point.
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        // The default of true makes the assertion fail when the extra is missing, so the outgoing
        // call must set it to false.
        assertFalse(call.getBooleanExtra("isComingCall", true));
        VoiceCallActivity screen = Robolectric.buildActivity(VoiceCallActivity.class, call).setup().get();
        assertEquals(patient, ((TextView) screen.findViewById(R.id.call_username)).getText().toString());

        // Logging the IM client out leaves the next call item with no connection.
        EMClient.getInstance().logout(true, null);
        viewWithText(app.getString(R.string.chat_menu_video_call)).performClick();
        assertEquals(app.getString(R.string.not_connect_to_server), ShadowToast.getTextOfLatestToast());
        // When there is no connection, the toast is the only result and no screen is started.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /** The title's link opens the web screen on the history of this doctor and patient. */
    @Test
    public void historyLinkOpensTheWebPageOfThisChat() throws Exception {
        String patient = "13900000003";
        openChat(patient, "赵患者");
        viewWithText("查看聊天记录").performClick();
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(IWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The URL must end with the doctor's mobile and then the patient's mobile as query
        // parameters, in that order.
        assertTrue(url, url.endsWith("fromPhone=" + DOCTOR + "&memberPhone=" + patient));
        IWebActivity page = Robolectric.buildActivity(IWebActivity.class, web).setup().get();
        // The first WebView in the page's view tree is taken as the one that loaded the URL.
        WebView view = (WebView) viewsOf(WebView.class, page.getWindow().getDecorView()).get(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
