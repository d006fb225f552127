/*
 * Drives the login screen: password login, verification-code login, sending a code and fetching
 * member data. Each request method first checks connectivity. Offline, it passes the endpoint path
 * to showFailure and sends nothing. Online, it runs the DoctorApi call through HttpRequest.execute
 * and routes the reply to the PasswordView from an anonymous Subscriber. The injected view and
 * service are the only state, and every call shares them.
 */
package com.solveno.doctor.ui.login.presenter;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.login.view.PasswordView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class LoginPresenter {

    private PasswordView view;

    private DoctorApi service;

    /**
     * Package-private: only code in this package, such as LoginPresenterFactory, can call it.
     */
    @Inject
    LoginPresenter(PasswordView view, DoctorApi service) {
        this.view = view;
        this.service = service;
    }

    /**
     * 手机密码登录
     *
     * @param username 手机号码
     * @param password 密码
     * @param time     时间戳
     */
    public void login(final String username, String password, String time, String registrationId,
            String deviceType) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The loading text is shown before the request and is hidden only on error or a
            // non-success code, because onCompleted below does nothing.
            view.showLoading(
                    DaggerApplication.getInstance().getString(R.string.Is_landing));
            HttpRequest.execute(
                    service.login(username, password, time, registrationId, deviceType), new Subscriber<BaseBean>() {
                        @Override public void onNext(BaseBean bean) {
                            handleBean(bean);
                        }

                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                            view.hideLoading();
                            view.handleError(e);
                        }

                        public void handleBean(BaseBean bean) {
                            if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                                // The subscriber uses the raw BaseBean, so getData returns Object
                                // and must be cast to UserBean.
                                UserBean data = (UserBean) bean.getData();
                                // 只允许医生类型的账号登录
                                if (data == null || data.getUserType() == null || !"3".equals(
                                        data.getUserType()) && !"6".equals(data.getUserType())
                                        && !"8".equals(data.getUserType())) {
                                    // Reached when data or its user type is null, or the type is
                                    // none of "3", "6" or "8". Because && binds tighter than ||,
                                    // type "6" makes the && chain false and skips this branch,
                                    // while "5" lands here.
                                    view.showWarning(DaggerApplication.getInstance().getResources().getString(
                                            R.string.login_use_doctor_account_login));
                                    // Returns without calling onRegistered, so a refused account
                                    // never reaches that callback.
                                    return;
                                }
                                view.onRegistered(bean);
                            } else {
                                view.hideLoading();
                                // Any code other than ApiCodes.SUCCESS hides loading and hands the
                                // full bean to onSuccess2.
                                view.onSuccess2(bean);
                            }
                        }
                    });
        } else {
            // Offline: no request is made, and the endpoint path tells the view which action
            // failed.
            view.showFailure("/phone/user/login.do");
        }
    }

    /**
     * 验证码登录
     *
     * @param username    用户号码
     * @param valJudgeStr 验证码
     */
    public void portalLogin(final String username, String valJudgeStr) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showLoading(
                    DaggerApplication.getInstance().getString(R.string.Is_landing));
            // Same flow as login, but the typed BaseBean<UserBean> subscriber gets the data
            // without a cast.
            HttpRequest.execute(service.loginWithValidateCode(username, valJudgeStr),
                    new Subscriber<BaseBean<UserBean>>() {
                        @Override public void onNext(BaseBean<UserBean> bean) {
                            handleBean(bean);
                        }

                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                            view.hideLoading();
                            view.handleError(e);
                        }

                        public void handleBean(BaseBean<UserBean> bean) {
                            if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                                UserBean data = bean.getData();
                                // 只允许医生类型的账号登录
                                if (data == null || data.getUserType() == null || !"3".equals(
                                        data.getUserType()) && !"6".equals(data.getUserType())
                                        && !"8".equals(data.getUserType())) {
                                    // Same user type rule as login: null data, a null type, or a
                                    // type other than "3", "6" or "8" is refused.
                                    view.showWarning(DaggerApplication.getInstance().getResources().getString(
                                            R.string.login_use_doctor_account_login));
                                    return;
                                }
                                view.onRegistered(bean);
                            } else {
                                view.hideLoading();
                                // Unlike login, a rejected code shows only the server message,
                                // through showSuccess.
                                view.showSuccess(bean.getMsg());
                            }
                        }
                    });
        } else {
            view.showFailure("/portal/user/vallogin.do");
        }
    }

    //根据号码获取医生侧的用户信息
    public Observable<BaseBean<MemberBean>> loadMember(String phone) {
        // Returns the service Observable without subscribing and without a connectivity check; the
        // caller subscribes and handles the result.
        return service.getMemberSpecialistInfo(phone);
    }

    public void sendValidateCode(String phone, String getValidateCodeMethod, String hospitalId) {
        // Shows no loading itself; hideLoading runs only on normal completion.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(service.sendValidateCode(phone, getValidateCodeMethod, hospitalId),
                    new Subscriber<BaseBean>() {
                        @Override public void onNext(BaseBean bean) {
                            handleBean(bean);
                        }

                        @Override public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override public void onError(Throwable e) {
                            view.handleError(e);
                            // After the generic error handling, the endpoint path is also
                            // reported, with an empty second argument.
                            view.showRequestError("/phone/user/newSendValidateCode.do", "");

                        }

                        public void handleBean(BaseBean bean) {
                            if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                                view.showHint(bean.getMsg());
                            } else {
                                // A non-success reply passes both the numeric code and the message
                                // to showError.
                                view.showError(bean.getCode(), bean.getMsg());
                            }
                        }
                    });
        } else {
            view.showFailure("/phone/user/newSendValidateCode.do");
        }
    }
}
