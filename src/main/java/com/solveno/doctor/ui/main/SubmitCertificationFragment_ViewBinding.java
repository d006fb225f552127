/*
 * Binds the six view fields of SubmitCertificationFragment by resource id when constructed, and
 * sets them back to null on unbind. ButterKnife.bind in the fragment's onCreateView returns this
 * binder, which is stored as the fragment's unbinder.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class SubmitCertificationFragment_ViewBinding implements Unbinder {
  private SubmitCertificationFragment target;

  @UiThread
  public SubmitCertificationFragment_ViewBinding(SubmitCertificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error.
    target.mWorkPermitIV = Utils.findRequiredViewAsType(source, R.id.submit_certification_work_permit_image_view, "field 'mWorkPermitIV'", ImageView.class);
    target.mJobCardCodingEV = Utils.findRequiredViewAsType(source, R.id.submit_certification_job_card_coding_edit_view, "field 'mJobCardCodingEV'", EditText.class);
    target.mQualificationCodeEV = Utils.findRequiredViewAsType(source, R.id.submit_certification_qualification_code_edit_view, "field 'mQualificationCodeEV'", EditText.class);
    target.mIdCardNumberEV = Utils.findRequiredViewAsType(source, R.id.submit_certification_id_card_edit_view, "field 'mIdCardNumberEV'", EditText.class);
    target.mPreStep = Utils.findRequiredViewAsType(source, R.id.submit_certification_pre_step_button, "field 'mPreStep'", Button.class);
    target.mSubmitCertification = Utils.findRequiredViewAsType(source, R.id.submit_certification_submit_certification_button, "field 'mSubmitCertification'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCertificationFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.mWorkPermitIV = null;
    target.mJobCardCodingEV = null;
    target.mQualificationCodeEV = null;
    target.mIdCardNumberEV = null;
    target.mPreStep = null;
    target.mSubmitCertification = null;
  }
}
