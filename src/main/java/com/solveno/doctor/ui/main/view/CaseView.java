/*
 * View contract that adds one callback delivering a BaseBean result.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

public interface CaseView extends BaseView {

    void showResult(BaseBean bean);

}
