package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

/**
 * Rx consumer forwarding each ImageFile to a second activity method, separate from
 * SummaryManagerImageAction.
 */
final class SummaryManagerImageAction2 implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerImageAction2(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerImageAction2(activity);
  }

  @Override public void call(Object p1) {
    activity.appendImageId((ImageFile) p1);
  }
}
