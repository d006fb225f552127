/*
 * Binds SettingsActivity's ten view fields to views by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, while the two-argument form searches any
 * given root. Each lookup is required and typed, so a missing id or a wrong view class fails at
 * bind time, and the error message names the field.
 */
package com.solveno.doctor.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.solveno.doctor.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The whole window hierarchy is the search root, so setContentView must already have run,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mNewReceiver = Utils.findRequiredViewAsType(source, R.id.settings_new_receiver_switch_button, "field 'mNewReceiver'", SwitchButton.class);
        target.mClearCache = Utils.findRequiredViewAsType(source, R.id.settings_clear_text_view, "field 'mClearCache'", TextView.class);
        target.mModificationPassword = Utils.findRequiredViewAsType(source, R.id.settings_modification_password_text_view, "field 'mModificationPassword'", TextView.class);
        target.mClearCacheSize = Utils.findRequiredViewAsType(source, R.id.settings_clear_size_text_view, "field 'mClearCacheSize'", TextView.class);
        target.mFeedback = Utils.findRequiredViewAsType(source, R.id.settings_problem_feedback_text_view, "field 'mFeedback'", TextView.class);
        target.mPrivacyStatement = Utils.findRequiredViewAsType(source, R.id.settings_privacy_statement_text_view, "field 'mPrivacyStatement'", TextView.class);
        target.mAbout = Utils.findRequiredViewAsType(source, R.id.settings_about_text_view, "field 'mAbout'", TextView.class);
        target.mLogout = Utils.findRequiredViewAsType(source, R.id.settings_logout_text_view, "field 'mLogout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, every view field reads null, so any later use of these fields in the
        // activity would throw NullPointerException.
        target.mBack = null;
        target.mTitle = null;
        target.mNewReceiver = null;
        target.mClearCache = null;
        target.mModificationPassword = null;
        target.mClearCacheSize = null;
        target.mFeedback = null;
        target.mPrivacyStatement = null;
        target.mAbout = null;
        target.mLogout = null;
    }
}
