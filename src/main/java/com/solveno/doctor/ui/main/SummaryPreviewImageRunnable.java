/*
 * Binds one ImageFile to a SummaryPerviewActivity so uploadImage can be invoked later through a
 * Runnable; each run calls it again with the same file, so running twice uploads twice.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

final class SummaryPreviewImageRunnable
implements Runnable
{
  private final SummaryPerviewActivity activity;
  private final ImageFile file;

  private SummaryPreviewImageRunnable(SummaryPerviewActivity activity, ImageFile file)
    {
    this.activity = activity;
    this.file = file; }

  public static Runnable create(SummaryPerviewActivity activity, ImageFile file) {
    return new SummaryPreviewImageRunnable(activity, file);
  }

  public void run() {
    this.activity.uploadImage(this.file);
  }
}
