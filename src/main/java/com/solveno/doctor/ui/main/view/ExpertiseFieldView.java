/*
 * View contract with one callback delivering the expertise field list as an ArrayList.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import java.util.ArrayList;

public interface ExpertiseFieldView extends BaseView {

    void showExpertiseFields(ArrayList<ExpertiseFieldBean> departments);
    
}
