/*
 * Defines the callbacks a presenter uses to hand results to the personal information screen:
 * department and location lists, the outcome of a save, and existing certification data.
 */
package com.solveno.doctor.ui.personal_information.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;

import java.util.ArrayList;

/**
 * Each method receives data that has already been fetched; showLocations also receives a province
 * string alongside its list.
 */
public interface PersonalInfoView extends BaseView {

    /**
     * 显示所有科室
     * */
    void showDepartments(ArrayList<DepartmentsBean> item);

    /**
     * 显示地址列表
     * */
    void showLocations(ArrayList<LocationBean> item, String provinceStr);

    /**
     * 保存回调
     * */
    void onSubmitResult(BaseBean bean);

    /**
     * 显示认证信息
     * */
    void showCertificationInfo(CertificationInfoBean infoBean);
}
