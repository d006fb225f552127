/*
 * Adapts Action1 to FilterSummaryActivity.onSummaryLoaded, handing each emitted FilterSummaryBean
 * to the activity captured at creation.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import rx.functions.Action1;

final class FilterSummaryActivityBeanAction implements Action1 {
    private final FilterSummaryActivity activity;

    private FilterSummaryActivityBeanAction(FilterSummaryActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FilterSummaryActivity activity) {
        return new FilterSummaryActivityBeanAction(activity);
    }

    @Override
    public void call(Object object) {
        // A null emission passes the cast, but any non-FilterSummaryBean value throws
        // ClassCastException.
        activity.onSummaryLoaded((FilterSummaryBean) object);
    }
}
