/*
 * Rx action bound to one SummaryManagerActivity that calls uploadSelectedImage for each ImageFile
 * item, so every file a stream emits is passed on in the order it arrives.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryManagerImageAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerImageAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerImageAction(activity);
  }

  @Override public void call(Object p1) {
    activity.uploadSelectedImage((ImageFile) p1);
  }
}
