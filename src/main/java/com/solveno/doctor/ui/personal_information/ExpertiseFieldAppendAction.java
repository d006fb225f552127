/*
 * Rx callback that appends each emitted ChildrenBean into a StringBuilder supplied by the caller,
 * by way of the static PersonalInformationActivity.addExpertiseField.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseFieldAppendAction implements Action1<ExpertiseFieldBean.ChildrenBean> {
    /**
     * A shared, mutable buffer: the caller reads the text back through its own reference, and
     * items land in emission order.
     */
    private final StringBuilder builder;

    private ExpertiseFieldAppendAction(StringBuilder builder) {
        this.builder = builder;
    }

    public static Action1<ExpertiseFieldBean.ChildrenBean> create(StringBuilder builder) {
        return new ExpertiseFieldAppendAction(builder);
    }

    @Override
    public void call(ExpertiseFieldBean.ChildrenBean child) {
        PersonalInformationActivity.addExpertiseField(builder, child);
    }
}
