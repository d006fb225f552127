/*
 * Loads a user's cases page by page and deletes single cases, sending each outcome to a
 * FilterSummaryView. Both calls check the network first; when offline they report to the view and
 * make no API request. loadCasePage keeps a page counter across calls, so repeated non-refresh
 * calls move forward through the pages and a refresh call starts over at page 1.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.FilterSummaryView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CaseListPresenter {

    private FilterSummaryView view;
    private DoctorApi api;
    /**
     * Next 1-based page to request. It only advances after a successful page response, so a failed
     * request asks for the same page again.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public CaseListPresenter(FilterSummaryView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

    /**
     * refresh is unboxed by the if, so it must not be null. Example: refresh=true asks for page 1
     * with 8 rows and leaves pageIndex at 2; a later refresh=false call then asks for page 2.
     */
    public void loadCasePage(String userId, String keywords, final Boolean refresh){
        if(refresh){
            pageIndex = 1;
        }
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.getAllCasePage(userId, keywords, pageIndex, pageSize), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The refresh flag goes to the view unchanged, as it does on the success and
                    // offline paths.
                    view.showRequestError("/phone/changetreat/userAllCasePage.do", "", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((PageBaseBean<FilterSummaryBean>)o);
                }

                public void handleResponse(PageBaseBean<FilterSummaryBean> res){
                            // This increments even when rows is empty, so further loads past the
                            // last page keep raising the counter until a refresh resets it.
                            pageIndex++;
                            List<FilterSummaryBean> rows = res.getRows();
                            view.showFilterSummaries(rows, refresh);
                        }
            });
        } else {
            view.showNetworkUnavailable(refresh);
        }
    }

    /**
     * Deletes one case. The whole BaseBean goes to showResult without a code check, so success
     * handling is left to the view.
     */
    public void deleteCase(String caseId, String userId){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.deleteCaseInfo(userId, caseId), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.hideLoading();
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean)o);
                }

                public void handleResponse(BaseBean res){
                    view.showResult(res);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/delCaseInfo.do");
        }
    }
}
