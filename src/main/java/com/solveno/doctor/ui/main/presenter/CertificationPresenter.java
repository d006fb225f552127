/*
 * Drives a certification form screen for a CertificationView. It fetches the stored certification
 * data, submits updates, and loads lookup data: hospitals, a department list, and districts under
 * a parent. Each request method first checks network availability; when offline it calls
 * showFailure with that request's path and does not call the API. Results arrive through raw rx
 * Subscribers whose onNext casts the emitted object to the expected bean type. The last two
 * methods return the API observables without subscribing, so the caller decides how to subscribe
 * and handle errors.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.CertificationView;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class CertificationPresenter {

    private final CertificationView view;
    private final DoctorApi api;

    @Inject
    public CertificationPresenter(CertificationView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

    /**
     * Only a response whose code equals ApiCodes.SUCCESS reaches showCertificationInfo. Other
     * codes end here without a view call, and transport errors go to handleError.
     */
    public void loadCertificationInfo(String userId, String singValue) {
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.getCertificationInfo(userId, singValue, "sample_sign"), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean<CertificationInfoBean>)o);
                }

                public void handleResponse(BaseBean<CertificationInfoBean> res){
                    if(res.getCode() == ApiCodes.SUCCESS) {
                        view.showCertificationInfo(res.getData());
                    }
                }
            });
        } else {
            view.showFailure("/portal/specialistuser/apply/getApply.do");
        }
    }

    /**
     * formQueries is passed to the API exactly as given. showLoading here is paired with
     * hideLoading in onCompleted.
     */
    public void updateApply(Map<String, Object> formQueries) {
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.updateExpertApplication(formQueries), new Subscriber() {
                @Override
                public void onCompleted() {
                    // Under rx rules onCompleted is not called after onError, so this hideLoading
                    // runs only on the success path.
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean)o);
                }

                public void handleResponse(BaseBean res){
                    // The whole BaseBean goes to the view, code included, with no success check
                    // here.
                    view.showResult(res);
                }
            });
        } else {
            view.showFailure("/portal/specialistuser/apply/applyUpdate.do");
        }
    }

    public void loadHospitalInfo(){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.getHospitalInfoPage(), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean)o);
                }

                public void handleResponse(BaseBean res){
                    if(res.getCode() == ApiCodes.SUCCESS) {

                    }
                }
            });
        } else {
            view.showFailure("/portal/specialistuser/apply/hospitalInfoPage.do");
        }
    }


    /**
     * Calls getPolityInfoList and casts the result to ArrayList<DepartmentsBean> for
     * showDepartments. The cast is unchecked because of erasure, so a list with a different
     * element type would fail only when the view reads an element.
     */
    public void loadPolicyList() {
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.getPolityInfoList(), new Subscriber() {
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
                    handleResponse((ArrayList<DepartmentsBean>)o);
                }

                public void handleResponse(ArrayList<DepartmentsBean> res){
                    view.showDepartments(res);
                }
            });
        } else {
            view.showFailure("/portal/specialistuser/apply/polityInfoList.do");
        }
    }

    /**
     * type is not sent to the server. It travels with the result to showLocations, so one view
     * method can serve calls made with different type values.
     */
    public void loadDistricts(String pid, final String type){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.getDistrictsByParent(pid), new Subscriber() {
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
                    handleResponse((ArrayList<LocationBean>)o);
                }

                public void handleResponse(ArrayList<LocationBean> res){
                    view.showLocations(res, type);
                }
            });
        } else {
            view.showFailure("/portal/district/findDistrictByPid.do");
        }
    }

    /**
     * Returns the API observable as is. No network check, loading indicator or view callback is
     * attached here, so the caller handles subscription and errors.
     */
    public Observable<BaseBean<ImgBase64Bean>> uploadImageBase64(String imgBs64, String dir, String fileName, String ext, String userId, String singValue){
        return api.uploadImageBase64(imgBs64, dir, fileName, ext, userId, singValue);
    }

    /**
     * Same pass-through pattern as uploadImageBase64, here for a member's specialist info.
     */
    public Observable<BaseBean<MemberBean>> loadMember(String memberId){
        return api.getMemberSpecialistInfo(memberId);
    }
}
