/*
 * Pages through specialist and referral lists for a user and submits operations on referrals,
 * reporting to ReferralView. The three list loaders share one pageNo counter with a fixed page
 * size. A refresh resets the counter to 1, and each delivered page advances it, so the next call
 * without refresh asks for the following page. Because the counter is shared, calling a different
 * loader without refresh continues from the page count left by the previous loader. The two submit
 * methods show a loading indicator and pass the raw BaseBean to showResult.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.bean.ReferralBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.ReferralView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ReferralPresenter {
    private ReferralView view;
    private DoctorApi apiService;
    /**
     * Next page to request, counted from 1. Example: a refresh call asks for page 1 and the
     * counter becomes 2 on success; a later call without refresh asks for page 2, and the counter
     * then becomes 3.
     */
    private Integer pageNo = 1;
    /**
     * Rows requested per page; this value is fixed and never changed.
     */
    private Integer pageSize = 8;

    @Inject
    public ReferralPresenter(ReferralView view, DoctorApi apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * refresh is a boxed Boolean unboxed by this if, so a null value throws before any request is
     * built.
     */
    public void loadInquiryDoctors(String userId, Boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.getSpecialistPage(userId, pageNo, pageSize), new Subscriber<PageBaseBean<InquiryDoctorBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The request-error display, carrying the refresh flag, is called before
                    // handleError receives the throwable.
                    view.showRequestError("/phone/specialist/user/page.do","", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<InquiryDoctorBean> baseBasePage) {
                    handleResult(baseBasePage);
                }

                public void handleResult(PageBaseBean<InquiryDoctorBean> baseBasePage) {
                    // The counter advances on any delivered page, even one with no rows. Example:
                    // if page 3 comes back empty, the next call still asks for page 4.
                    pageNo++;
                    List<InquiryDoctorBean> beans = baseBasePage.getRows();
                    view.showInquiryDoctors(beans, refresh);
                }
            });
        } else {
            // Offline, only this loader uses showNetworkUnavailable with the refresh flag. The
            // referral loaders call showFailure with a path instead. If refresh was true, pageNo
            // has already been reset to 1 at this point.
            view.showNetworkUnavailable(refresh);
        }
    }

    /**
     * Referral list loader: same paging rules as the specialist loader, using the same pageNo
     * counter.
     */
    public void loadReferrals(String userId, Boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.getTreatDetailPage(userId, pageNo, pageSize), new Subscriber<PageBaseBean<ReferralBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/changetreat/treatDetailPage.do","", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<ReferralBean> baseBasePage) {
                    handleResult(baseBasePage);
                }

                public void handleResult(PageBaseBean<ReferralBean> baseBasePage) {
                    pageNo++;
                    List<ReferralBean> beans = baseBasePage.getRows();
                    view.showReferrals(beans, refresh);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/treatDetailPage.do");
        }
    }

    /**
     * mcs version of loadReferrals. It reads and advances the same pageNo counter.
     */
    public void loadMcsReferrals(String userId, Boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.getMcsTreatDetailPage(userId, pageNo, pageSize), new Subscriber<PageBaseBean<ReferralBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/changetreat/mcs/treatDetailPage.do","", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<ReferralBean> baseBasePage) {
                    handleResult(baseBasePage);
                }

                public void handleResult(PageBaseBean<ReferralBean> baseBasePage) {
                    pageNo++;
                    List<ReferralBean> beans = baseBasePage.getRows();
                    view.showReferrals(beans, refresh);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/mcs/treatDetailPage.do");
        }
    }

    /**
     * The loading indicator is shown before the connectivity check, so on the offline path it is
     * still visible when showFailure runs.
     */
    public void submitCusOperate(String operators, String treatIds, String remark) {
        view.showLoading("");
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.operateCustomer(operators, treatIds, remark), new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.hideLoading();
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    handleResult(baseBean);
                }

                // Only onError calls hideLoading here. On success, the indicator is left to the
                // view's showResult.
                public void handleResult(BaseBean baseBean) {
                    view.showResult(baseBean);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/cusOperate.do");
        }
    }

    /**
     * mcs version of submitCusOperate, with the same loading and result handling.
     */
    public void submitMcsOperate(String operators, String treatIds, String remark) {
        view.showLoading("");
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.operateMcsCustomer(operators, treatIds, remark), new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.hideLoading();
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    handleResult(baseBean);
                }

                public void handleResult(BaseBean baseBean) {
                    view.showResult(baseBean);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/mcs/cusOperate.do");
        }
    }
}
