/*
 * View contract for a plan detail screen: it receives a general result, plan and publish results
 * with their flags, custom and inquiry plan details, and a request to refresh the plan.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CustomPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.InquiryPlanDetailBean;

public interface PlanDetailView extends BaseView {

    void showResult(BaseBean bean);

    void showPlanResult(BaseBean bean, boolean isPublish);

    void showCustomPlanDetail(CustomPlanDetailBean b);

    void showInquiryPlanDetail(InquiryPlanDetailBean bean);

    void showPublishResult(BaseBean bean, boolean isCreate);

    void refreshPlan();

}
