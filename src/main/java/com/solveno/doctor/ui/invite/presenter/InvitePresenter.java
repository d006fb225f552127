/*
 * Serves both invitation screens. loadMembers pages through the invited members and hands each
 * page to the view. getQrCode gives the QR request back to its caller, and shareCallback reports a
 * finished share. The page cursor lives in this instance across calls, so refresh and load-more
 * must use the same presenter. Outcomes end on the InviteView as members, a toast message or an
 * error callback.
 */
package com.solveno.doctor.ui.invite.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InviteBean;
import com.solveno.doctor.common.data.http.bean.PageBaseBean;
import com.solveno.doctor.common.data.http.bean.QrBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.invite.view.InviteView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 邀请：我邀请的会员（分页）、邀请二维码、分享回调
 */
public class InvitePresenter {
    private InviteView view;
    private DoctorApi api;
    /**
     * Next page to ask for, counted from 1; pageSize stays 10.
     */
    private Integer pageIndex = 1;
    private Integer pageSize = 10;

    @Inject
    public InvitePresenter(InviteView view, DoctorApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * 获取我邀请的会员
     */
    public void loadMembers(String specialistId, final boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1 even when the network check below then fails.
            pageIndex = 1;
        }
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            HttpRequest.execute(api.getMyMembers(specialistId, pageIndex, pageSize), new Subscriber<PageBaseBean<InviteBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The message is empty, so InviteActivity ends its indicator without a toast.
                    view.showRequestError("/phone/specialist/user/myMember.do", "", isRefresh);
                    view.handleError(e);
                }

                @Override
                public void onNext(PageBaseBean<InviteBean> data) {
                    // The page counter advances only on success, so a failed page is asked again.
                    pageIndex++;
                    // Example: a refresh asks for page 1 and leaves 2, and the next load-more asks
                    // for 2 and leaves 3; had that load-more failed, the retry would ask for 2
                    // again. An empty page still advances the cursor.
                    view.showMembers(data.getRows(), isRefresh);
                }
            });
        } else {
            view.showNetworkUnavailable(isRefresh);
        }
    }

    /**
     * 获取邀请二维码；调用方订阅并处理结果和错误
     */
    public Observable<BaseBean<QrBean>> getQrCode(String memberId) {
        // No network check and no subscription here, so errors reach the caller's subscriber, not
        // the view.
        return api.getMemberQrCode(memberId);
    }

    /**
     * 分享成功后通知服务器
     */
    public void shareCallback(String userId) {
        // Without network nothing is sent, and the view gets showFailure with this path.
        if (!NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            view.showFailure("/phone/share/callback.do");
            return;
        }
        HttpRequest.execute(api.shareCallback(userId), new Subscriber<BaseBean<String[]>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.handleError(e);
            }

            @Override
            public void onNext(BaseBean<String[]> bean) {
                if (bean.getCode() == ApiCodes.SUCCESS) {
                    view.showSuccess(bean.getMsg());
                } else {
                    view.showRequestError("/phone/share/callback.do", bean.getMsg());
                }
            }
        });
    }
}
