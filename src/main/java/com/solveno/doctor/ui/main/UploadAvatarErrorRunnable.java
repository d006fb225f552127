/*
 * Captures a fragment and a Throwable so that stopUploads can run later as a plain Runnable,
 * always with the error seen at creation.
 */
package com.solveno.doctor.ui.main;

final class UploadAvatarErrorRunnable implements Runnable {
  private final UploadAvatarFragment fragment;

  private final Throwable error;

  private UploadAvatarErrorRunnable(UploadAvatarFragment fragment, Throwable e) {
    this.fragment = fragment;
    this.error = e;
  }

  public static Runnable create(UploadAvatarFragment fragment, Throwable e) {
    return new UploadAvatarErrorRunnable(fragment, e);
  }

  @Override
  public void run() {
    fragment.stopUploads(error);
  }
}
