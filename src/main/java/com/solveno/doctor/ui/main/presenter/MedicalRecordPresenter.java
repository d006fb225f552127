/*
 * Loads one case record by case id and doctor id and hands the whole response to CaseView. The
 * loading indicator is shown only after connectivity is confirmed, and both the error path and the
 * result path hide it again. When offline, showFailure receives the endpoint path and no indicator
 * appears.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.PerviewMedicalRecordBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.CaseView;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * <p/>
 * 病历
 */
public class MedicalRecordPresenter {
    private CaseView view;
    private DoctorApi apiService;

    @Inject
    public MedicalRecordPresenter(CaseView view, DoctorApi apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCaseInfo(String caseId, String doctorId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showLoading("");
            HttpRequest.execute(apiService.getDoctorCaseInfo(caseId, doctorId), new Subscriber<BaseBean<PerviewMedicalRecordBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On error the view gets three calls in order: the throwable, then the
                    // endpoint path for the request-error display, and last hideLoading.
                    view.handleError(e);
                    view.showRequestError("/phone/medical/usercase/doctorGetCaseInfo.do","");
                    view.hideLoading();
                }

                @Override
                public void onNext(BaseBean<PerviewMedicalRecordBean> baseBean) {
                    handleResult(baseBean);
                }

                // The code is not checked here: every delivered response, successful or not, goes
                // to showResult, so the view must read the code itself.
                public void handleResult(BaseBean<PerviewMedicalRecordBean> bean) {
                    view.showResult(bean);
                    view.hideLoading();
                }
            });
        } else {
            view.showFailure("/phone/medical/usercase/doctorGetCaseInfo.do");
        }
    }
}
