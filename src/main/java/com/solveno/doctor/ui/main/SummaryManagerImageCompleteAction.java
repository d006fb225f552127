/*
 * Stateless Rx action held as one shared instance; each ImageFile item goes to the static
 * SummaryManagerActivity.access$4900, so no activity instance is captured.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryManagerImageCompleteAction implements Action1 {
  private static final SummaryManagerImageCompleteAction instance = new SummaryManagerImageCompleteAction();

  private SummaryManagerImageCompleteAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object p1) {
    SummaryManagerActivity.access$4900((ImageFile) p1);
  }
}
