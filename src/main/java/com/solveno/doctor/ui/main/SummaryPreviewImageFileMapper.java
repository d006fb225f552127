package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Func1;

/**
 * Maps a picked image to BaseFile.isLocal(); the cast only widens ImageFile to its supertype.
 */
final class SummaryPreviewImageFileMapper
  implements Func1<ImageFile, Boolean>
{
  private static final SummaryPreviewImageFileMapper INSTANCE = new SummaryPreviewImageFileMapper();

  private SummaryPreviewImageFileMapper() {}

  public static Func1<ImageFile, Boolean> getInstance() {
    return INSTANCE;
  }

  /**
   * A null argument throws NullPointerException here, which Rx delivers to the subscriber's error
   * path.
   */
  public Boolean call(ImageFile arg0) { return ((BaseFile) arg0).isLocal(); }
}
