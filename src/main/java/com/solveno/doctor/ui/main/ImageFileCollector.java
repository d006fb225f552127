/*
 * Rx action that appends each ImageFile it receives to the list given at creation, so a stream's
 * items are gathered into that caller-owned list.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import rx.functions.Action1;

final class ImageFileCollector implements Action1 {
  private final ArrayList list;

  private ImageFileCollector(ArrayList list) {
    this.list = list;
  }

  public static Action1 create(ArrayList list) {
    return new ImageFileCollector(list);
  }

  @Override public void call(Object p1) {
    list.add((ImageFile) p1);
  }
}
