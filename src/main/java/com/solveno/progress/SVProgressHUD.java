/*
 * Shows a rounded dark box centred over the current Activity's content, holding a spinner and an
 * optional text. The views are built once, on the first show in an Activity, and reused after
 * that. Showing adds the full-screen overlay to android.R.id.content, and dismiss removes it from
 * its parent. Outcome messages schedule dismiss on a main-looper Handler after OUTCOME_DURATION.
 * Every show and every dismiss first cancels any pending dismiss, so an earlier timer cannot close
 * a newer box.
 */
package com.solveno.progress;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A box in the middle of the screen that shows a request running (a spinner, with or without a
 * text), or the outcome of one (a text that goes away by itself).
 */
public class SVProgressHUD {

    /** How the box treats the screen behind it: with None, the screen stays usable. */
    public enum SVProgressHUDMaskType {
        None
    }

    /** How long an outcome stays on screen, in milliseconds. */
    private static final long OUTCOME_DURATION = 1500;

    private final Context context;
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread, where the view tree
     * may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single fixed Runnable instance, so removeCallbacks can cancel exactly the pending
     * auto-dismiss.
     */
    private final Runnable dismissTask = this::dismiss;
    /**
     * Null until the first show in an Activity. Once built, whether it has a parent is what
     * isShowing checks.
     */
    private FrameLayout overlay;
    private ProgressBar spinner;
    private TextView statusView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * The mask type is not read. The box shows a spinner with no text.
     */
    public void showWithMaskType(SVProgressHUDMaskType maskType) {
        showBox(null, true);
    }

    /** Shows the spinner with the text. */
    public void show(String status) {
        showBox(status, true);
    }

    public void showSuccessWithStatus(String status) {
        showBox(status, false);
        // For example, a success shown at time t is removed at t + 1500 ms unless another show or
        // dismiss cancels the timer first.
        handler.postDelayed(dismissTask, OUTCOME_DURATION);
    }

    public void showFailure(String status) {
        showBox(status, false);
        handler.postDelayed(dismissTask, OUTCOME_DURATION);
    }

    public boolean isShowing() {
        // An overlay that was removed, or never attached because the content view was missing,
        // counts as not showing.
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        // Drops a pending auto-dismiss, so it cannot fire later against a box shown after this
        // call.
        handler.removeCallbacks(dismissTask);
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void showBox(String status, boolean spinning) {
        // Cancels any pending auto-dismiss from an earlier outcome, so switching from an outcome
        // back to a spinner keeps the box up.
        handler.removeCallbacks(dismissTask);
        // Without an Activity there is no content view to attach to, so the call does nothing and
        // isShowing stays false.
        if (!(context instanceof Activity)) {
            return;
        }
        if (overlay == null) {
            createBox();
        }
        spinner.setVisibility(spinning ? View.VISIBLE : View.GONE);
        statusView.setText(status);
        // Null or empty text hides the label. That leaves only the spinner, or an empty box for an
        // outcome.
        statusView.setVisibility(status == null || status.isEmpty() ? View.GONE : View.VISIBLE);
        // If the overlay is already attached, only its contents change. Adding a view that already
        // has a parent throws IllegalStateException.
        if (!isShowing()) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(overlay, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void createBox() {
        // Sizes are in dp scaled by density. At density 2, the padding is 32 px and the corner
        // radius is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        spinner = new ProgressBar(context);
        box.addView(spinner);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        box.addView(statusView);
        // The overlay is attached at MATCH_PARENT and centres the wrap-content box inside itself.
        overlay = new FrameLayout(context);
        overlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
