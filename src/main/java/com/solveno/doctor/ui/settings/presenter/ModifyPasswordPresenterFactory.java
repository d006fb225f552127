/*
 * Factory for ModifyPasswordPresenter. get and createModifyPasswordPresenter() take a
 * SettingsMessageView and a DoctorApi from the stored providers and build a fresh presenter on
 * every call. The static overloads build one from given providers or directly from ready
 * instances, without providers.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.settings.view.SettingsMessageView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {

    private final Provider<SettingsMessageView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public ModifyPasswordPresenterFactory(Provider<SettingsMessageView> viewProvider, Provider<DoctorApi> apiProvider){
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ModifyPasswordPresenter get() {
        return createModifyPasswordPresenter();
    }

    public ModifyPasswordPresenter createModifyPasswordPresenter(){
        return createModifyPasswordPresenter(viewProvider, apiProvider);
    }

    public static ModifyPasswordPresenter createModifyPasswordPresenter(Provider<SettingsMessageView> view, Provider<DoctorApi> api){
        // The providers are asked view first, then api, on each build; whether two presenters
        // share a view or api depends on how those providers are scoped.
        return new ModifyPasswordPresenter(view.get(), api.get());
    }

    public static ModifyPasswordPresenterFactory create(Provider<SettingsMessageView> view, Provider<DoctorApi> api){
        return new ModifyPasswordPresenterFactory(view, api);
    }

    public static ModifyPasswordPresenter createModifyPasswordPresenter(SettingsMessageView view, DoctorApi api){
        return new ModifyPasswordPresenter(view, api);
    }

}
