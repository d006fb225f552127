/*
 * Connects each view field of SummaryPerviewActivity to its view in the layout by resource id, and
 * on unbind sets all of them back to null. Every field is required, so a missing id or a view of
 * the wrong type fails as soon as the binding is built, before initView can use the field.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class SummaryPerviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null so that the bindings can only be
   * cleared once.
   */
  private SummaryPerviewActivity target;

  @UiThread
  public SummaryPerviewActivity_ViewBinding(SummaryPerviewActivity target) {
    // Uses the window's decor view as the root, so the whole content of the activity is searched
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryPerviewActivity_ViewBinding(SummaryPerviewActivity target, View source) {
    this.target = target;

    // Each lookup is given the field name so that a failure message can say which field had no
    // matching view or the wrong type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.summary_perview_avatar_image_view, "field 'mAvatarIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_name_text_view, "field 'mNameTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_age_text_view, "field 'mAgeTV'", TextView.class);
    target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_gender_text_view, "field 'mGenderTV'", TextView.class);
    target.mRelation = Utils.findRequiredViewAsType(source, R.id.summary_perview_relation_text_view, "field 'mRelation'", TextView.class);
    target.mDiseaseTypeTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_disease_type_text_view, "field 'mDiseaseTypeTV'", TextView.class);
    target.mDiseaseHistoryTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_disease_history_text_view, "field 'mDiseaseHistoryTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_content_text_view, "field 'mContentTV'", TextView.class);
    target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.summary_perview_image_recycler_view, "field 'mPictureRecyclerView'", RecyclerView.class);
    target.mConsultantExpertNameTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_cur_expert_name_text_view, "field 'mConsultantExpertNameTV'", TextView.class);
    target.mConsultantExpertJobTV = Utils.findRequiredViewAsType(source, R.id.summary_perview_cur_job_title_text_view, "field 'mConsultantExpertJobTV'", TextView.class);
    target.mSaveModificationBut = Utils.findRequiredViewAsType(source, R.id.summary_perview_save_modification_button, "field 'mSaveModificationBut'", Button.class);
    target.mCurExPertLL = Utils.findRequiredViewAsType(source, R.id.summary_perview_cur_expert_ll, "field 'mCurExPertLL'", LinearLayout.class);
    target.mTreatmentType = Utils.findRequiredViewAsType(source, R.id.summary_perview_treatment_type_text_view, "field 'mTreatmentType'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SummaryPerviewActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and the local copy is used to reach
    // the activity.
    this.target = null;

    // Every field set in the constructor is set back to null here, so any view added to the
    // activity needs a line in both places.
    target.mBack = null;
    target.mTitle = null;
    target.mAvatarIV = null;
    target.mNameTV = null;
    target.mAgeTV = null;
    target.mGenderTV = null;
    target.mRelation = null;
    target.mDiseaseTypeTV = null;
    target.mDiseaseHistoryTV = null;
    target.mContentTV = null;
    target.mPictureRecyclerView = null;
    target.mConsultantExpertNameTV = null;
    target.mConsultantExpertJobTV = null;
    target.mSaveModificationBut = null;
    target.mCurExPertLL = null;
    target.mTreatmentType = null;
  }
}
