/*
 * Dagger factory for MedicalInfoPresenter. get() delegates to createInstance, which reads a view
 * and a DoctorApi from the two providers on every call, so each get() builds a new presenter.
 * create only stores the providers, and proxyGet constructs directly from instances the caller
 * already holds.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.MedicalInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalInfoPresenterFactory implements Factory<MedicalInfoPresenter> {
  private final Provider<MedicalInfoView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public MedicalInfoPresenterFactory(Provider<MedicalInfoView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MedicalInfoPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static MedicalInfoPresenterFactory create(Provider<MedicalInfoView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new MedicalInfoPresenterFactory(modelProvider, serviceProvider);
  }

  public static MedicalInfoPresenter proxyGet(MedicalInfoView model, DoctorApi service) {  
    return new MedicalInfoPresenter(model, service);

  }

  /**
   * Each provider's get() is called once per presenter, view first and then the API.
   */
  public static MedicalInfoPresenter createInstance(Provider<MedicalInfoView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new MedicalInfoPresenter(modelProvider.get(), serviceProvider.get());
  }

}
