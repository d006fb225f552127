/*
 * Forwards each ImageFile received by this RxJava Action1 to onImageRemoved on the
 * SummaryPerviewActivity given to create, the counterpart of the onImageSelected route in
 * SummaryPreviewImageAction.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryPreviewImageConsumer
  implements Action1<ImageFile>
{
  private final SummaryPerviewActivity activity;

  private SummaryPreviewImageConsumer(SummaryPerviewActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<ImageFile> create(SummaryPerviewActivity activity) {
    return new SummaryPreviewImageConsumer(activity);
  }

  public void call(ImageFile arg0) {
    this.activity.onImageRemoved(arg0);
  }
}
