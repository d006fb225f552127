/*
 * Forwards each ImageFile emitted to this RxJava Action1 to onImageSelected on the captured
 * SummaryPerviewActivity; SummaryPreviewImageConsumer sends the same type to onImageRemoved
 * instead.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryPreviewImageAction
  implements Action1<ImageFile>
{
  private final SummaryPerviewActivity activity;

  private SummaryPreviewImageAction(SummaryPerviewActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<ImageFile> create(SummaryPerviewActivity activity) {
    return new SummaryPreviewImageAction(activity);
  }

  public void call(ImageFile arg0) {
    this.activity.onImageSelected(arg0);
  }
}
