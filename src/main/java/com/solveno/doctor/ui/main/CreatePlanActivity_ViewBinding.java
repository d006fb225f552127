/*
 * Connects the eleven view fields of CreatePlanActivity to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it only
 * works after setContentView, which onCreate calls before ButterKnife.bind. Each lookup throws
 * when a view is missing or has another type, naming the field in the message. unbind can run only
 * once: it clears target first and then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatePlanActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, which sets it to null; a null target marks the bindings
     * as cleared.
     */
    private CreatePlanActivity target;

    @UiThread
    public CreatePlanActivity_ViewBinding(CreatePlanActivity target) {
        // Delegates with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePlanActivity_ViewBinding(CreatePlanActivity target, View source) {
        this.target = target;
        
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRightTV = Utils.findRequiredViewAsType(source, R.id.header_right_text_view, "field 'mRightTV'", TextView.class);
        target.mDoctorDetail = Utils.findRequiredViewAsType(source, R.id.img_doctor_detail, "field 'mDoctorDetail'", CircleImageView.class);
        target.mDoctorNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_doctorName_detail, "field 'mDoctorNameDetail'", TextView.class);
        target.mProgramDetail = Utils.findRequiredViewAsType(source, R.id.tv_program_detail, "field 'mProgramDetail'", TextView.class);
        target.mDetailEdittext = Utils.findRequiredViewAsType(source, R.id.program_detail_edittext, "field 'mDetailEdittext'", EditText.class);
        target.mDetailText = Utils.findRequiredViewAsType(source, R.id.program_detail_text, "field 'mDetailText'", TextView.class);
        target.mExpertDetailTV = Utils.findRequiredViewAsType(source, R.id.doctor_expert_detail_textView1, "field 'mExpertDetailTV'", TextView.class);
        target.mExpertDetailTV2 = Utils.findRequiredViewAsType(source, R.id.doctor_expert_detail_textView2, "field 'mExpertDetailTV2'", TextView.class);
        target.mPushService = Utils.findRequiredViewAsType(source, R.id.btn_buyPushService, "field 'mPushService'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePlanActivity target = this.target;
        // Rejects a second unbind after the fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mBack = null;
        target.mTitle = null;
        target.mRightTV = null;
        target.mDoctorDetail = null;
        target.mDoctorNameDetail = null;
        target.mProgramDetail = null;
        target.mDetailEdittext = null;
        target.mDetailText = null;
        target.mExpertDetailTV = null;
        target.mExpertDetailTV2 = null;
        target.mPushService = null;
    }
}
