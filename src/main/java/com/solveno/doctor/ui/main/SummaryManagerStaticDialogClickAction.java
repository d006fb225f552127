/*
 * A stateless Android dialog click listener that forwards the dialog and the clicked index to the
 * static SummaryManagerActivity.onStaticDialogClick.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class SummaryManagerStaticDialogClickAction
  implements DialogInterface.OnClickListener
{
  /**
   * One shared instance serves every dialog, which works because onClick reads no fields.
   */
  private static final SummaryManagerStaticDialogClickAction INSTANCE = new SummaryManagerStaticDialogClickAction();

  private SummaryManagerStaticDialogClickAction() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  public void onClick(DialogInterface arg0, int arg1) {
    SummaryManagerActivity.onStaticDialogClick(arg0, arg1);
  }
}
