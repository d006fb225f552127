/*
 * Stateless Func1 that maps a FilterSummaryBean to its getIsSelected value, so one shared instance
 * serves every caller.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import rx.functions.Func1;

final class FilterSelectedMapper implements Func1 {
    private static final FilterSelectedMapper INSTANCE = new FilterSelectedMapper();

    private FilterSelectedMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Non-bean input fails the cast, and null input fails on the getter call.
        return (((FilterSummaryBean) object).getIsSelected());
    }
}
