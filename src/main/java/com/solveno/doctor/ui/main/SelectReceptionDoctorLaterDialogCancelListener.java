/*
 * Sends a dialog button press, both the dialog and the button index, to
 * SelectReceptionDoctorActivity's static dismissDialog.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

/**
 * Stateless dialog listener, shared as a single instance because it captures no activity or data.
 */
final class SelectReceptionDoctorLaterDialogCancelListener implements DialogInterface.OnClickListener {
  /**
   * Built once at class load; getInstance always returns this object, and the private constructor
   * forbids any other.
   */
  private static final SelectReceptionDoctorLaterDialogCancelListener instance = new SelectReceptionDoctorLaterDialogCancelListener();

  private SelectReceptionDoctorLaterDialogCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(DialogInterface p1, int p2) {
    // Only the dialog and button index are forwarded; no activity is available here.
    SelectReceptionDoctorActivity.dismissDialog(p1, p2);
  }
}
