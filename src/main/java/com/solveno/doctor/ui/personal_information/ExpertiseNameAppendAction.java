/*
 * Same shape as the field appender, but it calls PersonalInformationActivity.addExpertiseName and
 * builds up text in the StringBuilder passed to create.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseNameAppendAction implements Action1<ExpertiseFieldBean.ChildrenBean> {
    /**
     * Reused on every call and changed in place; StringBuilder is not synchronized, so one builder
     * should be fed from one thread.
     */
    private final StringBuilder builder;

    private ExpertiseNameAppendAction(StringBuilder builder) {
        this.builder = builder;
    }

    public static Action1<ExpertiseFieldBean.ChildrenBean> create(StringBuilder builder) {
        return new ExpertiseNameAppendAction(builder);
    }

    @Override
    public void call(ExpertiseFieldBean.ChildrenBean child) {
        PersonalInformationActivity.addExpertiseName(builder, child);
    }
}
