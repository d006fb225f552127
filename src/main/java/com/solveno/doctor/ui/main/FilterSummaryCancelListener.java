/*
 * Stateless dialog click listener shared through one INSTANCE; each click passes the dialog and
 * the button index straight to the static FilterSummaryActivity.onCancelClick.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class FilterSummaryCancelListener
        implements DialogInterface.OnClickListener {
    private static final FilterSummaryCancelListener INSTANCE = new FilterSummaryCancelListener();

    private FilterSummaryCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface object, int which) {
        FilterSummaryActivity.onCancelClick(object, which);
    }

}
