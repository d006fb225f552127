/*
 * Runnable that calls the static FilterSummaryActivity.runFourthTask with the activity captured by
 * create, so that step can be scheduled anywhere a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummaryFourthTask
        implements Runnable {
    private final FilterSummaryActivity activity;

    private FilterSummaryFourthTask(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FilterSummaryActivity activity) {
        return new FilterSummaryFourthTask(
                activity);
    }

    @Override
    public void run() {
        FilterSummaryActivity.runFourthTask(activity);
    }
}
