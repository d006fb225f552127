/*
 * Loads the full customer list and transfers a consultation to another user, reporting each result
 * to the injected MultitapView. Both calls first check network availability through the
 * application instance; with no network they call a view fallback and send no request. Requests
 * run through HttpRequest.execute with an anonymous Subscriber. Its onNext passes the response to
 * a local onData, and its onError gives the view the endpoint path before the Throwable.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MultitapBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.message_center.view.MultitapView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * @类的功能：全部客户及转接presenter
 */
public class CustomerPresenter {
    private MultitapView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public CustomerPresenter(MultitapView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取全部客户
     *
     * @param isRefresh
     */
    public void loadCustomers(final Boolean isRefresh) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            Observable o = api.getAllCustomers("solveno_getallcustomer_sign");
            HttpRequest.execute(o, new Subscriber<BaseBean<List<MultitapBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // showRequestError receives the endpoint path, an empty string and the
                    // caller's isRefresh flag, and handleError is called only after it with the
                    // Throwable itself.
                    view.showRequestError("/phone/advisoryinteract/getallcustomer.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<List<MultitapBean>> listBaseBean) {
                    onData(listBaseBean);
                }

                public void onData(BaseBean<List<MultitapBean>> data) {
                    pageIndex++;
                    // The list inside the BaseBean is handed to showItems as is, together with
                    // isRefresh, so a null data list would reach the view unchanged.
                    List<MultitapBean> results = data.getData();
                    view.showItems(results, isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }

    /**
     * 转接特定用户
     *
     * @param token
     * @param interactiveId
     * @param userId
     */
    public void multitap(String token, String interactiveId, String userId) {
        view.showLoading("");
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // token, interactiveId and userId go to transferConsultation in that order. The whole
            // BaseBean reply, not just its data, is passed to showResult.
            Observable o = api.transferConsultation(token, interactiveId, userId);
            HttpRequest.execute(o, new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.hideLoading();
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    onData(baseBean);
                }

                public void onData(BaseBean data) {
                    view.showResult(data);
                }
            });
        } else {
            view.showFailure("/phone/advisoryinteract/turnUser.do");
        }
    }
}
