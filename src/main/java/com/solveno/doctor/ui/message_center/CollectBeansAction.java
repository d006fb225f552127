/*
 * Appends each MessageManagerBean it receives to a caller-owned list given at creation, so an Rx
 * stream can gather its items into that list as a side effect.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import java.util.List;

import rx.functions.Action1;

final class CollectBeansAction implements Action1 {
    private final List list;

    private CollectBeansAction(List list) {
        this.list = list;
    }

    public static Action1 create(List list) {
        return new CollectBeansAction(list);
    }

    @Override public void call(Object p1) {
        // A value of any other type throws ClassCastException before anything is added.
        this.list.add((MessageManagerBean) p1);
    }
}
