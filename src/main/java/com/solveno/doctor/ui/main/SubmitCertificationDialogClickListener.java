/*
 * Dialog click listener tied to one SubmitCertificationFragment; a click calls onConfirmResubmit
 * with the dialog and which index. Because it needs the fragment, unlike the cancel listener, each
 * create call builds a new instance.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class SubmitCertificationDialogClickListener implements DialogInterface.OnClickListener {
  private final SubmitCertificationFragment fragment;

  private SubmitCertificationDialogClickListener(SubmitCertificationFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(SubmitCertificationFragment fragment) {
    return new SubmitCertificationDialogClickListener(fragment);
  }

  @Override public void onClick(DialogInterface p1, int p2) {
    fragment.onConfirmResubmit(p1, p2);
  }
}
