/*
 * Action1 that hands each emitted ExpertiseFieldBean.ChildrenBean, plus the StringBuilder captured
 * by create, to FillInfoFragment.appendSelectedChildren; every call writes into the same builder,
 * and a value of any other type fails the cast.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class FillInfoChildrenSelectAction
        implements Action1 {
    private final StringBuilder builder;

    private FillInfoChildrenSelectAction(StringBuilder builder) {
        this.builder = builder;
    }

    public static Action1 create(StringBuilder builder) {
        return new FillInfoChildrenSelectAction(builder);
    }

    @Override
    public void call(Object child) {
        FillInfoFragment.appendSelectedChildren(builder, (ExpertiseFieldBean.ChildrenBean) child);
    }

}
