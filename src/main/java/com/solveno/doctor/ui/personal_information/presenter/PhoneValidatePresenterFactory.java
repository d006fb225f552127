/*
 * Factory that builds a new PhoneValidatePresenter on every get, resolving the PhoneView and
 * DoctorApi providers at that moment. create wraps the providers, and provideInstance resolves
 * them and constructs. newInstance takes ready objects, so it can build a presenter without
 * providers. Nothing is cached, so repeated get calls give separate presenters that may share one
 * scoped view.
 */
package com.solveno.doctor.ui.personal_information.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.personal_information.view.PhoneView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidatePresenterFactory implements Factory<PhoneValidatePresenter> {
    private final Provider<PhoneView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public PhoneValidatePresenterFactory(Provider<PhoneView> viewProvider,
                                         Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PhoneValidatePresenter get() {
        return provideInstance(viewProvider, apiProvider);
    }

    public static PhoneValidatePresenter provideInstance(
            Provider<PhoneView> viewProvider, Provider<DoctorApi> apiProvider) {
        // Both providers are resolved on this call, not when the factory is created. A provider
        // that is not ready yet fails only when a presenter is first requested.
        return new PhoneValidatePresenter(viewProvider.get(), apiProvider.get());
    }

    public static PhoneValidatePresenterFactory create(
            Provider<PhoneView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new PhoneValidatePresenterFactory(viewProvider, apiProvider);
    }

    public static PhoneValidatePresenter newInstance(PhoneView view, DoctorApi api) {
        return new PhoneValidatePresenter(view, api);
    }
}
