/*
 * Dagger factory for the invite presenter. get() reads one view and one api from the providers at
 * call time, not when the factory is built, and passes them to newInstance. newInstance is the
 * only place here that calls the presenter's constructor, and create merely wraps the two
 * providers.
 */
package com.solveno.doctor.ui.invite.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.invite.view.InviteView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InvitePresenter on each get(), from the view and api providers.
 */
public final class InvitePresenterFactory implements Factory<InvitePresenter> {
    private final Provider<InviteView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public InvitePresenterFactory(Provider<InviteView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public InvitePresenter get() {
        return newInstance(viewProvider.get(), apiProvider.get());
    }

    public static InvitePresenterFactory create(Provider<InviteView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new InvitePresenterFactory(viewProvider, apiProvider);
    }

    public static InvitePresenter newInstance(InviteView view, DoctorApi api) {
        return new InvitePresenter(view, api);
    }
}
