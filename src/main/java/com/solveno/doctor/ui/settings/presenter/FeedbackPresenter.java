/*
 * Presenter for the feedback screen that sends feedback through DoctorApi and reports the outcome
 * to a SettingsView. submitFeedback checks connectivity first, then runs the request through
 * HttpRequest.execute, whose inline Subscriber drives the view callbacks. uploadImages only builds
 * the upload Observable and leaves it to the caller.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.settings.view.SettingsView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class FeedbackPresenter {
    private SettingsView view;
    private DoctorApi api;
    @Inject
    public FeedbackPresenter(SettingsView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    public void submitFeedback(String param,String sign,String request){
        // Without a network the request is never made, and the view gets showFailure with the
        // request path instead.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.saveFeedback(param, sign, request), new Subscriber() {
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
                    // The raw Subscriber receives Object, so each item is cast to BaseBean before
                    // its code is compared with ApiCodes.SUCCESS.
                    handleResult((BaseBean) o);
                }

                public void handleResult(BaseBean response){
                    if (response.getCode() == ApiCodes.SUCCESS){
                        view.onSaveComplete();
                    }else {
                        view.showSuccess(response.getMsg());
                    }
                }
            });
        }else {
            view.showFailure("/phone/feedback/save.do");
        }
    }

    public Observable<BaseBean<ImgBase64Bean>> uploadImages(String param, String sign, String request
            , String imagesJson,String jpgs,String time){
        // Skips both the network check and HttpRequest.execute, so the caller subscribes and
        // handles errors itself.
        return api.uploadImageBase64(param, sign, request,imagesJson,jpgs, time);
    }

}
