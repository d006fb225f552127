/*
 * View contract receiving a BaseBean result and lists of FilterSummaryBean entries, each with the
 * refresh flag of its request.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import java.util.List;

public interface FilterSummaryView extends BaseView {

    void showResult(BaseBean bean);

    void showFilterSummaries(List<FilterSummaryBean> b, Boolean refresh);

}
