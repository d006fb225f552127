/*
 * Drives the phone registration screen: checks whether a number is registered, sends and verifies
 * codes, sets a password, registers an account and fetches member data. Every action except
 * loadMember first checks connectivity. Offline, it passes the endpoint path to showFailure.
 * Online, it runs the DoctorApi call via HttpRequest.execute and reports to the PhoneVerifyView
 * from an anonymous Subscriber. No method here shows loading, but each request hides it in
 * onCompleted, which runs after a normal finish and not after onError.
 */
package com.solveno.doctor.ui.login.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class RegisterPresenter {

    private PhoneVerifyView view;

    private DoctorApi service;

    /**
     * Public, unlike LoginPresenter's constructor, so code outside this package can build it
     * directly.
     */
    @Inject
    public RegisterPresenter(PhoneVerifyView view, DoctorApi service) {
        this.view = view;
        this.service = service;
    }

    /**
     * 判断账号是否已被注册
     */
    public void checkRegistered(String phone) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(service.checkUserRegistered(phone), new Subscriber<BaseBean>() {
                // Every delivered reply goes through handleBean, whatever its code.
                @Override public void onNext(BaseBean bean) {
                    handleBean(bean);
                }

                @Override public void onCompleted() {
                    view.hideLoading();
                }

                @Override public void onError(Throwable e) {
                    // A failed request never calls setLoading2; only handleError runs.
                    view.handleError(e);
                }

                public void handleBean(BaseBean bean) {
                    // Only code 2 passes true to setLoading2; any other value, ApiCodes.SUCCESS
                    // included, passes false. For example, a reply with code 2 gives true and one
                    // with code 3 gives false.
                    if (bean.getCode() == 2) {
                        view.setLoading2(true);
                    } else {
                        view.setLoading2(false);
                    }
                }
            });
        } else {
            // Offline calls pass the path of the endpoint that would have been hit.
            view.showFailure("/portal/user/isRegisterOrNo.do");
        }
    }

    /**
     * 设置密码
     */
    public void resetPassword(String phone, String password) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(service.resetPassword(phone, password), new Subscriber<BaseBean>() {
                @Override public void onNext(BaseBean bean) {

                    handleBean(bean);
                }

                @Override public void onCompleted() {
                    // hideLoading runs after onNext, so the view has already received onSuccess3
                    // or the tip.
                    view.hideLoading();
                }

                @Override public void onError(Throwable e) {
                    view.handleError(e);

                }

                public void handleBean(BaseBean bean) {
                    if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                        // On success the whole bean goes to onSuccess3, the same callback register
                        // uses.
                        view.onSuccess3(bean);
                    } else {
                        view.showTip(bean.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/phone/user/resetPassword.do");
        }
    }

    /**
     * 发送获取手机验证码
     */
    public void sendValidateCode(String phone, String getValidateCodeMethod, String hospitalId) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // Matches LoginPresenter.sendValidateCode, except that replies go to a
            // PhoneVerifyView.
            HttpRequest.execute(service.sendValidateCode(phone, getValidateCodeMethod, hospitalId),
                    new Subscriber<BaseBean>() {
                        @Override public void onNext(BaseBean bean) {
                            handleBean(bean);
                        }

                        @Override public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override public void onError(Throwable e) {
                            // Error handling first hands the exception to handleError, then
                            // reports the endpoint path with an empty second argument.
                            view.handleError(e);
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

    /**
     * 跟服务器验证验证手机号码和验证码是否有效
     */
    public void validateCode(String phone, String validateCode) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(service.validateCode(phone, validateCode), new Subscriber<BaseBean>() {
                @Override public void onNext(BaseBean bean) {

                    handleBean(bean);
                }

                @Override public void onCompleted() {
                    view.hideLoading();
                }

                @Override public void onError(Throwable e) {
                    view.handleError(e);
                }

                public void handleBean(BaseBean bean) {
                    if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                        // On success the view shows the payload's toString text through
                        // showWarning, not the reply message.
                        view.showWarning(bean.getData().toString());
                    } else {
                        view.showInfo(bean.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/portal/user/validateValidateCode.do");
        }
    }

    /**
     * 注册：用手机号和验证码开一个待审核的医生账号；成功时交给 onSuccess3，bean 里是新用户
     */
    public void register(String phone, String validateCode) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // Handles the reply directly in onNext, with the same success and tip split as
            // resetPassword; the typed BaseBean<UserBean> keeps the user data available to
            // onSuccess3.
            HttpRequest.execute(service.loginUnapprovedSpecialist(phone, validateCode),
                    new Subscriber<BaseBean<UserBean>>() {
                        @Override public void onNext(BaseBean<UserBean> bean) {
                            if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                                view.onSuccess3(bean);
                            } else {
                                view.showTip(bean.getMsg());
                            }
                        }

                        @Override public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override public void onError(Throwable e) {
                            // On error only handleError runs; loading is left as it is.
                            view.handleError(e);
                        }
                    });
        } else {
            view.showFailure("/portal/specialistuser/apply/notpassreg.do");
        }
    }

    //根据号码获取医生侧的用户信息
    public Observable<BaseBean<MemberBean>> loadMember(String phone) {
        // Returns the service Observable unsubscribed and without a connectivity check; the caller
        // subscribes and handles errors.
        return service.getMemberSpecialistInfo(phone);
    }
}
