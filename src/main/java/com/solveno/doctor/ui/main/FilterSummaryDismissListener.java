/*
 * Stateless dialog click listener shared through a single eagerly created INSTANCE; each click
 * forwards the dialog and the clicked button index to the static
 * FilterSummaryActivity.onDismissClick.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class FilterSummaryDismissListener
        implements DialogInterface.OnClickListener {
    private static final FilterSummaryDismissListener INSTANCE = new FilterSummaryDismissListener();

    private FilterSummaryDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface object, int which) {
        FilterSummaryActivity.onDismissClick(object, which);
    }

}
