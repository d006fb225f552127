/*
 * Pages through system event notices for a token and shows them on the injected EventNoticeView.
 * loadSysMsgs resets pageIndex to 1 on refresh. If the network is up, it then requests that page
 * with size 8 and advances pageIndex when the rows arrive. Offline it calls showFailure with the
 * endpoint path instead of showNetworkUnavailable, so isRefresh does not reach the view on that
 * path.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.bean.EventNoticeBean;
import com.solveno.doctor.common.data.http.bean.MessageBaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.message_center.view.EventNoticeView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * @类的功能：系统消息
 */
public class SysMsgPresenter {
    private EventNoticeView view;
    private DoctorApi api;
    /**
     * Page number sent on the next request. It starts at 1 and goes up by one for each page
     * delivered to onData.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public SysMsgPresenter(EventNoticeView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取系统消息
     *
     * @param token
     * @param isRefresh
     */
    public void loadSysMsgs(String token, final Boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            Observable o = api.getEventNoticePage(token, pageIndex, pageSize);
            HttpRequest.execute(o, new Subscriber<MessageBaseBean<EventNoticeBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/SysMsgCenter/page.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(MessageBaseBean<EventNoticeBean> baseBean) {
                    onData(baseBean);
                }

                public void onData(MessageBaseBean<EventNoticeBean> data) {
                    pageIndex++;
                    // The rows of the MessageBaseBean page go to showItems; when isRefresh is true
                    // they come from page 1.
                    List<EventNoticeBean> results = data.getRows();
                    view.showItems(results, isRefresh);
                }
            });
        } else {
            view.showFailure("/phone/SysMsgCenter/page.do");
        }
    }
}
