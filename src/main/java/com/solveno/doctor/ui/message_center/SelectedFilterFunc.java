/*
 * A shared stateless predicate that returns each MessageManagerBean's isSelected value, so only
 * beans marked selected pass an Rx filter.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import rx.functions.Func1;

final class SelectedFilterFunc implements Func1 {
    private static final SelectedFilterFunc instance = new SelectedFilterFunc();

    private SelectedFilterFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override public Object call(Object p1) {
        return ((MessageManagerBean) p1).isSelected();
    }
}
