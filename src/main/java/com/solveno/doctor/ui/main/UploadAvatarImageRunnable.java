/*
 * Binds an ImageFile at creation so that showUploadFailure can later run as a Runnable for exactly
 * that file. The file cannot be changed after construction.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

final class UploadAvatarImageRunnable implements Runnable {
  private final UploadAvatarFragment fragment;

  private final ImageFile imageFile;

  private UploadAvatarImageRunnable(UploadAvatarFragment fragment, ImageFile file) {
    this.fragment = fragment;
    this.imageFile = file;
  }

  public static Runnable create(UploadAvatarFragment fragment, ImageFile file) {
    return new UploadAvatarImageRunnable(fragment, file);
  }

  @Override
  public void run() {
    fragment.showUploadFailure(imageFile);
  }
}
