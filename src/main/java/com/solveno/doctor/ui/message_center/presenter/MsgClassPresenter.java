/*
 * Loads the message categories for a token into the injected MessageManagerView and exposes a call
 * that deletes the messages of one category. loadMsgClasses checks the network first and calls
 * showNetworkUnavailable when offline. Otherwise it runs the request through HttpRequest.execute,
 * passing the list to showItems or reporting the endpoint path and Throwable on failure.
 * deleteMessages does none of this: it returns the Observable for the caller to subscribe to and
 * handle.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MessageManagerBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.message_center.view.MessageManagerView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * @类的功能：消息类别presenter
 */
public class MsgClassPresenter {
    private MessageManagerView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public MsgClassPresenter(MessageManagerView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取消息类别
     *
     * @param token
     * @param isRefresh
     */
    public void loadMsgClasses(String token, final Boolean isRefresh) {
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            // The category request is keyed only by the token; isRefresh is not sent and is only
            // passed through to the view callbacks.
            Observable o = api.getMessageClasses(token);
            HttpRequest.execute(o, new Subscriber<BaseBean<List<MessageManagerBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/sysmsgclassmanage/getMsgClass.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(BaseBean<List<MessageManagerBean>> baseBean) {
                    onData(baseBean);
                }

                public void onData(BaseBean<List<MessageManagerBean>> data) {
                    pageIndex++;
                    List<MessageManagerBean> results = data.getData();
                    view.showItems(results, isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }

    /**
     * 删除系统消息
     *
     * @param token
     * @param classId
     */
    public Observable<BaseBean> deleteMessages(String token, String classId) {
        // Nothing is checked or shown from here; the network check, error handling and any view
        // update are left to whoever subscribes to the returned Observable.
        return api.deleteAllMessages(token, classId);
    }
}
