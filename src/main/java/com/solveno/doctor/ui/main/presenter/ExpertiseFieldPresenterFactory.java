/*
 * Produces ExpertiseFieldPresenter instances for Dagger from a view provider and a DoctorApi
 * provider.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.ExpertiseFieldView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertiseFieldPresenterFactory implements Factory<ExpertiseFieldPresenter> {
  private final Provider<ExpertiseFieldView> viewProvider;

  private final Provider<DoctorApi> apiProvider;

  public ExpertiseFieldPresenterFactory(
      Provider<ExpertiseFieldView> viewProvider, Provider<DoctorApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Routes through provideInstance, so the instance path and the static path build presenters
   * identically.
   */
  @Override
  public ExpertiseFieldPresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  /**
   * Each call resolves both providers afresh and caches no presenter, so each call returns a new
   * one.
   */
  public static ExpertiseFieldPresenter provideInstance(
      Provider<ExpertiseFieldView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new ExpertiseFieldPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public static ExpertiseFieldPresenterFactory create(
      Provider<ExpertiseFieldView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new ExpertiseFieldPresenterFactory(viewProvider, apiProvider);
  }

  /**
   * Builds from concrete dependencies, skipping providers.
   */
  public static ExpertiseFieldPresenter newExpertiseFieldPresenter(
      ExpertiseFieldView view, DoctorApi api) {
    return new ExpertiseFieldPresenter(view, api);
  }
}
