/*
 * Sets the server's version record before starting MainActivity, then inspects the latest
 * AlertDialog and the started intent, with RxJava's io scheduler swapped so the check finishes
 * inside start.
 */
package com.solveno.doctor.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.main.MainScreenTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.server.Store;

/**
 * The app's start checks the server's version record against the installed version (1): a
 * newer one is offered and its button opens the download, the installed one is not offered.
 */
public class UpdateCheckTest extends MainScreenTestBase {

    /** The requests run as they are made, so the check has answered once the screen has started. */
    @Before
    public void requestsAtOnce() {
        // Replaces the io scheduler for every request with immediate execution on the calling
        // thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void requestsOffTheMainThread() {
        // Restores RxJava's default schedulers so later tests get background requests again.
        RxJavaHooks.reset();
    }

    private static void serverVersion(int versionCode) {
        synchronized (server.store()) {
            Store.Version version = new Store.Version();
            version.adName = "新版本 " + versionCode;
            version.adContent = "修复了已知问题";
            version.link = "https://download.example/doctor.apk";
            // adNo is the number compared with the installed version; the record is stored under
            // doctor_android, replacing any previous one.
            version.adNo = versionCode;
            server.store().versions.put("doctor_android", version);
        }
    }

    @Test
    public void startOffersANewerVersionAndNotTheInstalledOne() {
        serverVersion(2);
        MainActivity main = start(MainActivity.class);
        // The newest dialog shown is the offer; its title and message come straight from the
        // record.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本 2", shadowOf(offer).getTitle().toString());
        assertEquals("修复了已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/doctor.apk", download.getDataString());

        serverVersion(1);
        start(MainActivity.class);
        // Still the same dialog: starting with version 1 showed no new one.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }
}
