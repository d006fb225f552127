package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Func1;

/**
 * Stateless mapper from ImageFile to its isLocal() flag, kept as one shared instance.
 */
final class ImageFileBaseFileFunc implements Func1 {
  private static final ImageFileBaseFileFunc instance = new ImageFileBaseFileFunc();

  private ImageFileBaseFileFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object p1) {
    return ((ImageFile) p1).isLocal();
  }
}
