/*
 * Loads pages of MyDoctorBean rows for a MyDoctorListView, following the same reset, network
 * check, request and deliver sequence as InquiryRecordPresenter. The request goes through the
 * getTreatmentPage API call with the user id and emergency mobile as its first two arguments. The
 * subscriber passes each page's rows straight to the view and reports no total.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.MyDoctorBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.MyDoctorListView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class WaitingCreatePlanComponent {
    private final DoctorApi api;
    private final MyDoctorListView view;

    /**
     * Shared page counter: a refresh resets it to 1, and only handlePage advances it after a
     * successful page, so an error leaves it in place for a retry with the same page.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public WaitingCreatePlanComponent(MyDoctorListView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    public void loadMyDoctors(String userId, String emergMobile, final Boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            Subscriber subscriber = new Subscriber<PageBaseBean<MyDoctorBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/changetreat/customerAndSpePage.do", "", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<MyDoctorBean> pageBaseBean) {
                    handlePage(pageBaseBean);
                }

                public void handlePage(PageBaseBean<MyDoctorBean> pageBaseBean) {
                    pageIndex++;

                    // The response's list goes to the view as it is, without copying, together
                    // with the refresh flag of this call.
                    List<MyDoctorBean> result = pageBaseBean.getRows();
                    view.showDoctors(result, refresh);
                }
            };

            HttpRequest.execute(api.getTreatmentPage(userId, emergMobile, pageIndex, pageSize), subscriber);
        } else {
            view.showNetworkUnavailable(refresh);
        }
    }
}
