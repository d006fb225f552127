/*
 * Action1 bound to one FilterSummaryActivity by create; every emission is cast to Void and
 * forwarded with that activity to the static FilterSummaryActivity.onCompleteClick.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class FilterSummaryCompleteAction
        implements Action1 {
    private final FilterSummaryActivity activity;

    private FilterSummaryCompleteAction(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FilterSummaryActivity activity) {
        return new FilterSummaryCompleteAction(
                activity);
    }

    @Override
    public void call(Object object) {
        FilterSummaryActivity.onCompleteClick(activity, (Void) object);
    }
}
