/*
 * Callbacks that IncomePresenter calls with each page of rows from a settlement request, together
 * with the isRefresh flag of the call that asked for it, on top of BaseView's error and network
 * callbacks.
 */
package com.solveno.doctor.ui.my_income.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.IncomeBean;
import com.solveno.doctor.common.data.http.bean.IncomeDetailBean;

import java.util.List;

/**
 * The income screens, as their presenter sees them: a page of rows, or null when the request
 * failed; isRefresh tells a first page from a further one.
 */
public interface IncomeView extends BaseView {

    void showIncomes(List<IncomeBean> items, Boolean isRefresh);

    void showIncomeDetails(List<IncomeDetailBean> items, Boolean isRefresh);
}
