/*
 * Adapts the selection callback of DepartmentsSelectorPopup onto
 * PersonalInformationActivity.onDepartmentSelected, handing over the chosen bean and its position
 * unchanged.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.widget.DepartmentsSelectorPopup;

final class DepartmentSelectAction implements DepartmentsSelectorPopup.OnDepartmentSelectedListener {
    private final PersonalInformationActivity activity;

    private DepartmentSelectAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the listener interface type, so callers see only OnDepartmentSelectedListener. The
     * private constructor makes this the only way to build one.
     */
    public static DepartmentsSelectorPopup.OnDepartmentSelectedListener create(PersonalInformationActivity activity) {
        return new DepartmentSelectAction(activity);
    }

    @Override
    public void onDepartmentSelected(DepartmentsBean bean, int pos) {
        activity.onDepartmentSelected(bean, pos);
    }
}
