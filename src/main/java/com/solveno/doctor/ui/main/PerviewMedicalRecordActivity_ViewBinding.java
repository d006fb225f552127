/*
 * Copies views from an inflated layout into the fields of a PerviewMedicalRecordActivity, and
 * clears them again on request. The two-argument constructor does the lookups: each one finds a
 * view by resource id under the given root and stores it, cast to the field's type, in the
 * matching activity field. The one-argument constructor just supplies the window's decor view as
 * that root. unbind() then nulls the same fields. It can run only once per binding object, so an
 * instance should be bound once and unbound once.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XScrollView;
import com.solveno.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerviewMedicalRecordActivity_ViewBinding implements Unbinder {
  private PerviewMedicalRecordActivity target;

  @UiThread
  public PerviewMedicalRecordActivity_ViewBinding(PerviewMedicalRecordActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set before this constructor runs; otherwise the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerviewMedicalRecordActivity_ViewBinding(PerviewMedicalRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: if the id is missing under the source view, or the view there has
    // another type, the ButterKnife helper throws an exception naming the quoted field. No field
    // here is left null after a successful construction.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_avatar_image_view, "field 'mAvatarImageView'", CircleImageView.class);
    target.mAndMainAccountRelationTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_and_main_account_relation_text_view, "field 'mAndMainAccountRelationTV'", TextView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_name_text_view, "field 'mNameTV'", TextView.class);
    target.mBirthdayTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_birthday_text_view, "field 'mBirthdayTV'", TextView.class);
    target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_gender_text_view, "field 'mGenderTV'", TextView.class);
    target.mBloodTypeTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_blood_type_text_view, "field 'mBloodTypeTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_location_text_view, "field 'mLocationTV'", TextView.class);
    target.mDiseaseTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_disease_text_view, "field 'mDiseaseTV'", TextView.class);
    target.mStageTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_stage_text_view, "field 'mStageTV'", TextView.class);
    target.mConfirmedDateTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_confirmed_date_text_view, "field 'mConfirmedDateTV'", TextView.class);
    target.mYseNoTransferTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_yse_no_transfer_text_view, "field 'mYseNoTransferTV'", TextView.class);
    target.mPatientLL = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_patient_linear_layout, "field 'mPatientLL'", LinearLayout.class);
    target.mSituationDescriptionTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_situation_description_text_view, "field 'mSituationDescriptionTV'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_image_recycler_view, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mEmptyDataLL = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_empty_data_parent_ll, "field 'mEmptyDataLL'", LinearLayout.class);
    target.mEmptyDataIconIV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_empty_data_icon_iv, "field 'mEmptyDataIconIV'", ImageView.class);
    target.mEmptyDataTitleTV = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_empty_data_title_tv, "field 'mEmptyDataTitleTV'", TextView.class);
    target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.perview_medical_record_x_scroll_view, "field 'mXScrollView'", XScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerviewMedicalRecordActivity target = this.target;
    // Reading and clearing target first makes a second call detectable. The second call finds null
    // and throws instead of silently nulling fields of an activity that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Any code that
    // reads these fields after unbind must expect null.
    target.mBack = null;
    target.mTitle = null;
    target.mAvatarImageView = null;
    target.mAndMainAccountRelationTV = null;
    target.mNameTV = null;
    target.mBirthdayTV = null;
    target.mGenderTV = null;
    target.mBloodTypeTV = null;
    target.mLocationTV = null;
    target.mDiseaseTV = null;
    target.mStageTV = null;
    target.mConfirmedDateTV = null;
    target.mYseNoTransferTV = null;
    target.mPatientLL = null;
    target.mSituationDescriptionTV = null;
    target.mImageRecyclerView = null;
    target.mEmptyDataLL = null;
    target.mEmptyDataIconIV = null;
    target.mEmptyDataTitleTV = null;
    target.mXScrollView = null;
  }
}
