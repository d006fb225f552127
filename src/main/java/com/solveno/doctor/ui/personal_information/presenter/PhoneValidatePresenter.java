/*
 * Presenter for the phone screens that sends a verification code and then checks the code the user
 * types, each through one DoctorApi call run by HttpRequest.execute. Both methods stop with
 * view.showFailure when there is no network. A SUCCESS code moves the view on: a countdown after
 * sending, or onIgnoredError with the returned data after validating. Any other code passes the
 * server message to the view.
 */
package com.solveno.doctor.ui.personal_information.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.personal_information.view.PhoneView;

import javax.inject.Inject;

import rx.Observable;

public class PhoneValidatePresenter {
    private PhoneView view;
    private DoctorApi api;

    @Inject
    public PhoneValidatePresenter(PhoneView model, DoctorApi api) {
        this.view = model;
        this.api = api;
    }

    /**
     * 发送验证码
     */
    public void sendValidateCode(String tel, String idCardNo,String from) {

        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/phone/user/newSendValidateCode.do");
            return;
        }

        // The from value is forwarded unchanged to the API; this class never inspects it.
        Observable observable = api.sendValidateCode(tel, idCardNo, from);
        HttpRequest.execute(observable, new rx.Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                handleResult(baseBean);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
                // Send failures get a second callback beyond handleError. It names the endpoint
                // and passes an empty message.
                view.showRequestError("/phone/user/newSendValidateCode.do", "");
            }

            public void handleResult(BaseBean baseBean) {
                if (baseBean.getCode() == ApiCodes.SUCCESS.intValue()) {
                    //发送成功，开启倒计时
                    view.startCountDown();
                } else {
                    //发送失败，显示提示信息
                    view.showErrorAndResetCode(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Checks the user's code for the given phone number on the server. The view learns the outcome
     * only through the callbacks below.
     */
    public void validateCode(String tel, String code) {
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/user/validateValidateCode.do");
            return;
        }

        //验证用户输入的验证码是否合法
        Observable observable = api.validateCode(tel, code);
        HttpRequest.execute(observable, new rx.Subscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                handleResult(baseBean);
            }

            @Override
            public void onCompleted() {
                // hideLoading runs on normal completion only. After onError, handleError is the
                // last callback the view receives for this request.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            public void handleResult(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.getCode() == ApiCodes.SUCCESS.intValue()) {
                    //验证通过
                    view.onIgnoredError(stringBaseBean.getData().toString());
                } else {
                    //显示提示信息
                    view.showValidateError(stringBaseBean.getMsg());
                }
            }
        });
    }
}
