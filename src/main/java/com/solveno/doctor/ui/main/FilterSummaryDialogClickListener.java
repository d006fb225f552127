/*
 * Dialog click listener that remembers the FilterSummaryBean a dialog was built for, and on each
 * click hands that bean, the dialog and the clicked index to FilterSummaryActivity.onDialogClick.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

final class FilterSummaryDialogClickListener implements DialogInterface.OnClickListener {
    private final FilterSummaryActivity activity;

    private final FilterSummaryBean bean;

    private FilterSummaryDialogClickListener(FilterSummaryActivity activity, FilterSummaryBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static DialogInterface.OnClickListener create(FilterSummaryActivity activity,
                                                         FilterSummaryBean bean) {
        return new FilterSummaryDialogClickListener(activity, bean);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The bean comes from creation time, not from the dialog, so each bean needs its own
        // listener.
        activity.onDialogClick(bean, dialogInterface, i);
    }
}
