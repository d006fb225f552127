/*
 * Acts both as the checker and as the UpdateView its UpdateModel answers. The constructor injects
 * the model through an UpdateModule holding this presenter. check() tells the callback it has
 * started and asks the model, which answers through onVersionLoaded or onVersionFailed. Each
 * answer ends in one result for the callback, which may be null.
 */
package com.solveno.doctor.ui.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.UpdateBean;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.update.module.UpdateModule;
import com.solveno.doctor.ui.update.presenter.UpdateModel;
import com.solveno.doctor.ui.update.view.UpdateView;

import javax.inject.Inject;

import app.update.CheckResult;
import app.update.UpdateChecker;

/**
 * Checks for a newer version of the app: the server's version record (adNo, the version code)
 * against the installed one. A newer one is offered in a dialog whose button opens its link; the
 * callback hears the result as an update check's status.
 */
public class UpdatePresenter implements UpdateView {

    @Inject
    UpdateModel model;

    private final Activity activity;

    private final UpdateChecker.Callback callback;

    /**
     * Injection runs inside the constructor, so model is ready before check() can be called.
     */
    public UpdatePresenter(Activity activity, UpdateChecker.Callback callback) {
        this.activity = activity;
        this.callback = callback;
        ((DaggerApplication) activity.getApplication()).getAppComponent().plus(new UpdateModule(this)).inject(this);
    }

    public void check() {
        if (callback != null) {
            callback.onStart();
        }
        model.getUpdateVersion();
    }

    @Override
    public void onVersionLoaded(final UpdateBean version) {
        // A newer version needs a strictly larger adNo: with 12 installed, a server value of 12 is
        // NO_UPDATE and 13 opens the dialog. When the package lookup fails the installed code is
        // 0, so any positive adNo counts as newer.
        if (version.getAdNo() <= installedVersionCode()) {
            deliver(CheckResult.ResultStatus.NO_UPDATE);
            return;
        }
        // The title falls back to the built-in new-version text when the server gives no name.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(version.getAdName()) ? activity.getString(R.string.update_new_version) : version.getAdName())
                .setMessage(version.getAdContent())
                .setNegativeButton(R.string.update_later, null);
        // Without a link the dialog has only the later button.
        if (!TextUtils.isEmpty(version.getLink())) {
            builder.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getLink())));
                }
            });
        }
        // No dialog is shown over a finishing activity, but the result is still HAS_UPDATE.
        if (!activity.isFinishing()) {
            builder.show();
        }
        deliver(CheckResult.ResultStatus.HAS_UPDATE);
    }

    @Override
    public void onVersionFailed(String message) {
        deliver(CheckResult.ResultStatus.FAIL);
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void deliver(CheckResult.ResultStatus status) {
        if (callback != null) {
            callback.onResult(status);
        }
    }
}
