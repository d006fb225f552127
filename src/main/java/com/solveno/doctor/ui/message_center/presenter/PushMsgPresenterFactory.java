/*
 * Produces PushMsgPresenter objects for Dagger from Providers of SystemMessageView and DoctorApi.
 * get runs createPresenter, which calls provideInstance to read both Providers and construct a
 * presenter. newInstance builds one straight from the values it is given.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.message_center.view.SystemMessageView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMsgPresenterFactory implements Factory<PushMsgPresenter> {
    private final Provider<SystemMessageView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public PushMsgPresenterFactory(Provider<SystemMessageView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PushMsgPresenter get() {
        return createPresenter();
    }

    public static PushMsgPresenterFactory create(Provider<SystemMessageView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new PushMsgPresenterFactory(viewProvider, apiProvider);
    }

    public PushMsgPresenter createPresenter() {
        return provideInstance(viewProvider, apiProvider);
    }

    public static PushMsgPresenter provideInstance(Provider<SystemMessageView> viewProvider, Provider<DoctorApi> apiProvider) {
        // Each call makes a new presenter with pageIndex back at 1, so the paging position is not
        // shared between instances from this factory.
        return new PushMsgPresenter(viewProvider.get(), apiProvider.get());
    }

    public static PushMsgPresenter newInstance(SystemMessageView view, DoctorApi api) {
        return new PushMsgPresenter(view, api);
    }
}
