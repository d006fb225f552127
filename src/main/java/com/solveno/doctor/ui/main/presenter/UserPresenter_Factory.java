package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory for UserPresenter. get() pulls a fresh MainView and DoctorApi from the
 * providers on each call.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<MainView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public UserPresenter_Factory(Provider<MainView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static UserPresenter_Factory create(Provider<MainView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new UserPresenter_Factory(modelProvider, serviceProvider);
  }

  /**
   * Builds directly from given instances, skipping the providers.
   */
  public static UserPresenter proxyGet(MainView model, DoctorApi service) {  
    return new UserPresenter(model, service);

  }

  public static UserPresenter createInstance(Provider<MainView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new UserPresenter(modelProvider.get(), serviceProvider.get());
  }

}
