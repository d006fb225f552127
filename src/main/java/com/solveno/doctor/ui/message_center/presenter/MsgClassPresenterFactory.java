/*
 * Creates MsgClassPresenter objects for Dagger from a MessageManagerView Provider and a DoctorApi
 * Provider. get and createPresenter both end in provideInstance, which pulls one value from each
 * Provider and calls the constructor. newInstance skips the Providers and takes the values
 * directly.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.message_center.view.MessageManagerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgClassPresenterFactory implements Factory<MsgClassPresenter> {
    private final Provider<MessageManagerView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public MsgClassPresenterFactory(Provider<MessageManagerView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MsgClassPresenter get() {
        return createPresenter();
    }

    public static MsgClassPresenterFactory create(Provider<MessageManagerView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new MsgClassPresenterFactory(viewProvider, apiProvider);
    }

    public MsgClassPresenter createPresenter() {
        return provideInstance(viewProvider, apiProvider);
    }

    /**
     * A fresh presenter comes back on every call, so each one holds its own pageIndex. The view
     * and api may still be shared if their Providers are scoped.
     */
    public static MsgClassPresenter provideInstance(Provider<MessageManagerView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new MsgClassPresenter(viewProvider.get(), apiProvider.get());
    }

    public static MsgClassPresenter newInstance(MessageManagerView view, DoctorApi api) {
        return new MsgClassPresenter(view, api);
    }
}
