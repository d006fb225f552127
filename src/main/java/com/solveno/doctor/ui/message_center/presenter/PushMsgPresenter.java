/*
 * Pages through push messages for a token and shows each page on the injected SystemMessageView;
 * it also exposes deletion of push messages by ids. loadPushMsgs sends the current pageIndex with
 * a page size of 8. It moves pageIndex forward only when a page arrives, so a failed or offline
 * load asks for the same page next time. A refresh resets to page 1 before the network check.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.message_center.view.SystemMessageView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * @类的功能：推送消息
 */
public class PushMsgPresenter {
    private SystemMessageView view;
    private DoctorApi api;
    /**
     * Next page to request, starting at 1.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public PushMsgPresenter(SystemMessageView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取推送消息
     *
     * @param token
     * @param isRefresh
     */
    public void loadPushMsgs(String token, final Boolean isRefresh) {
        // isRefresh is a Boolean that is unboxed here, so passing null throws NullPointerException
        // before any request is made.
        if (isRefresh) {
            pageIndex = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            Observable o = api.getPushMessagePage(token, pageIndex, pageSize);
            HttpRequest.execute(o, new Subscriber<PageBaseBean<SystemMessageBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/syspushmsgcenterdetail/page.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<SystemMessageBean> baseBean) {
                    onData(baseBean);
                }

                public void onData(PageBaseBean<SystemMessageBean> data) {
                    // Example: a refresh sends page 1 and leaves pageIndex at 2, so the next call
                    // without refresh asks for page 2.
                    pageIndex++;
                    List<SystemMessageBean> results = data.getRows();
                    view.showItems(results, isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }

    /**
     * 删除推送消息
     *
     * @param token
     * @param ids
     */
    public Observable<BaseBean> fetchPushMsgs(String token, String ids) {
        // Returns the deletePushMessage Observable for the given ids without subscribing; no
        // network check or view call happens here.
        return api.deletePushMessage(token, ids);
    }
}
