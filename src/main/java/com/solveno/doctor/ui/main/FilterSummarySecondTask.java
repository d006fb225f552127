/*
 * Runnable that calls the static FilterSummaryActivity.runSecondTask with the activity captured by
 * create, so that step can be scheduled anywhere a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummarySecondTask
        implements Runnable {
    private final FilterSummaryActivity activity;

    private FilterSummarySecondTask(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FilterSummaryActivity activity) {
        return new FilterSummarySecondTask(
                activity);
    }

    @Override
    public void run() {
        FilterSummaryActivity.runSecondTask(activity);
    }
}
