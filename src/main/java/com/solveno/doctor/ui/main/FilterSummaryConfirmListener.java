/*
 * Dialog click listener that captures an activity and a FilterSummaryBean at create time. On each
 * click it forwards both, along with the dialog and the button index, to the static
 * FilterSummaryActivity.call. The bean is fixed at construction, so each bean needs its own
 * listener.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

final class FilterSummaryConfirmListener
        implements DialogInterface.OnClickListener {
    private final FilterSummaryActivity activity;
    private final FilterSummaryBean bean;

    private FilterSummaryConfirmListener(FilterSummaryActivity activity
            , FilterSummaryBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(FilterSummaryActivity activity
            , FilterSummaryBean bean) {
        return new FilterSummaryConfirmListener(
                activity
                , bean);
    }

    @Override
    public void onClick(DialogInterface object, int which) {
        FilterSummaryActivity.call(activity, bean, object, which);
    }
}
