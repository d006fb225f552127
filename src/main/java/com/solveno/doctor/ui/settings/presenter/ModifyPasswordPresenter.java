/*
 * Presenter for the password screen with two network calls, resetting the password and sending a
 * validation code, each reporting to a SettingsMessageView. Both check connectivity first and fall
 * back to showFailure with the request path. Otherwise the call goes through HttpRequest.execute,
 * where an inline Subscriber casts each item to BaseBean and branches on ApiCodes.SUCCESS.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.settings.view.SettingsMessageView;

import javax.inject.Inject;

import rx.Subscriber;

public class ModifyPasswordPresenter {

    private SettingsMessageView view;
    private DoctorApi api;

    @Inject
    public ModifyPasswordPresenter(SettingsMessageView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    public void resetPassword(String param, String sign){
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.resetPassword(param, sign), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The view is marked unchecked with no message before handleError runs, so
                    // that state is already set when the error is shown.
                    view.setItemChecked(false, "");
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResult((BaseBean) o);
                }

                public void handleResult(BaseBean response){
                    // A success code gives setItemChecked(true, ...); any other code passes false
                    // along with the server's message.
                    if (response.getCode() == ApiCodes.SUCCESS){
                        view.setItemChecked(true, "");
                    }else {
                        view.setItemChecked(false, response.getMsg());
                    }
                }
            });
        }else {
            view.showFailure("/phone/user/resetPassword.do");
        }
    }

    /**
     * Loading is hidden only in onCompleted, so an error leaves it to handleError or showRequestError.
     */
    public void sendValidateCode(String param, String sign, String type){
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // Unlike resetPassword, this request starts without showing a loading indicator.
            HttpRequest.execute(api.sendValidateCode(param, sign,type), new Subscriber() {
                @Override
                public void onCompleted() {
                    // onCompleted comes only after a stream ends normally, so hideLoading runs
                    // after onNext has handled the response.
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.showRequestError("/phone/user/newSendValidateCode.do", "");
                }

                @Override
                public void onNext(Object o) {
                    handleResult((BaseBean) o);
                }

                public void handleResult(BaseBean response){
                    if (response.getCode() == ApiCodes.SUCCESS){
                        view.showError(response.getMsg());
                    }else {
                        // Codes other than success go to the view unchanged with the server's
                        // message, and the view branches on them.
                        view.setItemValue(response.getCode(), response.getMsg());
                    }
                }
            });
        }else {
            view.showFailure("/phone/user/newSendValidateCode.do");
        }
    }

}
