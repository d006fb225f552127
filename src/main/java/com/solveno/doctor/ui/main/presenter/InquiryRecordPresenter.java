/*
 * Loads pages of treatment records and hands each page to an InquiryRecordView. A call resets
 * paging on refresh, checks connectivity, then issues one paged request through HttpRequest. Its
 * subscriber passes rows and the total to the view, or reports the error with the refresh flag.
 * The page counter persists across calls, so later non-refresh calls continue from the last
 * successful page.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.InquiryRecordView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class InquiryRecordPresenter {

    private final DoctorApi api;
    private final InquiryRecordView view;

    /**
     * Next page to request, starting at one; it advances only when a page arrives, so a failed
     * request is retried at the same page. Example: a refresh asks for page 1 of size 8, success
     * sets it to 2, and the next non-refresh call asks for page 2.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public InquiryRecordPresenter(InquiryRecordView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    public void loadTreatments(String mobile, String key, final Boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        // The reset above happens even when offline, so a refresh without network still restarts
        // paging at page one.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            Subscriber subscriber = new Subscriber<PageBaseBean<TreatmentBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/changetreat/customerAndSpePage.do", "", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<TreatmentBean> pageBaseBean) {
                    handlePage(pageBaseBean);
                }

                public void handlePage(PageBaseBean<TreatmentBean> pageBaseBean) {
                    pageIndex++;

                    ArrayList<TreatmentBean> result = new ArrayList<>();
                    List<TreatmentBean> list = pageBaseBean.getRows();
                    // Rows are copied into a new ArrayList because showTreatments takes an
                    // ArrayList rather than a List.
                    result.addAll(list);

                    view.showTreatments(result, refresh);
                    view.showTotal(pageBaseBean.getTotal(), refresh);

                }
            };

            HttpRequest.execute(api.getTreatmentPage(mobile, key, pageIndex, pageSize), subscriber);
        } else {
            view.showNetworkUnavailable(refresh);
        }
    }
}
