/*
 * Binds the views of PersonalInformationActivity using Butter Knife. The constructor looks up
 * twelve required views under a root view and writes them into the activity's fields, and unbind
 * sets those fields back to null. Each binding object serves exactly one activity. It must be
 * built after the layout exists, and it can be unbound once; a second unbind throws.
 */
package com.solveno.doctor.ui.personal_information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private PersonalInformationActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is not found under source or the
        // view is not of the given class; the quoted text names the field in that message.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mPromptLL = Utils.findRequiredViewAsType(source, R.id.personal_information_prompt_title_ll, "field 'mPromptLL'", LinearLayout.class);
        target.mNameEV = Utils.findRequiredViewAsType(source, R.id.personal_information_name_edit_view, "field 'mNameEV'", EditText.class);
        target.mNameOfHospitalEV = Utils.findRequiredViewAsType(source, R.id.personal_information_name_of_hospital_edit_view, "field 'mNameOfHospitalEV'", EditText.class);
        target.mNameOfDepartmentEV = Utils.findRequiredViewAsType(source, R.id.personal_information_name_of_department_edit_view, "field 'mNameOfDepartmentEV'", EditText.class);
        target.mJobTitleEV = Utils.findRequiredViewAsType(source, R.id.personal_information_job_title_edit_view, "field 'mJobTitleEV'", EditText.class);
        target.mLocationEV = Utils.findRequiredViewAsType(source, R.id.personal_information_location_edit_view, "field 'mLocationEV'", EditText.class);
        target.mFieldOfTrainingEV = Utils.findRequiredViewAsType(source, R.id.personal_information_field_of_training_edit_view, "field 'mFieldOfTrainingEV'", EditText.class);
        target.mDeskPhoneEV = Utils.findRequiredViewAsType(source, R.id.personal_information_desk_phone_edit_view, "field 'mDeskPhoneEV'", EditText.class);
        target.mMobilePhoneEV = Utils.findRequiredViewAsType(source, R.id.personal_information_mobile_phone_edit_view, "field 'mMobilePhoneEV'", EditText.class);
        target.mSaveBut = Utils.findRequiredViewAsType(source, R.id.personal_information_save_button, "field 'mSaveBut'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the member is nulled, so the field clearing below
        // still has the activity to work on.
        PersonalInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree, so those views
        // are not held on its behalf after unbind.
        target.mBack = null;
        target.mTitle = null;
        target.mPromptLL = null;
        target.mNameEV = null;
        target.mNameOfHospitalEV = null;
        target.mNameOfDepartmentEV = null;
        target.mJobTitleEV = null;
        target.mLocationEV = null;
        target.mFieldOfTrainingEV = null;
        target.mDeskPhoneEV = null;
        target.mMobilePhoneEV = null;
        target.mSaveBut = null;
    }
}
