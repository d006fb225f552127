/*
 * Wires the views of the patient detail screen into fields of TreatmentPatientDetailActivity and
 * later clears them. The two-argument constructor looks up each view by id under a root view,
 * checks its type and stores it on the activity. The one-argument constructor supplies the
 * activity's window decor view as that root. unbind() must follow a constructor and can run only
 * once, because it drops the activity reference and nulls every field the constructor set.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XScrollView;
import com.solveno.doctor.R;

/**
 * 术后，术前患者详情
 */

public class TreatmentPatientDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is kept so unbind() can reach those fields, and it is
     * set to null by unbind() to mark the bindings as cleared.
     */
    private TreatmentPatientDetailActivity target;

    /**
     * Uses the decor view as the search root, so any view in the activity's whole window hierarchy
     * can be found. The window must already hold the inflated layout, otherwise the required
     * lookups below fail.
     */
    @UiThread
    public TreatmentPatientDetailActivity_ViewBinding(TreatmentPatientDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which throws instead of returning
     * null when the id is missing under source or the view is not of the given class. The quoted
     * "field '...'" text names the field in that error. So once this constructor returns, every
     * field assigned here holds a non-null view of the declared type.
     */
    @UiThread
    public TreatmentPatientDetailActivity_ViewBinding(TreatmentPatientDetailActivity target, View source) {
        this.target = target;

        // The header bar, back image and title come from the layout_header and header_* ids,
        // unlike the treatment_patient_detail_* ids used for the rest of the screen.
        target.hearYL = Utils.findRequiredViewAsType(source, R.id.layout_header,"field 'hearYL'", AppBarLayout.class);

        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);

        // The scroll container is typed as XScrollView, so the layout must declare that class at
        // this id, or the type check throws.
        target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.patient_detail_x_scroll_view, "field 'mXScrollView'", XScrollView.class);

        target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_image_recycler_view, "field 'mPictureRecyclerView'", RecyclerView.class);

        target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_avatar_image_view, "field 'mAvatarIV'", ImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_name_text_view, "field 'mNameTV'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_age_text_view, "field 'mAgeTV'", TextView.class);
        target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_gender_text_view, "field 'mGenderTV'", TextView.class);

        target.mRelation = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_relation_text_view, "field 'mRelation'", TextView.class);
        target.mDiseaseTypeTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_disease_type_text_view, "field 'mDiseaseTypeTV'", TextView.class);

        target.mGuideManagerLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_guide_manager_ll, "field 'mGuideManagerLL'", LinearLayout.class);
        target.mGuideManagerArrowsIV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_guide_manager_arrows_image_view, "field 'mGuideManagerArrowsIV'", ImageView.class);
        target.mDiseaseHistoryTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_disease_history_text_view, "field 'mDiseaseHistoryTV'", TextView.class);

        target.mChatNumberTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_chat_number_text_view, "field 'mChatNumberTV'", TextView.class);
        target.mEditTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_edit_view, "field 'mEditTV'", TextView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_title_text_view, "field 'mTitleTV'", TextView.class);
        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_content_text_view, "field 'mContentTV'", TextView.class);
        target.mDateTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_date_text_view, "field 'mDateTV'", TextView.class);
        // mLastTimeValueTV is looked up by a patient_detail_* id, not a treatment_patient_detail_*
        // one. Renaming either id in the layout needs the matching change here.
        target.mLastTimeValueTV = Utils.findRequiredViewAsType(source, R.id.patient_detail_treatment_last_time_value_text_view, "field 'mLastTimeValueTV'", TextView.class);
        target.mTreatmentLastTimeLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_treatment_last_time_ll, "field 'mTreatmentLastTimeLL'", LinearLayout.class);
        target.mChatEndTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_chat_end_text_view, "field 'mChatEndTV'", TextView.class);
        target.mCheckChatRecordTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_check_chat_record_text_view, "field 'mCheckChatRecordTV'", TextView.class);
        target.mLastTimeAndChatEndLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_treatment_last_time_and_chat_end_ll, "field 'mLastTimeAndChatEndLL'", LinearLayout.class);

        target.mCheckMakePlanTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_check_make_plan_text_view, "field 'mCheckMakePlanTV'", TextView.class);
        // mMakePlanRL must be a RelativeLayout and mLookMedicalRecord a Button. Changing either id
        // to another view class in the layout makes construction throw.
        target.mMakePlanRL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_make_plan_rl, "field 'mMakePlanRL'", RelativeLayout.class);
        target.mLookMedicalRecord = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_look_medical_record_button, "field 'mLookMedicalRecord'", Button.class);

        target.mReplyPatientsBut = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_reply_patients_button, "field 'mReplyPatientsBut'", Button.class);
        target.mExpertNameTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_cur_expert_name_text_view, "field 'mExpertNameTV'", TextView.class);
        target.mExpertJobTitleTV = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_cur_job_title_text_view, "field 'mExpertJobTitleTV'", TextView.class);

        target.mReplyPatientsLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_reply_patients_ll, "field 'mReplyPatientsLL'", LinearLayout.class);
        target.mCurExPertLL = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_cur_expert_ll, "field 'mCurExPertLL'", LinearLayout.class);

        target.mTreatmentType = Utils.findRequiredViewAsType(source, R.id.treatment_patient_detail_treatment_type_text_view, "field 'mTreatmentType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TreatmentPatientDetailActivity target = this.target;
        // target is null only after an earlier unbind(), so a second call fails fast with this
        // exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is reset here. A field added to the constructor needs
        // a matching null assignment, or the activity keeps a reference to that view after
        // unbinding.
        target.hearYL = null;
        target.mBack = null;
        target.mTitle = null;

        target.mXScrollView = null;
        target.mPictureRecyclerView = null;

        target.mAvatarIV = null;
        target.mNameTV = null;
        target.mAgeTV = null;
        target.mGenderTV = null;
        target.mRelation = null;

        target.mDiseaseTypeTV = null;
        target.mGuideManagerLL = null;
        target.mGuideManagerArrowsIV = null;
        target.mDiseaseHistoryTV = null;
        target.mChatNumberTV = null;
        target.mEditTV = null;
        target.mTitleTV = null;
        target.mContentTV = null;
        target.mDateTV = null;

        target.mLastTimeValueTV = null;
        target.mTreatmentLastTimeLL = null;
        target.mChatEndTV = null;
        target.mCheckChatRecordTV = null;
        target.mLastTimeAndChatEndLL = null;

        target.mCheckMakePlanTV = null;
        target.mMakePlanRL = null;
        target.mLookMedicalRecord = null;

        target.mReplyPatientsBut = null;
        target.mExpertNameTV = null;
        target.mExpertJobTitleTV = null;

        target.mReplyPatientsLL = null;
        target.mCurExPertLL = null;
        target.mTreatmentType = null;
    }

}
