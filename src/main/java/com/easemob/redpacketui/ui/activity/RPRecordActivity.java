/*
 * Requests a token under a non-cancellable loading dialog, then shows the received or the sent
 * records fragment; showSent holds the choice and a tap on the title flips it. The dialog stays up
 * until a fragment calls onRecordsLoaded, or a token error hides it.
 */
package com.easemob.redpacketui.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.TokenCallback;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.dialog.RecordFragment;
import com.easemob.redpacketui.ui.dialog.SentRecordFragment;

/**
 * The user's red packet records: received (with the Alipay account) or, with "switch_record",
 * sent; a tap on the title switches between them. Extras "user_name" and "user_avatar" head the
 * lists.
 */
public class RPRecordActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;
    private boolean showSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_activity_packet);
        // Read from the extra on every create, restarts included.
        showSent = getIntent().getBooleanExtra("switch_record", false);
        final TextView titleBar = (TextView) findViewById(R.id.title_bar);
        titleBar.setText(R.string.rp_title_record);
        // Set before the restart check, so the title toggles after recreation too.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the shown fragment with a new one of the other kind.
                showSent = !showSent;
                showRecords();
            }
        });
        if (savedInstanceState != null) {
            return;
        }
        showLoading();
        RequestManager.getInstance().requestToken(new TokenCallback() {
            @Override
            public void onSuccess() {
                showRecords();
            }

            @Override
            public void onError(String code, String message) {
                hideLoading();
                Toast.makeText(RPRecordActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRecords() {
        // A token reply can land after finish(); committing then is skipped.
        if (isFinishing()) {
            return;
        }
        String userName = getIntent().getStringExtra("user_name");
        String userAvatar = getIntent().getStringExtra("user_avatar");
        // Both kinds get the same name and avatar, either of which is null when its extra is
        // missing.
        Fragment fragment = showSent ? SentRecordFragment.newInstance(userName, userAvatar)
                : RecordFragment.newInstance(userName, userAvatar);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rp_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /** The first page is in. */
    public void onRecordsLoaded() {
        // Public so a records fragment can end the wait; after a title tap no dialog is showing,
        // and the call does nothing.
        hideLoading();
    }

    public void showLoading() {
        // One dialog is made on first use and reused.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        hideLoading();
        super.onDestroy();
    }
}
