/*
 * Stateless dialog click listener shared as a single instance; each click hands the dialog and
 * which index to the static SubmitCertificationFragment.dismissDialog, so it keeps no fragment
 * reference.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class SubmitCertificationDialogCancelListener implements DialogInterface.OnClickListener {
  private static final SubmitCertificationDialogCancelListener instance = new SubmitCertificationDialogCancelListener();

  private SubmitCertificationDialogCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override public void onClick(DialogInterface p1, int p2) {
    SubmitCertificationFragment.dismissDialog(p1, p2);
  }
}
