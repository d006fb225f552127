/*
 * Runnable that calls the static FilterSummaryActivity.runFirstTask with the activity captured by
 * create, so that step can be scheduled anywhere a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummaryFirstTask
        implements Runnable {
    private final FilterSummaryActivity activity;

    private FilterSummaryFirstTask(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FilterSummaryActivity activity) {
        return new FilterSummaryFirstTask(
                activity);
    }

    @Override
    public void run() {
        FilterSummaryActivity.runFirstTask(activity);
    }
}
