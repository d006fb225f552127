/*
 * View contract for InquiryRecordPresenter: each page of treatments arrives with its refresh flag,
 * followed by the total count.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;

import java.util.ArrayList;

public interface InquiryRecordView extends BaseView {

    void showTreatments(ArrayList<TreatmentBean> b, Boolean refresh);

    void showTotal(int total, Boolean refresh);

}
