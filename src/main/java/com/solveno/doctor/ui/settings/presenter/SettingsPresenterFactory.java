/*
 * Factory for SettingsPresenter. get and createSettingsPresenter() take a SettingsPageView and a
 * DoctorApi from the stored providers and build a new presenter on every call. The static
 * overloads build one from given providers or from ready instances.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.settings.view.SettingsPageView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter>{
    private final Provider<SettingsPageView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public SettingsPresenterFactory(Provider<SettingsPageView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SettingsPresenter get() {
        return createSettingsPresenter();
    }

    public SettingsPresenter createSettingsPresenter(){
        return createSettingsPresenter(viewProvider,apiProvider);
    }

    public static SettingsPresenter createSettingsPresenter(Provider<SettingsPageView> view, Provider<DoctorApi> api){
        // The providers are asked view first, then api, on each build; whether the returned
        // objects are shared depends on how the providers are scoped.
        return new SettingsPresenter(view.get(),api.get());
    }

    public static SettingsPresenterFactory create(Provider<SettingsPageView> view, Provider<DoctorApi> api){
        return new SettingsPresenterFactory(view,api);
    }

    public static SettingsPresenter createSettingsPresenter(SettingsPageView view, DoctorApi api){
        return new SettingsPresenter(view, api);
    }

}
