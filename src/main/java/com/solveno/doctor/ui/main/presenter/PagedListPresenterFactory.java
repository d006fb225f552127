package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.PatientDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PagedListPresenter from a PatientDetailView and a DoctorApi. Each
 * get() asks both providers again, so it yields a new presenter every time unless the providers
 * themselves cache.
 */
public final class PagedListPresenterFactory implements Factory<PagedListPresenter> {
  private final Provider<PatientDetailView> modelProvider;

  private final Provider<DoctorApi> serviceProvider;

  public PagedListPresenterFactory(Provider<PatientDetailView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PagedListPresenter get() {  
    return createInstance(modelProvider, serviceProvider);
  }

  public static PagedListPresenterFactory create(Provider<PatientDetailView> modelProvider, Provider<DoctorApi> serviceProvider) {  
    return new PagedListPresenterFactory(modelProvider, serviceProvider);
  }

  /**
   * Takes ready instances rather than providers, so no provider lookup happens. Each call still
   * returns a new presenter.
   */
  public static PagedListPresenter proxyGet(PatientDetailView model, DoctorApi service) {  
    return new PagedListPresenter(model, service);

  }

  public static PagedListPresenter createInstance(Provider<PatientDetailView> modelProvider, Provider<DoctorApi> serviceProvider) {
    return new PagedListPresenter(modelProvider.get(), serviceProvider.get());
  }

}
