/*
 * Runnable that calls the static FilterSummaryActivity.runThirdTask with the activity captured by
 * create, so that step can be scheduled anywhere a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummaryThirdTask
        implements Runnable {
    private final FilterSummaryActivity activity;

    private FilterSummaryThirdTask(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FilterSummaryActivity activity) {
        return new FilterSummaryThirdTask(
                activity);
    }

    @Override
    public void run() {
        FilterSummaryActivity.runThirdTask(activity);
    }
}
