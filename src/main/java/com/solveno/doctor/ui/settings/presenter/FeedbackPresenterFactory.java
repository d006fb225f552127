/*
 * Factory for FeedbackPresenter. get and createFeedbackPresenter() take a SettingsView and a
 * DoctorApi from the stored providers and build a new presenter on every call. The static
 * overloads do the same from given providers or from ready instances.
 */
package com.solveno.doctor.ui.settings.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.settings.view.SettingsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter>{
    private final Provider<SettingsView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public FeedbackPresenterFactory(Provider<SettingsView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return createFeedbackPresenter();
    }

    public FeedbackPresenter createFeedbackPresenter(){
        return createFeedbackPresenter(viewProvider,apiProvider);
    }

    public static FeedbackPresenter createFeedbackPresenter(Provider<SettingsView> view, Provider<DoctorApi> api){
        // The providers are asked view first, then api, each time a presenter is built; whether
        // they return shared objects depends on the providers.
        return new FeedbackPresenter(view.get(),api.get());
    }

    public static FeedbackPresenterFactory create(Provider<SettingsView> view, Provider<DoctorApi> api){
        return new FeedbackPresenterFactory(view,api);
    }

    public static FeedbackPresenter createFeedbackPresenter(SettingsView view, DoctorApi api){
        return new FeedbackPresenter(view, api);
    }

}
