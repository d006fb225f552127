/*
 * Stateless RxJava map step from ImageFile to String via the static
 * SummaryPerviewActivity.getImageId; one shared instance suffices because call reads no fields.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Func1;

final class SummaryPreviewImageMapper
  implements Func1<ImageFile, String>
{
  private static final SummaryPreviewImageMapper INSTANCE = new SummaryPreviewImageMapper();

  private SummaryPreviewImageMapper() {}

  public static Func1<ImageFile, String> getInstance() {
    return INSTANCE;
  }

  public String call(ImageFile arg0) { return SummaryPerviewActivity.getImageId(arg0); }
}
