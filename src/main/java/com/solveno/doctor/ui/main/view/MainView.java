/*
 * View contract receiving a BaseBean result and a boolean status on top of BaseView.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

public interface MainView extends BaseView {

    void showResult(BaseBean baseBean);

    void showStatus(boolean status);

}
