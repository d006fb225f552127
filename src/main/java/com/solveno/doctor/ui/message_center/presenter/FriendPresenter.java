/*
 * Fetches the doctor's friend list for a given token, taidoctorId and userId and shows it on the
 * injected ConsultingInteractiveView. loadMyFriends checks network availability first; offline it
 * calls showNetworkUnavailable with isRefresh and sends nothing. Online the request goes through
 * HttpRequest.execute. Its Subscriber sends the data list to showItems, or on error reports the
 * endpoint path and then passes the Throwable to handleError.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * @类的功能：获取我的好友
 */
public class FriendPresenter {
    private ConsultingInteractiveView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public FriendPresenter(ConsultingInteractiveView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取我的好友
     *
     * @param token
     * @param taidoctorId
     * @param userId
     * @param isRefresh
     */
    public void loadMyFriends(String token, String taidoctorId, String userId, final Boolean isRefresh) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The three ids are passed to getFriendList in declaration order. No page index or
            // size is sent with this request.
            Observable o = api.getFriendList(token, taidoctorId, userId);
            HttpRequest.execute(o, new Subscriber<BaseBean<List<ConsultingInteractiveBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/advisoryinteract/getMyfriend.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<List<ConsultingInteractiveBean>> baseBean) {
                    onData(baseBean);
                }

                public void onData(BaseBean<List<ConsultingInteractiveBean>> data) {
                    // The list from getData is handed over as is; a null list would reach
                    // showItems unchanged, along with isRefresh.
                    List<ConsultingInteractiveBean> results = data.getData();
                    view.showItems(results, isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }
}
