/*
 * Runnable that captures a fragment and one Throwable at creation and later calls stopUploads with
 * that same error, so the error is handled when the Runnable executes rather than where it arose.
 */
package com.solveno.doctor.ui.main;

final class SubmitCertificationErrorRunnable implements Runnable {
  private final SubmitCertificationFragment fragment;

  private final Throwable error;

  private SubmitCertificationErrorRunnable(SubmitCertificationFragment fragment, Throwable error) {
    this.fragment = fragment;
    this.error = error;
  }

  public static Runnable create(SubmitCertificationFragment fragment, Throwable error) {
    return new SubmitCertificationErrorRunnable(fragment, error);
  }

  @Override public void run() {
    fragment.stopUploads(error);
  }
}
