/*
 * Runnable that defers a refreshSummary call on the FilterSummaryActivity$1 instance given at
 * creation, so the call can be queued wherever a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class FilterSummaryRefreshTask implements Runnable {
    private final FilterSummaryActivity$1 owner;

    private FilterSummaryRefreshTask(FilterSummaryActivity$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(FilterSummaryActivity$1 owner) {
        return new FilterSummaryRefreshTask(owner);
    }

    @Override
    public void run() {
        owner.refreshSummary();
    }
}
