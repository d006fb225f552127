/*
 * Dagger-style factory that builds a WaitingCreatePlanComponent from a provider of
 * MyDoctorListView and a provider of DoctorApi. get and createPresenter resolve both providers at
 * call time and construct a new instance on every call, so nothing is cached. create wraps the
 * providers in a new factory, while newInstance skips providers and takes the view and API
 * directly.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.MyDoctorListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDoctorListPresenter_Factory implements Factory<WaitingCreatePlanComponent> {
    private final Provider<MyDoctorListView> presenterProvider;
    private final Provider<DoctorApi> apiProvider;

    public MyDoctorListPresenter_Factory(Provider<MyDoctorListView> presenterProvider, Provider<DoctorApi> apiProvider) {
        this.presenterProvider = presenterProvider;
        this.apiProvider = apiProvider;
    }

    public WaitingCreatePlanComponent createPresenter() {
        return provideInstance(presenterProvider, apiProvider);
    }

    /**
     * Each call reads both providers once, the view first, then the API.
     */
    public static WaitingCreatePlanComponent provideInstance(Provider<MyDoctorListView> presenterProvider, Provider<DoctorApi> apiProvider) {
        return new WaitingCreatePlanComponent(presenterProvider.get(), apiProvider.get());
    }

    public static MyDoctorListPresenter_Factory create(Provider<MyDoctorListView> presenterProvider, Provider<DoctorApi> apiProvider) {
        return new MyDoctorListPresenter_Factory(presenterProvider, apiProvider);
    }

    public static WaitingCreatePlanComponent newInstance(MyDoctorListView view, DoctorApi api) {
        return new WaitingCreatePlanComponent(view, api);
    }

    @Override
    public WaitingCreatePlanComponent get() {
        return createPresenter();
    }
}
