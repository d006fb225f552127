/*
 * Dagger factory for TreatmentPresenter. get() delegates to createInstance, which reads a
 * SummaryView and a DoctorApi from the providers on every call, so each call builds a fresh
 * presenter. create only stores the providers, and proxyGet builds directly from instances the
 * caller supplies.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.SummaryView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentPresenterFactory implements Factory<TreatmentPresenter> {
  private final Provider<SummaryView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public TreatmentPresenterFactory(Provider<SummaryView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TreatmentPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static TreatmentPresenterFactory create(Provider<SummaryView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new TreatmentPresenterFactory(modelProvider, serviceProvider);
  }

  public static TreatmentPresenter proxyGet(SummaryView model, DoctorApi service) {  
    return new TreatmentPresenter(model, service);

  }

  public static TreatmentPresenter createInstance(Provider<SummaryView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new TreatmentPresenter(modelProvider.get(), serviceProvider.get());
  }

}
