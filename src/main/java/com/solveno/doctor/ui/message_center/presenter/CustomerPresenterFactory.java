/*
 * Builds CustomerPresenter instances for Dagger from two Providers, one for the MultitapView and
 * one for DoctorApi. get and createPresenter both call provideInstance, which reads both Providers
 * at that moment. newInstance takes values that are already resolved and skips the Providers.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.message_center.view.MultitapView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPresenterFactory implements Factory<CustomerPresenter> {
    private final Provider<MultitapView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public CustomerPresenterFactory(Provider<MultitapView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public CustomerPresenter get() {
        return createPresenter();
    }

    public static CustomerPresenterFactory create(Provider<MultitapView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new CustomerPresenterFactory(viewProvider, apiProvider);
    }

    public CustomerPresenter createPresenter() {
        return provideInstance(viewProvider, apiProvider);
    }

    public static CustomerPresenter provideInstance(Provider<MultitapView> viewProvider, Provider<DoctorApi> apiProvider) {
        // Each call builds a new presenter. Any sharing of the view or api therefore comes from
        // how their Providers are scoped, not from this factory.
        return new CustomerPresenter(viewProvider.get(), apiProvider.get());
    }

    public static CustomerPresenter newInstance(MultitapView view, DoctorApi api) {
        return new CustomerPresenter(view, api);
    }
}
