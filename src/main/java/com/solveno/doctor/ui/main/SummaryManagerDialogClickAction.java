/*
 * Lets a SummaryManagerActivity method act as an Android dialog click listener: onClick hands the
 * clicked dialog and the button or item index, unchanged, to onDialogClick on the captured
 * activity.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class SummaryManagerDialogClickAction
    implements DialogInterface.OnClickListener
{
  private final SummaryManagerActivity activity;

  private SummaryManagerDialogClickAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SummaryManagerActivity activity) {
    return new SummaryManagerDialogClickAction(activity);
  }

  public void onClick(DialogInterface arg0, int arg1) {
    this.activity.onDialogClick(arg0, arg1);
  }
}
