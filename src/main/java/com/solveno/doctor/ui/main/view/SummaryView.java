/*
 * View contract with three BaseBean callbacks: a general result, the summary itself and a save
 * result.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

public interface SummaryView extends BaseView {

    void showResult(BaseBean bean);

    void showSummary(BaseBean bean);

    void showSaveResult(BaseBean bean);

}
