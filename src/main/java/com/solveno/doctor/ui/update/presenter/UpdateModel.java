/*
 * Fetches the version record for VERSION_FLAG through DoctorApi and HttpRequest and reports it to
 * the UpdateView it was built with. A success code with data goes to onVersionLoaded; anything
 * else goes to onVersionFailed.
 */
package com.solveno.doctor.ui.update.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UpdateBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.ui.update.view.UpdateView;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Asks the server for the app's newest version (the version record under the app's flag).
 */
public class UpdateModel {

    /** The flag of the app's version record. */
    public static final String VERSION_FLAG = "doctor_android";

    private UpdateView view;

    private DoctorApi service;

    @Inject
    public UpdateModel(UpdateView view, DoctorApi service) {
        this.view = view;
        this.service = service;
    }

    public void getUpdateVersion() {
        HttpRequest.execute(service.getUpdateVersion(VERSION_FLAG), new Subscriber<BaseBean<UpdateBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text null, so the view never
                // receives null here.
                view.onVersionFailed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseBean<UpdateBean> bean) {
                // A success code without data still counts as a failure and carries the server's
                // message.
                if (bean.getCode() == ApiCodes.SUCCESS && bean.getData() != null) {
                    view.onVersionLoaded(bean.getData());
                } else {
                    view.onVersionFailed(bean.getMsg());
                }
            }
        });
    }
}
