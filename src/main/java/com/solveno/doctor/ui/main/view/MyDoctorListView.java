/*
 * View contract for WaitingCreatePlanComponent, which delivers each page of MyDoctorBean rows with
 * its refresh flag.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.MyDoctorBean;

import java.util.List;

public interface MyDoctorListView extends BaseView {

    void showDoctors(List<MyDoctorBean> b, Boolean refresh);

}
