/*
 * Action1 that pairs the FilterSummaryBean captured at create time with each emitted value, cast
 * to FilterSummaryBean, and passes both to the static FilterSummaryActivity.handleBean.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import rx.functions.Action1;

final class FilterSummaryBeanAction
        implements Action1 {
    private final FilterSummaryBean bean;

    private FilterSummaryBeanAction(FilterSummaryBean bean) {
        this.bean = bean;
    }

    public static Action1 create(FilterSummaryBean bean) {
        return new FilterSummaryBeanAction(
                bean);
    }

    @Override
    public void call(Object someBean) {
        FilterSummaryActivity.handleBean(bean, (FilterSummaryBean) someBean);
    }
}
