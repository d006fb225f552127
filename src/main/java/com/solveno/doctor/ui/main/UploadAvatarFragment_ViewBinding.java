/*
 * Binds the four views of the avatar upload layout into UploadAvatarFragment's fields, and
 * unbind() clears them again. Each lookup throws if the id is absent under source or belongs to
 * another view type, so the fragment's fields are non-null after construction.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class UploadAvatarFragment_ViewBinding implements Unbinder {
    private UploadAvatarFragment target;

    @UiThread
    public UploadAvatarFragment_ViewBinding(UploadAvatarFragment target, View source) {
        this.target = target;
        target.mUploadAvatarIV = Utils.findRequiredViewAsType(source, R.id.upload_avatar_image_view, "field 'mUploadAvatarIV'", ImageView.class);
        target.mDemand = Utils.findRequiredViewAsType(source, R.id.certification_upload_avatar_demand_hint, "field 'mDemand'", TextView.class);
        target.mPerStep = Utils.findRequiredViewAsType(source, R.id.upload_avatar_pre_step_button, "field 'mPerStep'", Button.class);
        target.mNextStep = Utils.findRequiredViewAsType(source, R.id.upload_avatar_next_step_button, "field 'mNextStep'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadAvatarFragment target = this.target;
        // A second unbind() finds target already null and throws, so it must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mUploadAvatarIV = null;
        target.mDemand = null;
        target.mPerStep = null;
        target.mNextStep = null;
    }
}
