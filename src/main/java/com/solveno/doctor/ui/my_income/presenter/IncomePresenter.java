/*
 * Loads the doctor's settlement periods, and the details of one period, page by page through
 * DoctorApi, and passes each page or error to the IncomeView. Both loads share one pageIndex: a
 * refresh resets it to 1, each successful page advances it, and the next call asks for that page.
 * Because the counter is shared, a refresh of one list also restarts the paging of the other, so a
 * screen should page only one list at a time.
 */
package com.solveno.doctor.ui.my_income.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.IncomeBean;
import com.solveno.doctor.common.data.http.bean.IncomeDetailBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.my_income.view.IncomeView;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 我的收入：结算周期列表及每个周期的明细，分页加载
 */
public class IncomePresenter {
    private IncomeView view;
    private DoctorApi api;
    /**
     * The next page to request, starting at 1, with pageSize fixed at 10 rows; after a refresh and
     * two successful pages it is 3.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 10;

    @Inject
    public IncomePresenter(IncomeView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取结算周期列表
     */
    public void loadIncomes(String userId, final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // Without a network no request is made, and pageIndex keeps its value, which is already 1
        // on a refresh.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(api.getSettlementPage(userId, pageIndex, pageSize), new Subscriber<PageBaseBean<IncomeBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The error is reported with the request's path and an empty message, and then
                    // the throwable goes to handleError.
                    view.showRequestError("/phone/medical/subscribe/settlementPage.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<IncomeBean> data) {
                    // The page counter advances only on success, so a failed page is asked again.
                    pageIndex++;
                    view.showIncomes(data.getRows(), isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }

    /**
     * 获取一个结算周期的明细
     */
    public void loadIncomeDetails(String userId, String settlementBeginDate, String settlementEndDate, final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(api.getSettlementDetailPage(userId, settlementBeginDate, settlementEndDate, pageIndex, pageSize),
                    new Subscriber<PageBaseBean<IncomeDetailBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/medical/subscribe/settlementDetailPage.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<IncomeDetailBean> data) {
                    // Same paging rule as the periods list: the counter moves only once a page
                    // arrives.
                    pageIndex++;
                    view.showIncomeDetails(data.getRows(), isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }
}
