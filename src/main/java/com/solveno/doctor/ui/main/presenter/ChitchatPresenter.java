/*
 * Pages through the chat messages between two users and sends new ones, reporting results to a
 * ConsultingInfoView. currentPage is shared across loadChatPage calls: it is reset to 1 when
 * refresh is false and advanced after any response whose total is positive. Both methods check the
 * network first and report to the view instead of calling the API when offline.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ConsultingInfoBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.view.ConsultingInfoView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ChitchatPresenter {

    private final ConsultingInfoView view;
    private final DoctorApi api;
    /**
     * 1-based page for the next chat request. The check in handleResponse caps it, so it rises at
     * most to one past the last page.
     */
    private Integer currentPage = 1;
    private Integer pageSize = 8;

    @Inject
    public ChitchatPresenter(ConsultingInfoView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

    public void loadChatPage(String fromId, String toId, final Boolean refresh){
        // The reset happens only when refresh is false; with true the current page is kept.
        // refresh must be non-null because the if unboxes it.
        if(!refresh){
            currentPage = 1;
        }
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            HttpRequest.execute(api.getChatPage(fromId, toId, currentPage, pageSize), new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.showRequestError("/phone/userchitchat/page.do", "", refresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((PageBaseBean<ConsultingInfoBean>)o);
                }

                public void handleResponse(PageBaseBean<ConsultingInfoBean> res){
                    if(res.getTotal() > 0){
                        // Ceiling division: a total of 17 with pageSize 8 gives 16 / 8 + 1 = 3
                        // pages, and a total of 8 gives 1 page.
                        int totalPage = (res.getTotal() - 1) / pageSize + 1;
                        Logger.log((Object) ("-----------------totalPage--------------------" +totalPage));
                        // With 3 pages, currentPage moves 1→2→3→4 and then stays at 4 on further
                        // responses.
                        if(currentPage <= totalPage) {
                            currentPage++;
                        }
                        Logger.log((Object) ("-----------------currPage--------------------" +currentPage));
                    }
                    List<ConsultingInfoBean> rows = res.getRows();
                    view.showConsultingInfo(rows, refresh);
                }
            });
        } else {
            view.showNetworkUnavailable(refresh);
        }
    }

    /**
     * onError reports the failure with the send path and hides the loading indicator. A response
     * goes to showResult whatever its code.
     */
    public void sendChatMessage(String fromId, String toId, String content, String callbackInfo){
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())){
            view.showLoading("");
            HttpRequest.execute(api.sendChatMessage(fromId, toId, content, callbackInfo), new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.handleError(e);
                    view.showRequestError("/phone/userchitchat/send.do", "");
                    view.hideLoading();
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((BaseBean)o);
                }

                public void handleResponse(BaseBean res){
                    view.showResult(res);
                }
            });
        } else {
            view.showFailure("/phone/userchitchat/send.do");
        }
    }
}
