/*
 * Runnable that remembers one fragment and one ImageFile and, when run, calls the fragment's
 * showUploadFailure for that file.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

final class SubmitCertificationFileRunnable implements Runnable {
  private final SubmitCertificationFragment fragment;

  /**
   * Fixed at creation, so each file whose failure must be shown needs its own Runnable.
   */
  private final ImageFile file;

  private SubmitCertificationFileRunnable(SubmitCertificationFragment fragment, ImageFile file) {
    this.fragment = fragment;
    this.file = file;
  }

  public static Runnable create(SubmitCertificationFragment fragment, ImageFile file) {
    return new SubmitCertificationFileRunnable(fragment, file);
  }

  @Override public void run() {
    fragment.showUploadFailure(file);
  }
}
