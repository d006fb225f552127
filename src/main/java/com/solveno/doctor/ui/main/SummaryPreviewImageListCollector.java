/*
 * Collects ImageFile values into the raw ArrayList passed to create: every call appends its
 * argument, so the list keeps arrival order and duplicates.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import rx.functions.Action1;

final class SummaryPreviewImageListCollector
  implements Action1<ImageFile>
{
  private final ArrayList list;

  private SummaryPreviewImageListCollector(ArrayList list)
  {
    this.list = list;
  }

  public static Action1<ImageFile> create(ArrayList list) {
    return new SummaryPreviewImageListCollector(list);
  }

  public void call(ImageFile arg0) {
    this.list.add(arg0);
  }
}
