/*
 * Bridges the DepartmentsSelectorPopup department-selected callback to the static
 * FillInfoFragment.onSelected. The fragment is captured once by create, and each selection's
 * DepartmentsBean and position are passed through unchanged, so the popup needs no reference to
 * the fragment itself.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.widget.DepartmentsSelectorPopup;

final class FillInfoDepartmentSelectAction
        implements DepartmentsSelectorPopup.OnDepartmentSelectedListener {
    private final FillInfoFragment fragment;

    private FillInfoDepartmentSelectAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static DepartmentsSelectorPopup.OnDepartmentSelectedListener create(FillInfoFragment fragment) {
        return new FillInfoDepartmentSelectAction(fragment);
    }

    @Override
    public void onDepartmentSelected(DepartmentsBean bean, int position) {
        FillInfoFragment.onSelected(fragment, bean, position);
    }
}
