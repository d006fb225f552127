/*
 * Stateless dialog listener kept as one eagerly created shared instance. Every click goes to the
 * fragment class's static dismissDialog, so no fragment reference is held.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class FillInfoDismissClickListener implements DialogInterface.OnClickListener {
  private static final FillInfoDismissClickListener instance = new FillInfoDismissClickListener();

  private FillInfoDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    FillInfoFragment.dismissDialog(dialog, which);
  }
}
