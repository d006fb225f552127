/*
 * Captures a FeedbackActivity and a Throwable at creation. When run, it passes that same throwable
 * to stopUploads, so the error is fixed before the runnable executes.
 */
package com.solveno.doctor.ui.settings;

final class ErrorRunnable implements Runnable {
    private final FeedbackActivity activity;
    private final java.lang.Throwable throwable;

    private ErrorRunnable(FeedbackActivity activity, java.lang.Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    public static Runnable create(FeedbackActivity activity, java.lang.Throwable throwable) {
        return new ErrorRunnable(activity, throwable);
    }

    @Override
    public void run() {
        activity.stopUploads(throwable);
    }
}
