package com.solveno.doctor.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.solveno.doctor.ui.hx.ChatTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.update.CheckResult;
import app.update.UpdateChecker;
import stubs.server.Store;

/**
 * J59: the check against the server's version record (nothing in the app's code starts it, so
 * it runs through UpdatePresenter as the code offers it): a newer one is offered, the same is not.
 */
public class UpdateCheckTest extends ChatTestBase {

    private final List<CheckResult.ResultStatus> results = new ArrayList<>();

    private void check(Activity activity) throws Exception {
        results.clear();
        new UpdatePresenter(activity, new UpdateChecker.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(CheckResult.ResultStatus status) {
                results.add(status);
            }
        }).check();
        waitFor("the check's result", () -> !results.isEmpty());
    }

    private static void serverVersion(int versionCode) {
        synchronized (server.store()) {
            Store.Version version = new Store.Version();
            version.adName = "新版本 " + versionCode;
            version.adContent = "修复了已知问题";
            version.link = "https://download.example/doctor.apk";
            version.adNo = versionCode;
            server.store().versions.put("doctor_android", version);
        }
    }

    @Test
    public void newerVersionIsOfferedAndTheSameIsNot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;

        check(activity);
        assertEquals(List.of(CheckResult.ResultStatus.FAIL), results);

        serverVersion(installed + 1);
        check(activity);
        assertEquals(List.of(CheckResult.ResultStatus.HAS_UPDATE), results);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本 " + (installed + 1), shadowOf(offer).getTitle().toString());
        assertEquals("修复了已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/doctor.apk", download.getDataString());

        serverVersion(installed);
        check(activity);
        assertEquals(List.of(CheckResult.ResultStatus.NO_UPDATE), results);
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
