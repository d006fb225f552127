/*
 * View contract with one callback delivering a single TreatmentBean.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;

public interface MedicalInfoView extends BaseView {

    void showTreatment(TreatmentBean b);

}
