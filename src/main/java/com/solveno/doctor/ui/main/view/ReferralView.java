/*
 * View contract receiving a BaseBean result and two separately delivered lists, inquiry doctors
 * and referrals, each with the refresh flag of its request.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.ReferralBean;

import java.util.List;

public interface ReferralView extends BaseView {

    void showResult(BaseBean bean);

    void showInquiryDoctors(List<InquiryDoctorBean> b, Boolean refresh);

    void showReferrals(List<ReferralBean> b, Boolean refresh);

}
