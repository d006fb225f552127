/*
 * View contract for a certification screen: besides BaseView it receives a BaseBean result, the
 * certification info, a department list and a location list, the last with a flag string passed
 * along as given.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;

import java.util.ArrayList;

public interface CertificationView extends BaseView {

    void showResult(BaseBean bean);

    void showCertificationInfo(CertificationInfoBean bean);

    void showDepartments(ArrayList<DepartmentsBean> departments);

    void showLocations(ArrayList<LocationBean> locations, String flag);

}
