/*
 * Rx action that pairs a captured ImageFile with each BaseBean result and calls the activity's
 * onUploadResult, so a response is reported against the file the action was created for.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryManagerUploadResultAction implements Action1 {
  private final SummaryManagerActivity activity;

  /**
   * Fixed per instance; uploading several files needs one action per file, or results would be
   * attributed to the wrong file.
   */
  private final ImageFile file;

  private SummaryManagerUploadResultAction(SummaryManagerActivity activity, ImageFile file) {
    this.activity = activity;
    this.file = file;
  }

  public static Action1 create(SummaryManagerActivity activity, ImageFile file) {
    return new SummaryManagerUploadResultAction(activity, file);
  }

  @Override public void call(Object p1) {
    activity.onUploadResult(file, (BaseBean) p1);
  }
}
