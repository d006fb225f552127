/*
 * Sends a doctor's treatment edits: medical info to the standard or mcs endpoint, plan content
 * creation, and closing a phase while creating content, plus an unsubscribed observable for base64
 * image upload. Each network method checks connectivity and passes the endpoint path to
 * showFailure when offline. Otherwise errors go to handleError followed by hideLoading. Responses
 * go unexamined to a view method chosen per action: showResult for info uploads, showSaveResult
 * for plan creation, and showSummary for close-and-create.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.SummaryView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class TreatmentPresenter {
    private SummaryView view;
    private DoctorApi apiService;

    private Integer pageNo = 1;
    private Integer pageSize = 8;

    @Inject
    public TreatmentPresenter(SummaryView view, DoctorApi apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * This method never shows the loading indicator, yet its error path hides it, so any indicator
     * comes from the caller.
     */
    public void uploadMedInfo(String carriageId, String phaseIds, String content, String doctorId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.updateMedicalInfo(carriageId, phaseIds, content, doctorId), new Subscriber<BaseBean>() {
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
                    // The success path does not call hideLoading; the view's showResult has to
                    // handle the indicator.
                    view.showResult(baseBean);
                }
            });
        } else {
            view.showFailure("/phone/changetreat/upMedInfo.do");
        }
    }

    /**
     * mcs version of uploadMedInfo, with the same callbacks.
     */
    public void uploadMcsMedInfo(String carriageId, String phaseIds, String content, String doctorId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.updateMcsMedicalInfo(carriageId, phaseIds, content, doctorId), new Subscriber<BaseBean>() {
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
            view.showFailure("/phone/changetreat/mcs/upMedInfo.do");
        }
    }

    /**
     * The result goes to showSaveResult rather than showResult, so the view can tell a plan save
     * apart from an info upload.
     */
    public void createPlanContent(String phaseId, String planName, String doctorId){
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.createPlanContent(phaseId, planName, doctorId), new Subscriber<BaseBean>() {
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
                    view.showSaveResult(baseBean);
                }
            });
        } else {
            view.showFailure("/phone/medical/customsolutions/crePlanContent.do");
        }
    }

    /**
     * Returns the upload observable without subscribing and without a connectivity check. The
     * request runs only when the caller subscribes.
     */
    public Observable<BaseBean<ImgBase64Bean>> uploadImage(String content, String contentType, String fileName, String suffix, String fileDir, String doctorId){
        return apiService.uploadImageBase64(content, contentType, fileName, suffix, fileDir, doctorId);
    }

    /**
     * The loading indicator is shown only after connectivity is confirmed, so the offline branch
     * shows none.
     */
    public void closeAndCreateContent(String phaseId, String planName, String doctorId){
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showLoading("");
            HttpRequest.execute(apiService.closeAndCreateContent(phaseId, planName, doctorId), new Subscriber<BaseBean>() {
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
                    // The success path does not hide the loading indicator; that is left to
                    // showSummary.
                    view.showSummary(baseBean);
                }
            });
        } else {
            view.showFailure("/phone/medical/subscribe/closeAndCreContent.do");
        }
    }
}
