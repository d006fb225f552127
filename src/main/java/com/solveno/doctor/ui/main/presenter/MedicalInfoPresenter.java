/*
 * Fetches one treatment record for a carriage id from either of two endpoints and sends the
 * outcome to the injected MedicalInfoView. Both loaders check connectivity first. When offline,
 * they pass the endpoint path to showFailure and build no request. When online,
 * HttpRequest.execute subscribes to the DoctorApi observable: a transport error goes to
 * handleError, and a delivered response is split on its code against ApiCodes.SUCCESS.
 * fetchTreatment skips all of this and returns the API observable for the caller to subscribe to.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.MedicalInfoView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class MedicalInfoPresenter {
    private MedicalInfoView view;
    private DoctorApi apiService;

    @Inject
    public MedicalInfoPresenter(MedicalInfoView view, DoctorApi apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadMedicalInfo(String carriageId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.getMedicalInfo(carriageId), new Subscriber<BaseBean<TreatmentBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                                      view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<TreatmentBean> baseBean) {
                    handleResult(baseBean);
                }

                public void handleResult(BaseBean<TreatmentBean> bean) {
                    // SUCCESS is unboxed with intValue() so the check compares plain numbers. Only
                    // an exact match passes the data to showTreatment; any other code sends the
                    // server message to showSuccess instead.
                    if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                        view.showTreatment(bean.getData());
                    } else {
                        view.showSuccess(bean.getMsg());
                                            }
                }
            });
        } else {
            // Offline, no subscriber is created, so none of the view callbacks above run for this
            // call.
            view.showFailure("/phone/changetreat/getMedicalInfo.do");
        }
    }

    /**
     * Same flow as loadMedicalInfo but against the mcs endpoint. The two bodies are separate
     * copies, so a change to the response handling has to be made in both.
     */
    public void loadMcsMedicalInfo(String carriageId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.getMcsMedicalInfo(carriageId), new Subscriber<BaseBean<TreatmentBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                                      view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<TreatmentBean> baseBean) {
                    handleResult(baseBean);
                }

                public void handleResult(BaseBean<TreatmentBean> bean) {
                    if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                        view.showTreatment(bean.getData());
                    } else {
                        view.showSuccess(bean.getMsg());
                                            }
                }
            });
        } else {
            view.showFailure("/phone/changetreat/mcs/getMedicalInfo.do");
        }
    }

    /**
     * Returns the observable from markPushMessageSeen without subscribing and without a
     * connectivity check. Nothing is sent until the caller subscribes.
     */
    public Observable<BaseBean> fetchTreatment(String carriageId, String msgId){
        return apiService.markPushMessageSeen(carriageId, msgId);
    }
}
