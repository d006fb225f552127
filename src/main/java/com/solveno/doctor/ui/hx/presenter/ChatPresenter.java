/*
 * Sends the chat's requests through HttpRequest and hands each response to the ChatView it was
 * built with. All three calls share ChatSubscriber, so every failure goes to view.handleError and
 * completion does nothing. ChatActivity calls getUserInfo and loadChatState when it opens.
 */
package com.solveno.doctor.ui.hx.presenter;

import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserInfoBean;
import com.solveno.doctor.common.data.http.request.HttpRequest;
import com.solveno.doctor.ui.hx.view.ChatView;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The chat's calls to the server: the partner's profile, the consultation's state, and the
 * doctor's number handed on with each message sent.
 */
public class ChatPresenter {

    private ChatView view;

    private DoctorApi service;

    @Inject
    public ChatPresenter(ChatView view, DoctorApi service) {
        this.view = view;
        this.service = service;
    }

    /** Loads the profile of the chat partner with this mobile. */
    public void getUserInfo(String mobile) {
        HttpRequest.execute(service.getUserInfo(mobile), new ChatSubscriber<BaseBean<UserInfoBean>>() {
            @Override
            public void onNext(BaseBean<UserInfoBean> bean) {
                view.onUserInfoLoaded(bean);
            }
        });
    }

    /** Asks whether the consultation between the doctor and the member is open. */
    public void loadChatState(String doctorMobile, String memberMobile) {
        HttpRequest.execute(service.isSubscriptionOpen(doctorMobile, memberMobile), new ChatSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // Every response reaches onDataReceived first. The chat state is set only for a
                // success code with numeric data: for example, data 1.0 read as a Double becomes 1
                // through intValue.
                view.onDataReceived(bean);
                if (bean.getCode() == ApiCodes.SUCCESS && bean.getData() instanceof Number) {
                    view.setChatState(((Number) bean.getData()).intValue());
                }
            }
        });
    }

    /** Hands the doctor's emergency number and the chat partner to the server. */
    public void submitEmergencyPhone(String emergencyPhone, String toChatUsername) {
        HttpRequest.execute(service.sendToFriend(emergencyPhone, toChatUsername), new ChatSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                view.onResultReceived(bean);
            }
        });
    }

    /**
     * Not static, so it can reach the presenter's view; subclasses supply only onNext.
     */
    private abstract class ChatSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.handleError(e);
        }
    }
}
