/*
 * Fills and clears InquiryRecordDetailActivity's @BindView fields. The constructor looks up each
 * id under a source view and writes the result straight into the activity's package-private
 * fields. unbind nulls those fields once and refuses a second call. ButterKnife.bind(activity) in
 * the activity's onCreate reaches this class through the one-argument constructor, so the layout
 * must already be set.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class InquiryRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; set in the constructor and nulled by unbind, which is how a
   * repeated unbind is detected.
   */
  private InquiryRecordDetailActivity target;

  @UiThread
  public InquiryRecordDetailActivity_ViewBinding(InquiryRecordDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable; before setContentView none of the ids would be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryRecordDetailActivity_ViewBinding(InquiryRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, and the quoted field name appears in that message. The first failure stops the rest,
    // leaving the later fields unset.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_image_recycler_view, "field 'mPictureRecyclerView'", RecyclerView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_avatar_image_view, "field 'mAvatarIV'", ImageView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_age_text_view, "field 'mAgeTV'", TextView.class);
    target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_gender_text_view, "field 'mGenderTV'", TextView.class);
    target.mDiseaseTypeTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_disease_type_text_view, "field 'mDiseaseTypeTV'", TextView.class);
    target.mDiseaseHistoryTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_disease_history_text_view, "field 'mDiseaseHistoryTV'", TextView.class);
    target.mChatNumberTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_chat_number_text_view, "field 'mChatNumberTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_content_text_view, "field 'mContentTV'", TextView.class);
    target.mExpertNameTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_cur_expert_name_text_view, "field 'mExpertNameTV'", TextView.class);
    target.mExpertJobTitleTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_cur_job_title_text_view, "field 'mExpertJobTitleTV'", TextView.class);
    target.mLastTimeValueTV = Utils.findRequiredViewAsType(source, R.id.patient_detail_treatment_last_time_value_text_view, "field 'mLastTimeValueTV'", TextView.class);
    target.mTreatmentLastTimeLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_treatment_last_time_ll, "field 'mTreatmentLastTimeLL'", LinearLayout.class);
    target.mChatEndTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_chat_end_text_view, "field 'mChatEndTV'", TextView.class);
    target.mCheckChatRecordTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_check_chat_record_text_view, "field 'mCheckChatRecordTV'", TextView.class);
    target.mLastTimeAndChatEndLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_treatment_last_time_and_chat_end_ll, "field 'mLastTimeAndChatEndLL'", LinearLayout.class);
    target.mCheckMakePlanTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_check_make_plan_text_view, "field 'mCheckMakePlanTV'", TextView.class);
    target.mMakePlanRL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_make_plan_rl, "field 'mMakePlanRL'", RelativeLayout.class);
    target.mReplyPatientsBut = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_reply_patients_button, "field 'mReplyPatientsBut'", Button.class);
    target.mReplyPatientsLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_reply_patients_ll, "field 'mReplyPatientsLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the fields below can still be
    // cleared through it.
    InquiryRecordDetailActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views; any later use of them, such as
    // in a delayed callback, would hit null.
    target.mBack = null;
    target.mTitle = null;
    target.mPictureRecyclerView = null;
    target.mAvatarIV = null;
    target.mAgeTV = null;
    target.mGenderTV = null;
    target.mDiseaseTypeTV = null;
    target.mDiseaseHistoryTV = null;
    target.mChatNumberTV = null;
    target.mContentTV = null;
    target.mExpertNameTV = null;
    target.mExpertJobTitleTV = null;
    target.mLastTimeValueTV = null;
    target.mTreatmentLastTimeLL = null;
    target.mChatEndTV = null;
    target.mCheckChatRecordTV = null;
    target.mLastTimeAndChatEndLL = null;
    target.mCheckMakePlanTV = null;
    target.mMakePlanRL = null;
    target.mReplyPatientsBut = null;
    target.mReplyPatientsLL = null;
  }
}
