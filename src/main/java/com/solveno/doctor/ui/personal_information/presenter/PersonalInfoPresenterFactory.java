/*
 * Factory that builds a new PersonalInfoPresenter on every get, pulling the view and DoctorApi
 * from their providers at that moment. create wraps two providers in a factory. provideInstance
 * resolves the providers and constructs the presenter, while newInstance constructs it from
 * objects already resolved. No presenter is cached here; any sharing comes from the providers' own
 * scoping.
 */
package com.solveno.doctor.ui.personal_information.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
    private final Provider<PersonalInfoView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public PersonalInfoPresenterFactory(Provider<PersonalInfoView> viewProvider,
                                        Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PersonalInfoPresenter get() {
        return provideInstance(viewProvider, apiProvider);
    }

    public static PersonalInfoPresenter provideInstance(
            Provider<PersonalInfoView> viewProvider, Provider<DoctorApi> apiProvider) {
        // Each call resolves both providers afresh. A scoped view provider therefore returns the
        // same view, while the presenter itself is new.
        return new PersonalInfoPresenter(viewProvider.get(), apiProvider.get());
    }

    public static PersonalInfoPresenterFactory create(
            Provider<PersonalInfoView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new PersonalInfoPresenterFactory(viewProvider, apiProvider);
    }

    public static PersonalInfoPresenter newInstance(PersonalInfoView view, DoctorApi api) {
        return new PersonalInfoPresenter(view, api);
    }
}
