/*
 * Builds SysMsgPresenter objects for Dagger from Providers of EventNoticeView and DoctorApi. get
 * leads through createPresenter to provideInstance, which resolves each Provider once per call and
 * constructs the presenter. newInstance takes values that are already resolved instead.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.message_center.view.EventNoticeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SysMsgPresenterFactory implements Factory<SysMsgPresenter> {
    private final Provider<EventNoticeView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public SysMsgPresenterFactory(Provider<EventNoticeView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SysMsgPresenter get() {
        return createPresenter();
    }

    public static SysMsgPresenterFactory create(Provider<EventNoticeView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new SysMsgPresenterFactory(viewProvider, apiProvider);
    }

    public SysMsgPresenter createPresenter() {
        return provideInstance(viewProvider, apiProvider);
    }

    public static SysMsgPresenter provideInstance(Provider<EventNoticeView> viewProvider, Provider<DoctorApi> apiProvider) {
        // Nothing is cached here: two calls give two presenters, each with its own pageIndex
        // starting at 1 and its own view from the Provider's get.
        return new SysMsgPresenter(viewProvider.get(), apiProvider.get());
    }

    public static SysMsgPresenter newInstance(EventNoticeView view, DoctorApi api) {
        return new SysMsgPresenter(view, api);
    }
}
