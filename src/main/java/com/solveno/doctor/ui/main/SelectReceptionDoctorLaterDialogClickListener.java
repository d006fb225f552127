/*
 * Calls onReferralConfirmAgain on the SelectReceptionDoctorActivity given to create whenever a
 * button of the dialog is pressed; create is the only way to build one, as the constructor is
 * private.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;

/**
 * Dialog click listener that binds one InquiryDoctorBean at creation, so the click acts on that
 * doctor even if the list changes later.
 */
final class SelectReceptionDoctorLaterDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Strong reference: the activity stays reachable for as long as the dialog holds this listener.
   */
  private final SelectReceptionDoctorActivity activity;

  private final InquiryDoctorBean bean;

  private SelectReceptionDoctorLaterDialogClickListener(SelectReceptionDoctorActivity activity,
      InquiryDoctorBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static DialogInterface.OnClickListener create(SelectReceptionDoctorActivity activity,
      InquiryDoctorBean bean) {
    return new SelectReceptionDoctorLaterDialogClickListener(activity, bean);
  }

  @Override public void onClick(DialogInterface p1, int p2) {
    // Passes the dialog and button index through unchanged with the captured activity and bean.
    activity.onReferralConfirmAgain(bean, p1, p2);
  }
}
