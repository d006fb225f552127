/*
 * Presenter for the settings page that sends one logout request through DoctorApi, passing param,
 * sign and yzid unchanged. The request runs through HttpRequest.execute, and only errors reach the
 * view, through handleError. With no network the view gets showFailure, and no request is made.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.settings.view.SettingsPageView;

import javax.inject.Inject;

import rx.Subscriber;

public class SettingsPresenter {
    private SettingsPageView view;
    private DoctorApi api;

    @Inject
    public SettingsPresenter(SettingsPageView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    public void logout(String param, String sign, String yzid) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(api.logoutYouzan(param, sign, yzid), new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResult((BaseBean) o);
                }

                public void handleResult(BaseBean response) {
                }
            });
        } else {
            // The failure is reported with the logout address, and no request is tried.
            view.showFailure("https://uic.youzan.com/sso/open/logout");
        }
    }
}
