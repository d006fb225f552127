/*
 * Action1 that passes each emitted ExpertiseFieldBean.ChildrenBean to
 * FillInfoFragment.appendChildren together with the StringBuilder given to create, so repeated
 * calls all write into that one shared builder.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class FillInfoChildrenAction
        implements Action1 {
    private final StringBuilder builder;

    private FillInfoChildrenAction(StringBuilder builder) {
        this.builder = builder;
    }

    public static Action1 create(StringBuilder builder) {
        return new FillInfoChildrenAction(builder);
    }

    @Override
    public void call(Object child) {
        FillInfoFragment.appendChildren(builder, (ExpertiseFieldBean.ChildrenBean) child);
    }

}
