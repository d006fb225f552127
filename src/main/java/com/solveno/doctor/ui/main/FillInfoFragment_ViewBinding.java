/*
 * Connects FillInfoFragment's eight view fields to their layout views and later clears them. The
 * constructor looks up each id in the inflated source view as the expected type, and
 * findRequiredViewAsType fails when a view is missing or of another type. unbind nulls target
 * first and then the fragment's fields, so it works once and throws IllegalStateException on a
 * second call.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class FillInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private FillInfoFragment target;

  @UiThread
  public FillInfoFragment_ViewBinding(FillInfoFragment target, View source) {
    this.target = target;

    target.mNameEV = Utils.findRequiredViewAsType(source, R.id.fill_info_name_edit_view, "field 'mNameEV'", EditText.class);
    target.mNameOfHospitalEV = Utils.findRequiredViewAsType(source, R.id.fill_info_name_of_hospital_edit_view, "field 'mNameOfHospitalEV'", EditText.class);
    target.mNameOfDepartmentEV = Utils.findRequiredViewAsType(source, R.id.fill_info_name_of_department_edit_view, "field 'mNameOfDepartmentEV'", EditText.class);
    target.mJobTitleEV = Utils.findRequiredViewAsType(source, R.id.fill_info_job_title_edit_view, "field 'mJobTitleEV'", EditText.class);
    target.mLocationEV = Utils.findRequiredViewAsType(source, R.id.fill_info_location_edit_view, "field 'mLocationEV'", EditText.class);
    target.mFieldOfTrainingEV = Utils.findRequiredViewAsType(source, R.id.fill_info_field_of_training_edit_view, "field 'mFieldOfTrainingEV'", EditText.class);
    target.mDeskPhoneEV = Utils.findRequiredViewAsType(source, R.id.fill_info_desk_phone_edit_view, "field 'mDeskPhoneEV'", EditText.class);
    target.mNextStep = Utils.findRequiredViewAsType(source, R.id.fill_info_next_step_button, "field 'mNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInfoFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field of the fragment becomes null, so fragment code must not touch these
    // views after unbind.
    target.mNameEV = null;
    target.mNameOfHospitalEV = null;
    target.mNameOfDepartmentEV = null;
    target.mJobTitleEV = null;
    target.mLocationEV = null;
    target.mFieldOfTrainingEV = null;
    target.mDeskPhoneEV = null;
    target.mNextStep = null;
  }
}
