/*
 * Drives the subclass hooks in lifecycle order: onAttach caches the context, density and screen
 * height; onCreate gets the presenter from getPresenter and attaches this fragment; onCreateView
 * inflates getLayoutId(); onViewCreated calls initViews then onViewReady; onDestroy hides loading
 * and detaches the presenter. Subclasses supply the layout and target view; the helpers add
 * loading, toasts, an error view that replaces the target view, keyboard hiding and money
 * formatting.
 */
package com.easemob.redpacketui.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.redpacketsdk.presenter2.BaseView;

import java.util.Locale;

/**
 * Base of the red packet screens: inflates getLayoutId(), makes the presenter (createPresenter)
 * and attaches itself to it, and gives the screens their loading, toast and error views.
 */
public abstract class BaseFragment<P> extends Fragment {

    protected Context context;
    protected P presenter;
    protected float density;
    protected int screenHeight;
    private ProgressDialog loadingDialog;
    private TextView errorView;

    protected abstract int getLayoutId();

    /** The view that the error view takes the place of; null when there is none. */
    protected abstract View getTargetView();

    /** Called once the view exists, before onViewReady. */
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    /** Called once the view exists. */
    protected void onViewReady(View view, Bundle savedInstanceState) {
    }

    /** Makes this screen's presenter; null when it has none. */
    public P createPresenter() {
        return null;
    }

    /** The presenter as attachable; by default the one createPresenter makes. */
    @SuppressWarnings("unchecked")
    public BaseView getPresenter() {
        // A non-BaseView result from createPresenter throws ClassCastException here; null passes
        // through.
        return (BaseView) createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept and never cleared, so showToast and the error view still have a context after
        // detach.
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenHeight = metrics.heightPixels;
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false: the fragment manager adds the returned view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews always runs first, so onViewReady can use views it has bound.
        initViews(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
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

    public void showLoading() {
        // Without an activity there is no window for the dialog.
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

    /** Puts a message, which retries on a click, in the place of the target view, or takes it away. */
    public void showErrorView(boolean show, String message, View.OnClickListener retryListener) {
        View target = getTargetView();
        // The error view goes into the target's parent, so a target that is missing or not yet in
        // a ViewGroup makes this do nothing.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        if (errorView == null) {
            // Built once from the cached context and appended to the parent, so later calls only
            // change its text, listener and visibility.
            errorView = new TextView(context);
            ((ViewGroup) target.getParent()).addView(errorView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setText(message);
        errorView.setOnClickListener(retryListener);
        // Exactly one of the two is visible: true hides the target behind the message, false
        // brings it back and hides the message.
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        target.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        // With no focused view there is no window token to hide the keyboard from.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** An amount with two decimals: 2 gives "2.00". */
    public String formatMoney(double money) {
        // Locale.US keeps the point as separator whatever the device locale, with no grouping:
        // 1234.5 gives "1234.50".
        return String.format(Locale.US, "%.2f", money);
    }

    public FragmentManager obtainFragmentManager(Activity activity) {
        // The cast fails with ClassCastException unless the activity is a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }
}
