/*
 * Runnable that calls the static FilterSummaryActivity.runFifthTask with the activity captured by
 * create, so that step can be scheduled anywhere a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummaryFifthTask
        implements Runnable {
    private final FilterSummaryActivity activity;

    private FilterSummaryFifthTask(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FilterSummaryActivity activity) {
        return new FilterSummaryFifthTask(
                activity);
    }

    @Override
    public void run() {
        FilterSummaryActivity.runFifthTask(activity);
    }
}
