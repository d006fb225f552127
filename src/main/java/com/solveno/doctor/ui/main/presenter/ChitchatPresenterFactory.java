/*
 * Creates ChitchatPresenter objects for Dagger from providers of its view and API.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.ConsultingInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChitchatPresenterFactory implements Factory<ChitchatPresenter> {
  private final Provider<ConsultingInfoView> viewProvider;

  private final Provider<DoctorApi> apiProvider;

  public ChitchatPresenterFactory(
      Provider<ConsultingInfoView> viewProvider, Provider<DoctorApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Builds the same way as provideInstance, using this factory's stored providers.
   */
  @Override
  public ChitchatPresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  /**
   * Calls get() on each provider every time and keeps no instance, so repeated calls give distinct
   * presenters.
   */
  public static ChitchatPresenter provideInstance(
      Provider<ConsultingInfoView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new ChitchatPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ChitchatPresenterFactory create(
      Provider<ConsultingInfoView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new ChitchatPresenterFactory(viewProvider, apiProvider);
  }

  /**
   * Constructs directly from concrete objects, bypassing providers.
   */
  public static ChitchatPresenter newChitchatPresenter(ConsultingInfoView view, DoctorApi api) {
    return new ChitchatPresenter(view, api);
  }
}
