/*
 * Fetches the expertise field tree on each call and hands it to an ExpertiseFieldView. A loading
 * indicator wraps the request, and showFailure reports the case where the network is down.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.ExpertiseFieldView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;

public class ExpertiseFieldPresenter {

    private ExpertiseFieldView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public ExpertiseFieldPresenter(ExpertiseFieldView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

    /**
     * When offline, the API is not called and no loading state is shown. The loading indicator is
     * cleared in onCompleted, which rx does not call after onError.
     */
    public void loadExpertiseTree() {
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.getExpertiseFieldTree(), new Subscriber() {
                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    // Unchecked cast: only the ArrayList type is checked here, and each element is
                    // checked only when the view reads it.
                    handleResponse((ArrayList<ExpertiseFieldBean>)o);
                }

                public void handleResponse(ArrayList<ExpertiseFieldBean> expertiseFields){
                    view.showExpertiseFields(expertiseFields);
                }
            });
        } else {
            view.showFailure("/portal/mobile/userrecommend/tree.do");
        }
    }
}
