/*
 * Serves the main screen of the doctor app. Four methods return DoctorApi observables for the
 * caller to subscribe to: the service phone, system messages, the unread count and the base64
 * upload. updatePhoto and getCertificationApply run their requests here and report to MainView.
 * Those two check connectivity, pass the endpoint path to showFailure when offline, and pass
 * transport errors to handleError. updatePhoto reduces the response to a success flag, while
 * certification data reaches showResult unchanged.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.MessageBaseBean;
import com.solveno.doctor.common.data.http.bean.PhoneBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.MainView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class UserPresenter {

    private final MainView view;
    private final DoctorApi apiService;

    @Inject
    public UserPresenter(MainView view, DoctorApi apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public Observable<PhoneBean> getPhone() {
        return apiService.getServicePhone();
    }

    public Observable<MessageBaseBean<SystemMessageBean>> getSystemMessages(String doctorId) {
        // Always asks for page 1 with 8 rows. This method keeps no paging state, so it cannot
        // request a later page.
        return apiService.getSystemMessagePage(doctorId, 1, 8);
    }

    public Observable<BaseBean<Integer>> getNotReadMsgNum(String userId) {
        // The fixed string constant is sent as the second argument together with the user id.
        return apiService.getUnreadMessageCount(userId, "HJJK_GET_NOTREADMSGNUM_SIGN");
    }

    public void updatePhoto(String userId, String token, String photoUrl) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(apiService.updatePhoto(userId, token, photoUrl),new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    handleResult(baseBean);
                }

                public void handleResult(BaseBean bean) {
                    // Only a code exactly equal to SUCCESS gives true. Any other code gives false,
                    // and the server message is not passed on.
                    if (bean.getCode() == ApiCodes.SUCCESS.intValue()) {
                        view.showStatus(true);
                    } else {
                        view.showStatus(false);
                    }
                }
            });
        } else {
            view.showFailure("/phone/user/updatePhoto.do");
        }
    }

    public Observable<BaseBean<ImgBase64Bean>> uploadBase64Image(String content, String contentType, String fileName, String suffix, String fileDir, String doctorId){
        return apiService.uploadImageBase64(content, contentType, fileName, suffix, fileDir, doctorId);
    }

    public void getCertificationApply(String uid, String userType){
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The user id and user type are sent with a fixed string constant as the third
            // argument.
            HttpRequest.execute(apiService.getCertificationInfo(uid, userType, "solveno_wqf_sign"),new Subscriber<BaseBean<CertificationInfoBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The stack trace is printed before the throwable is handed to the view.
                    e.printStackTrace();
                    view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<CertificationInfoBean> bean) {
                    handleResult(bean);
                }

                public void handleResult(BaseBean<CertificationInfoBean> bean) {
                    view.showResult(bean);
                }
            });
        } else {
            view.showFailure("/portal/specialistuser/apply/getApply.do");
        }
    }
}
