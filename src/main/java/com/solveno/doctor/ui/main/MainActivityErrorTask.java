/*
 * Runnable that captures a MainActivity and a Throwable at creation and, when run, calls showError
 * with that throwable, so an error can be reported later from a queued task.
 */
package com.solveno.doctor.ui.main;

final class MainActivityErrorTask implements Runnable {
    private final MainActivity activity;

    private final Throwable throwable;

    private MainActivityErrorTask(MainActivity activity, Throwable throwable) {
        this.activity = activity;
        this.throwable = throwable;
    }

    public static Runnable create(MainActivity activity, Throwable throwable) {
        return new MainActivityErrorTask(activity, throwable);
    }

    @Override
    public void run() {
        activity.showError(throwable);
    }
}
