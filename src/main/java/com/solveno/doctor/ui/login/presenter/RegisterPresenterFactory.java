/*
 * Builds RegisterPresenter instances for Dagger from a PhoneVerifyView provider and a DoctorApi
 * provider. get runs providePresenter and then createPresenter, which calls both providers at that
 * moment and constructs a new presenter, so two get calls yield two presenters.
 * newRegisterPresenter takes ready instances and bypasses the providers.
 */
package com.solveno.doctor.ui.login.presenter;

import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solveno.doctor.common.data.http.api.DoctorApi;

public final class RegisterPresenterFactory
        implements Factory<RegisterPresenter> {
    private final Provider<PhoneVerifyView> viewProvider;

    private final Provider<DoctorApi> serviceProvider;

    @Override
    public RegisterPresenter get() {
        return providePresenter();
    }

    public RegisterPresenterFactory(Provider<PhoneVerifyView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    public RegisterPresenter providePresenter() {
        return createPresenter(viewProvider, serviceProvider);
    }

    public static RegisterPresenter createPresenter(Provider<PhoneVerifyView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        return new RegisterPresenter(viewProvider.get(), serviceProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without calling
     * them, so nothing is resolved until get.
     */
    public static RegisterPresenterFactory create(Provider<PhoneVerifyView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        return new RegisterPresenterFactory(viewProvider, serviceProvider);
    }

    public static RegisterPresenter newRegisterPresenter(PhoneVerifyView view, DoctorApi service) {
        return new RegisterPresenter(view, service);
    }
}
