/*
 * A centered loading dialog with a single message line, styled as ApkLoadingDialog by default,
 * that dismisses itself whenever its window loses focus.
 */
package com.solveno.doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.solveno.doctor.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        this(context, R.style.ApkLoadingDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Unlike the other constructors, this one skips initView, so no layout is set and messageView
     * stays null.
     */
    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        setContentView(R.layout.dialog_apk_loading);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        messageView = (TextView) findViewById(R.id.dialog_loading_msg_text_view);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example when another window comes in front, dismisses the loading
        // dialog.
        if (!hasFocus) {
            dismiss();
        }
    }
}
