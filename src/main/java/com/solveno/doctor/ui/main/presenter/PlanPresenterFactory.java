/*
 * Supplies PlanPresenter instances to Dagger from a PlanDetailView provider and a DoctorApi
 * provider.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.PlanDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanPresenterFactory implements Factory<PlanPresenter> {
  private final Provider<PlanDetailView> viewProvider;

  private final Provider<DoctorApi> apiProvider;

  public PlanPresenterFactory(
      Provider<PlanDetailView> viewProvider, Provider<DoctorApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Uses provideInstance with the stored providers.
   */
  @Override
  public PlanPresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  /**
   * Both providers are queried on every call and nothing is kept, so each call builds a fresh
   * presenter.
   */
  public static PlanPresenter provideInstance(
      Provider<PlanDetailView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new PlanPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Holds the providers unresolved until get() is called.
   */
  public static PlanPresenterFactory create(
      Provider<PlanDetailView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new PlanPresenterFactory(viewProvider, apiProvider);
  }

  /**
   * Constructs from concrete objects, skipping providers.
   */
  public static PlanPresenter newPlanPresenter(PlanDetailView view, DoctorApi api) {
    return new PlanPresenter(view, api);
  }
}
