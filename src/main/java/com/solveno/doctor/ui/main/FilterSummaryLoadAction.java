/*
 * Action1 that holds one FilterSummaryActivity and forwards every emission to the static
 * FilterSummaryActivity.onLoadClick; the value is cast to Void, so only null passes.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class FilterSummaryLoadAction
        implements Action1 {
    private final FilterSummaryActivity activity;

    private FilterSummaryLoadAction(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FilterSummaryActivity activity) {
        return new FilterSummaryLoadAction(activity);
    }

    @Override
    public void call(Object object) {
        FilterSummaryActivity.onLoadClick(activity, (Void) object);
    }
}
