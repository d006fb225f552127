/*
 * Loads plan details and saves, creates, updates and publishes plans for a PlanDetailView. Every
 * method follows one pattern: check the network, call one DoctorApi endpoint through HttpRequest
 * with a raw Subscriber, cast the emitted object to the expected BaseBean type, and branch on
 * ApiCodes.SUCCESS. When offline, each method calls showFailure with its own path and makes no
 * request. Transport errors all go to handleError. No method here shows a loading indicator before
 * its request, but the write methods pass a non-success message to showLoading.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CustomPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.InquiryPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.SpecialistSaveBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.PlanDetailView;

import javax.inject.Inject;

import rx.Subscriber;

public class PlanPresenter {

    private PlanDetailView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    /**
     * Dependencies are stored as given; no request is made until a load or write method runs.
     */
    @Inject
    public PlanPresenter(PlanDetailView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

    /**
     * 加载医生自创自定义方案详情
     * @param planId 医生自创自定义方案id
     */
    public void loadPlanDetail(String planId){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.getCustomPlanDetail(planId), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors raised by the observable come here and never reach handleResponse.
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    // The cast is unchecked, so data of another type fails only at the getData
                    // assignment inside handleResponse.
                    handleResponse((BaseBean<CustomPlanDetailBean>)o);
                }

                public void handleResponse(BaseBean<CustomPlanDetailBean> res){
                    // On a non-success code nothing reaches the view. Only the two load methods
                    // behave this way; the write methods forward getMsg.
                    if(res.getCode() == ApiCodes.SUCCESS) {
                        CustomPlanDetailBean planDetail = res.getData();
                        view.showCustomPlanDetail(planDetail);
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/makePlanDetail.do");
        }
    }

    /**
     * 加载会员方案详情
     * @param planId 方案id
     */
    public void loadMemberPlanDetail(String planId){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // Reads the plan through getInquiryPlanDetailFromMember, a different endpoint from
            // getCustomPlanDetail above.
            HttpRequest.execute(api.getInquiryPlanDetailFromMember(planId), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean<InquiryPlanDetailBean>)o);
                }

                public void handleResponse(BaseBean<InquiryPlanDetailBean> res){
                    // Same success gate as loadPlanDetail, but the data goes to
                    // showInquiryPlanDetail.
                    if(res.getCode() == ApiCodes.SUCCESS) {
                        InquiryPlanDetailBean planDetail = res.getData();
                        view.showInquiryPlanDetail(planDetail);
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/specialist/plan/getDetailFromMember.do");
        }
    }

    /**
     * 保存方案
     */
    public void savePlan(String fromId, String title, String tagStr, String cases, String state, String userName){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // All six arguments go to saveSpecialistPlan unchanged; no field is validated here.
            HttpRequest.execute(api.saveSpecialistPlan(fromId, title, tagStr, cases, state, userName), new Subscriber() {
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
                    // On success the view is asked to refresh the plan instead of receiving the
                    // response. Otherwise the server message is handed to showLoading.
                    if(res.getCode() == ApiCodes.SUCCESS){
                        view.refreshPlan();
                    } else {
                        view.showLoading(res.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/saveMakePlanBySpecialist.do");
        }
    }

    /**
     * 创建会员的我定方案
     */
    public void createPlan(String fromId, String title, String tagStr, String cases, String state, String remark, final boolean showProgress){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // remark takes the place of userName in the savePlan argument list and goes to
            // saveInquiryPlan.
            HttpRequest.execute(api.saveInquiryPlan(fromId, title, tagStr, cases, state, remark), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean<SpecialistSaveBean>)o);
                }

                public void handleResponse(BaseBean<SpecialistSaveBean> res){
                    // showProgress is captured as final so the callback can pass it on. The
                    // response, typed with SpecialistSaveBean, goes to showPlanResult whole.
                    if(res.getCode() == ApiCodes.SUCCESS){
                        view.showPlanResult(res, showProgress);
                    } else {
                        // Same fallback as savePlan: the message text goes to showLoading, and
                        // showProgress is not used on this branch.
                        view.showLoading(res.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/specialist/plan/save.do");
        }
    }

    /**
     * 更新会员的我定方案
     */
    public void updatePlan(String userId, String planContent, String planId, final boolean showTip){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // Sends the plan content as one string along with its plan id. showTip is passed on to
            // showPublishResult on success.
            HttpRequest.execute(api.updateInquiryPlan(userId, planContent, planId), new Subscriber() {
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
                    if(res.getCode() == ApiCodes.SUCCESS){
                        view.showPublishResult(res, showTip);
                    } else {
                        view.showLoading(res.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/specialist/plan/update.do");
        }
    }

    /**
     * 发布会员的我定方案
     * @param planId 方案id
     */
    public void publishPlan(String planId){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            // Only the plan id is sent. On success showResult gets the full BaseBean; otherwise
            // getMsg goes to showLoading.
            HttpRequest.execute(api.publishInquiryPlan(planId), new Subscriber() {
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
                    if(res.getCode() == ApiCodes.SUCCESS){
                        view.showResult(res);
                    }  else {
                        view.showLoading(res.getMsg());
                    }
                }
            });
        } else {
            view.showFailure("/phone/medical/specialist/plan/publish.do");
        }
    }
}
