/*
 * Fills PGlobalDialog's view fields from an inflated layout and empties them again on unbind. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails when a view is
 * missing or has another type, using the quoted field name in its message. The fields are written
 * straight into the target, so they must stay visible within the package.
 */
package com.solveno.doctor.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class PGlobalDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as released.
     */
    private PGlobalDialog target;

    @UiThread
    public PGlobalDialog_ViewBinding(PGlobalDialog target, View source) {
        this.target = target;
        this.target.mStatusIM = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_status_im, "field 'mStatusIM'", ImageView.class);
        this.target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_content_text_view, "field 'mContentTextView'", TextView.class);
        this.target.mISeeBtn = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_i_see_btn, "field 'mISeeBtn'", Button.class);
        this.target.mNoBtn = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_no_button, "field 'mNoBtn'", Button.class);
        this.target.mYesBtn = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_yes_button, "field 'mYesBtn'", Button.class);
        this.target.mYesAndNoLL = Utils.findRequiredViewAsType(source, R.id.p_global_dialog_yes_and_no_ll, "field 'mYesAndNoLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PGlobalDialog target = this.target;
        // A second unbind finds the target already null and throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each field drops the target's references to views of the released layout, so
            // they can be collected with it.
            target.mStatusIM = null;
            target.mContentTextView = null;
            target.mISeeBtn = null;
            target.mNoBtn = null;
            target.mYesBtn = null;
            target.mYesAndNoLL = null;
        }
    }
}
