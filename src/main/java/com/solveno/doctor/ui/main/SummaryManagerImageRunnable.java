/*
 * Binds one ImageFile to a SummaryManagerActivity so uploadImage can be invoked later through a
 * Runnable; each run calls it again with the same file, so running twice uploads twice.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

final class SummaryManagerImageRunnable
implements Runnable
{
  private final SummaryManagerActivity activity;
  private final ImageFile file;

  private SummaryManagerImageRunnable(SummaryManagerActivity activity, ImageFile file)
    {
    this.activity = activity;
    this.file = file; }

  public static Runnable create(SummaryManagerActivity activity, ImageFile file) {
    return new SummaryManagerImageRunnable(activity, file);
  }

  public void run() {
    this.activity.uploadImage(this.file);
  }
}
