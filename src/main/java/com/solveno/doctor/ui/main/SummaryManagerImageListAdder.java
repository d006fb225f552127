/*
 * Appends each ImageFile emitted to this RxJava Action1 to the raw ArrayList passed to create, so
 * a stream of images accumulates in the caller's list.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import rx.functions.Action1;

final class SummaryManagerImageListAdder implements Action1<ImageFile> {
  private final ArrayList list;

  private SummaryManagerImageListAdder(ArrayList list) {
    this.list = list;
  }

  public static Action1<ImageFile> create(ArrayList list) {
    return new SummaryManagerImageListAdder(list);
  }

  public void call(ImageFile arg0) {
    this.list.add(arg0);
  }
}
