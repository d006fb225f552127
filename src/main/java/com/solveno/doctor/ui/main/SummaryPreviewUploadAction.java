/*
 * Pairs every BaseBean reaching this RxJava Action1 with the ImageFile fixed at creation, and
 * passes both to onUploadResult on the captured SummaryPerviewActivity.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SummaryPreviewUploadAction
  implements Action1<BaseBean>
{
  private final SummaryPerviewActivity activity;
  /**
   * Fixed per action, so onUploadResult receives both the response bean and the image this action
   * was created for.
   */
  private final ImageFile file;

  private SummaryPreviewUploadAction(SummaryPerviewActivity activity, ImageFile file)
  {
    this.activity = activity;
    this.file = file;
  }

  public static Action1<BaseBean> create(SummaryPerviewActivity activity, ImageFile arg1) {
    return new SummaryPreviewUploadAction(activity, arg1);
  }

  public void call(BaseBean arg0) {
    this.activity.onUploadResult(this.file, arg0);
  }
}
