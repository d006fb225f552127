/*
 * Presenter for the personal information screen. Each load or update method checks connectivity,
 * calls one DoctorApi endpoint through HttpRequest.execute, and routes the response into the
 * PersonalInfoView. When the network is down, the method reports the endpoint path through
 * view.showFailure and sends nothing. Errors from every subscribed request go to view.handleError.
 * fetchMember differs: it returns the raw Observable for the caller to subscribe to.
 */
package com.solveno.doctor.ui.personal_information.presenter;

import com.google.gson.Gson;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import com.solveno.doctor.common.util.Logger;

import rx.Observable;

public class PersonalInfoPresenter {
    private PersonalInfoView view;
    private DoctorApi api;

    @Inject
    public PersonalInfoPresenter(PersonalInfoView model, DoctorApi api) {
        this.view = model;
        this.api = api;
    }

    /**
     * 加载资质认证信息
     */
    public void loadCertificationInfo(String specialistId, String phoneNo) {
        // The path given to showFailure names the endpoint that would have been called, so the
        // view can tell which request was skipped.
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/specialistuser/apply/getApply.do");
            return;
        }

        // The Observable is raw, so the subscriber's BaseBean<CertificationInfoBean> type is not
        // checked by the compiler against what getCertificationInfo emits.
        Observable observable = api.getCertificationInfo(specialistId, phoneNo, "SIGN_KEY_PLACEHOLDER");
        HttpRequest.execute(observable, new rx.Subscriber<BaseBean<CertificationInfoBean>>() {
            @Override
            public void onNext(BaseBean<CertificationInfoBean> certificationInfoBeanBaseBean) {
                handleResult(certificationInfoBeanBaseBean);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            public void handleResult(BaseBean<CertificationInfoBean> ob) {
                Logger.log(new Gson().toJson(ob));
                // Only a SUCCESS code reaches the view. Any other code is logged above but
                // produces no view callback.
                if (ob.getCode() == ApiCodes.SUCCESS.intValue()) {
                    view.showCertificationInfo(ob.getData());
                }
            }
        });
    }

    /**
     * 更新资质信息
     */
    public void updateApply(Map<String, Object> params) {
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/specialistuser/apply/applyUpdate.do");
            return;
        }

        // The indicator is cleared by hideLoading in onCompleted, which RxJava calls only after a
        // normal finish and not after onError.
        view.showLoading("");
        Observable observable = api.updateExpertApplication(params);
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
            }

            public void handleResult(BaseBean baseBean) {
                // No code check here: the whole BaseBean goes to onSubmitResult, leaving the view
                // to read its code and message.
                view.onSubmitResult(baseBean);
            }
        });
    }

    /**
     * 加载医院信息
     */
    public void loadHospitalInfo() {
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/specialistuser/apply/hospitalInfoPage.do");
            return;
        }

        // Unlike the other loaders that show an indicator, this request calls no showLoading.
        Observable observable = api.getHospitalInfoPage();
        HttpRequest.execute(observable, new rx.Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                handleResult(o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            public void handleResult(BaseBean v) {
                if (v.getCode() == ApiCodes.SUCCESS.intValue()) {
                }
            }
        });
    }

    /**
     * 查询可选科室属性信息
     */
    public void loadDepartments() {
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/specialistuser/apply/polityInfoList.do");
            return;
        }

        view.showLoading("");
        Observable observable = api.getPolityInfoList();
        // The subscriber expects a bare list of departments rather than a BaseBean wrapper, so no
        // result code is checked before showDepartments.
        HttpRequest.execute(observable, new rx.Subscriber<ArrayList<DepartmentsBean>>() {
            @Override
            public void onNext(ArrayList<DepartmentsBean> o) {
                handleResult(o);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            public void handleResult(ArrayList<DepartmentsBean> v) {
                view.showDepartments(v);
            }
        });
    }

    /**
     * 查询地区信息
     */
    public void loadDistricts(String parentId, final String parentName) {
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/portal/district/findDistrictByPid.do");
            return;
        }

        view.showLoading("");
        // Only parentId goes to the server. parentName stays local and is handed back with the
        // results.
        Observable observable = api.getDistrictsByParent(parentId);
        HttpRequest.execute(observable, new rx.Subscriber<ArrayList<LocationBean>>() {
            @Override
            public void onNext(ArrayList<LocationBean> o) {
                handleResult(o);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            public void handleResult(ArrayList<LocationBean> v) {
                // parentName is final because this anonymous subscriber captures it. The view
                // receives it with the child locations so it can tie them to the chosen parent.
                view.showLocations(v, parentName);
            }
        });

    }

    /**
     * 查询用户信息
     */
    public Observable<BaseBean<MemberBean>> fetchMember(String specialistId) {
        // No connectivity check or subscription happens here. Nothing is requested until the
        // caller subscribes, and errors and scheduling are then up to the caller.
        return api.getMemberSpecialistInfo(specialistId);
    }

}
