/*
 * Lets an Rx stream call SummaryManagerActivity.appendImageId, casting each raw item to ImageFile
 * first, so the stream must emit only ImageFile values; any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

/**
 * Rx consumer that appends the id of each photo already on the server to the activity's image
 * ids.
 */
final class SummaryManagerImageIdAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerImageIdAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerImageIdAction(activity);
  }

  @Override public void call(Object p1) {
    activity.appendImageId((ImageFile) p1);
  }
}
