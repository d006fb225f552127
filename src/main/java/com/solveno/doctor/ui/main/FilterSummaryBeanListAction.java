/*
 * Captures a FilterSummaryBean and a List at creation, then passes both, with each emitted bean,
 * to the static FilterSummaryActivity.processSummary.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import java.util.List;

import rx.functions.Action1;

final class FilterSummaryBeanListAction implements Action1 {
    private final FilterSummaryBean bean;

    private final List list;

    private FilterSummaryBeanListAction(FilterSummaryBean bean, List list) {
        this.bean = bean;
        // The list is stored as given, not copied, so processSummary receives the caller's own
        // reference.
        this.list = list;
    }

    public static Action1 create(FilterSummaryBean bean, List list) {
        return new FilterSummaryBeanListAction(bean, list);
    }

    @Override
    public void call(Object object) {
        FilterSummaryActivity.processSummary(bean, list, (FilterSummaryBean) object);
    }
}
