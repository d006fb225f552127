/*
 * Dagger-style factory that builds an InquiryRecordPresenter from a provider of InquiryRecordView
 * and a provider of DoctorApi. get and createPresenter resolve both providers at call time and
 * construct a new presenter on every call, so each one starts its own paging. create wraps the
 * providers in a new factory, while newInstance takes the view and API directly.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.InquiryRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentListPresenter_Factory implements Factory<InquiryRecordPresenter> {
    private final Provider<InquiryRecordView> presenterProvider;
    private final Provider<DoctorApi> apiProvider;

    public TreatmentListPresenter_Factory(Provider<InquiryRecordView> presenterProvider, Provider<DoctorApi> apiProvider) {
        this.presenterProvider = presenterProvider;
        this.apiProvider = apiProvider;
    }

    public InquiryRecordPresenter createPresenter() {
        return provideInstance(presenterProvider, apiProvider);
    }

    /**
     * Each call reads both providers once, the view first, then the API.
     */
    public static InquiryRecordPresenter provideInstance(Provider<InquiryRecordView> presenterProvider, Provider<DoctorApi> apiProvider) {
        return new InquiryRecordPresenter(presenterProvider.get(), apiProvider.get());
    }

    public static TreatmentListPresenter_Factory create(Provider<InquiryRecordView> presenterProvider, Provider<DoctorApi> apiProvider) {
        return new TreatmentListPresenter_Factory(presenterProvider, apiProvider);
    }

    public static InquiryRecordPresenter newInstance(InquiryRecordView view, DoctorApi api) {
        return new InquiryRecordPresenter(view, api);
    }

    @Override
    public InquiryRecordPresenter get() {
        return createPresenter();
    }
}
