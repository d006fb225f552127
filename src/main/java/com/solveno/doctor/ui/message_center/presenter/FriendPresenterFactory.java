/*
 * Supplies FriendPresenter objects to Dagger and holds Providers for the ConsultingInteractiveView
 * and DoctorApi. get goes through createPresenter to provideInstance, which resolves both
 * Providers on each call and constructs a new presenter. newInstance does the same from values the
 * caller already has.
 */
package com.solveno.doctor.ui.message_center.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPresenterFactory implements Factory<FriendPresenter> {
    private final Provider<ConsultingInteractiveView> viewProvider;
    private final Provider<DoctorApi> apiProvider;

    public FriendPresenterFactory(Provider<ConsultingInteractiveView> viewProvider, Provider<DoctorApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public FriendPresenter get() {
        return createPresenter();
    }

    public static FriendPresenterFactory create(Provider<ConsultingInteractiveView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new FriendPresenterFactory(viewProvider, apiProvider);
    }

    public FriendPresenter createPresenter() {
        return provideInstance(viewProvider, apiProvider);
    }

    /**
     * The view Provider is read before the api Provider, matching the constructor's parameter
     * order. No instance is cached between calls.
     */
    public static FriendPresenter provideInstance(Provider<ConsultingInteractiveView> viewProvider, Provider<DoctorApi> apiProvider) {
        return new FriendPresenter(viewProvider.get(), apiProvider.get());
    }

    public static FriendPresenter newInstance(ConsultingInteractiveView view, DoctorApi api) {
        return new FriendPresenter(view, api);
    }
}
