/*
 * Builds LoginPresenter instances for Dagger from a PasswordView provider and a DoctorApi
 * provider. get goes through providePresenter to createPresenter, which asks both providers
 * afresh, so every get returns a new presenter. Whether the view and service inside are shared
 * depends on those providers. newLoginPresenter skips the providers and takes ready instances.
 */
package com.solveno.doctor.ui.login.presenter;

import com.solveno.doctor.ui.login.view.PasswordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solveno.doctor.common.data.http.api.DoctorApi;

public final class LoginPresenterFactory
        implements Factory<LoginPresenter> {
    private final Provider<PasswordView> viewProvider;

    private final Provider<DoctorApi> serviceProvider;

    @Override
    public LoginPresenter get() {
        return providePresenter();
    }

    public LoginPresenterFactory(Provider<PasswordView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        this.viewProvider = viewProvider;
        this.serviceProvider = serviceProvider;
    }

    public LoginPresenter providePresenter() {
        return createPresenter(viewProvider, serviceProvider);
    }

    public static LoginPresenter createPresenter(Provider<PasswordView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        // Provider values are read at call time, not in the constructor, so the factory can be
        // created before its dependencies are resolved.
        return new LoginPresenter(viewProvider.get(), serviceProvider.get());
    }

    public static LoginPresenterFactory create(Provider<PasswordView> viewProvider,
            Provider<DoctorApi> serviceProvider) {
        return new LoginPresenterFactory(viewProvider, serviceProvider);
    }

    public static LoginPresenter newLoginPresenter(PasswordView view, DoctorApi service) {
        return new LoginPresenter(view, service);
    }
}
