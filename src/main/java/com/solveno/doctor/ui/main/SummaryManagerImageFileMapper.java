package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Func1;

/**
 * Maps a picked image to whatever BaseFile.isLocal() returns; the cast is only a widening from ImageFile
 * to its supertype.
 */
final class SummaryManagerImageFileMapper
  implements Func1<ImageFile, Boolean>
{
  private static final SummaryManagerImageFileMapper INSTANCE = new SummaryManagerImageFileMapper();

  private SummaryManagerImageFileMapper() {}

  public static Func1<ImageFile, Boolean> getInstance() {
    return INSTANCE;
  }

  /**
   * A null argument throws NullPointerException here, which Rx delivers to the subscriber's error
   * path.
   */
  public Boolean call(ImageFile arg0) { return ((BaseFile) arg0).isLocal(); }
}
