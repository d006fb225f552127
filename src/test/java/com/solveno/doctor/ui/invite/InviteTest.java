/*
 * Checks the invitation screens against the local server. The first test seeds invitees in the
 * server store for the signed-in user and expects the list to show them in order. The second test
 * opens the QR screen from the invite screen's header and expects its code to match the store. It
 * then shares the link through a dialog and the system chooser, and expects the server to count
 * one share. Every read or write of the store holds its lock, because the server answers on other
 * threads.
 */
package com.solveno.doctor.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.ProfileTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** The members the doctor invited, the invitation QR code and sharing it. */
public class InviteTest extends ProfileTestBase {

    @Test
    public void invitedMembersAreListed() {
        // Two invitees are built from name and date pairs and put in one list, so their order in
        // the list is the order the screen must show.
        List<Store.Invitee> invitees = new ArrayList<>();
        for (String[] member : new String[][]{{"李四", "2026-12-02"}, {"王五", "2026-12-01"}}) {
            Store.Invitee invitee = new Store.Invitee();
            invitee.memberName = member[0];
            invitee.creDt = member[1];
            invitees.add(invitee);
        }
        // The whole list is put for this user at once, under the store's lock, before the screen
        // that asks for it is opened.
        synchronized (server.store()) {
            server.store().invitees.put(userId, invitees);
        }
        InviteActivity invite = fromDrawer(R.id.main_drawer_nav_item_invite_text_view, InviteActivity.class);
        RecyclerView list = invite.findViewById(R.id.header_recycler_view);
        // Waiting for row 1 rather than row 0 makes sure both rows are bound before any row is
        // read.
        waitUntil("the members", () -> rowText(list, 1, R.id.invite_list_item_name_text_view) != null);
        assertEquals("李四", rowText(list, 0, R.id.invite_list_item_name_text_view));
        // The date row shows a fixed prefix before the date, so the whole formatted text is
        // compared.
        assertEquals("注册时间：2026-12-02", rowText(list, 0, R.id.invite_list_item_reg_date_text_view));
        assertEquals("王五", rowText(list, 1, R.id.invite_list_item_name_text_view));
    }

    @Test
    public void qrCodeShowsAndSharingReachesTheShareSheetAndTheServer() {
        InviteActivity invite = fromDrawer(R.id.main_drawer_nav_item_invite_text_view, InviteActivity.class);
        click(invite, R.id.header_right_text_view);
        InviteQRActivity qr = next(invite, InviteQRActivity.class);
        // qrCode stays null until the server's answer arrives, so the test waits on it before
        // comparing it with the store.
        waitUntil("the QR code", () -> qr.qrCode != null);
        synchronized (server.store()) {
            assertEquals(server.store().qrCodes.get(userId).qrUrl, qr.qrCode.getQrUrl());
        }
        waitUntil("the QR image", () -> ((ImageView) qr.findViewById(R.id.invite_qr_image_view)).getDrawable() != null);

        click(qr, R.id.invite_qr_invite_member_text_view);
        // Item 0 of the share dialog is expected to lead to the chooser that the next started
        // activity carries.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sheet = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // The chooser intent wraps the actual send intent in EXTRA_INTENT, and that inner intent
        // holds the shared text.
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(R.string.invite_share_text, "张医生", qr.qrCode.getQrUrl()), send.getStringExtra(Intent.EXTRA_TEXT));
        // Reaching the success toast means the server has answered the share report, so the
        // counter can be read.
        waitForToast("分享成功");
        synchronized (server.store()) {
            // Exactly one share is expected, because this test shares once.
            assertEquals(Integer.valueOf(1), server.store().shares.get(userId));
        }
    }
}
