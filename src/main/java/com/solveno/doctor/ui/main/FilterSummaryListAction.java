/*
 * Holds a List and, for each emitted FilterSummaryBean, calls the static
 * FilterSummaryActivity.updateList with that list and the bean.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import java.util.List;

import rx.functions.Action1;

final class FilterSummaryListAction implements Action1 {
    private final List list;

    private FilterSummaryListAction(List list) {
        this.list = list;
    }

    public static Action1 create(List list) {
        return new FilterSummaryListAction(list);
    }

    @Override
    public void call(Object object) {
        // A non-bean emission fails the cast before updateList runs.
        FilterSummaryActivity.updateList(list, (FilterSummaryBean) object);
    }
}
