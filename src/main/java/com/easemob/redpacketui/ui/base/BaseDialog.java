/*
 * onCreate takes the presenter from getPresenter, which defaults to createPresenter, stores it as
 * P and attaches this dialog; onDestroy hides loading and detaches it. onAttach caches the
 * context, screen width and density for subclasses. The helpers check for a missing activity or
 * context and then do nothing instead of failing.
 */
package com.easemob.redpacketui.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketui.ui.dialog.PayTipsDialog;

/**
 * Base of the red packet dialogs: makes the presenter (createPresenter) and attaches itself to it,
 * sets the window up, and shows loading, toasts and tip dialogs.
 */
public abstract class BaseDialog<P> extends DialogFragment {

    protected Context context;
    protected P presenter;
    protected int screenWidth;
    protected float density;
    private ProgressDialog loadingDialog;

    /** Makes this dialog's presenter; null when it has none. */
    public P createPresenter() {
        return null;
    }

    /** The presenter as attachable; by default the one createPresenter makes. */
    public BaseView getPresenter() {
        // The cast fails with ClassCastException if createPresenter returns something other than a
        // BaseView; null passes through.
        return (BaseView) createPresenter();
    }

    /** The dialog's main view; null when there is none. */
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This copy is never cleared, so showToast still has a context after the dialog is
        // detached.
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseView view = getPresenter();
        // Unchecked: a presenter whose type is not P fails only where a subclass uses it as P.
        presenter = (P) view;
        if (view != null) {
            view.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        hideLoading();
        // instanceof also skips a null presenter.
        if (presenter instanceof BaseView) {
            ((BaseView) presenter).detachView(true);
        }
        super.onDestroy();
    }

    /** A dialog without title, closed only by its own buttons. */
    protected void initDialogStyle() {
        if (getDialog() != null) {
            // requestWindowFeature only takes effect before the window's content is set, so this
            // must run before the dialog's view is installed.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void showLoading() {
        // Without an activity there is no window to show the dialog in.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    /** Shows a PayTipsDialog of the given kind; the listener hears its confirm button. */
    public void showTip(int code, String message, PayTipsDialog.OnConfirmListener listener) {
        PayTipsDialog tipsDialog = PayTipsDialog.newInstance(code, message);
        tipsDialog.setListener(listener);
        if (getActivity() != null) {
            // Added through the activity's fragment manager, so the tip does not depend on this
            // dialog staying open.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Each call adds another tip under the same tag; earlier ones stay.
            transaction.add(tipsDialog, "rp_tip_dialog_tag");
            // Allows a tip after onSaveInstanceState, at the cost of it not being restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
