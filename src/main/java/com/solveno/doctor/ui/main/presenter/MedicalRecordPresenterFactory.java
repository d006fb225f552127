/*
 * Dagger factory for MedicalRecordPresenter. get() delegates to createInstance, which reads a
 * CaseView and a DoctorApi from the providers each time, so every call yields a separate
 * presenter. create only stores the providers, and proxyGet builds directly from given instances.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.CaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalRecordPresenterFactory implements Factory<MedicalRecordPresenter> {
  private final Provider<CaseView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public MedicalRecordPresenterFactory(Provider<CaseView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MedicalRecordPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static MedicalRecordPresenterFactory create(Provider<CaseView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new MedicalRecordPresenterFactory(modelProvider, serviceProvider);
  }

  public static MedicalRecordPresenter proxyGet(CaseView model, DoctorApi service) {  
    return new MedicalRecordPresenter(model, service);

  }

  public static MedicalRecordPresenter createInstance(Provider<CaseView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new MedicalRecordPresenter(modelProvider.get(), serviceProvider.get());
  }

}
