/*
 * Supplies CertificationPresenter objects to Dagger, built from a CertificationView provider and a
 * DoctorApi provider.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.CertificationView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationPresenterFactory implements Factory<CertificationPresenter> {
  private final Provider<CertificationView> viewProvider;

  private final Provider<DoctorApi> apiProvider;

  public CertificationPresenterFactory(
      Provider<CertificationView> viewProvider, Provider<DoctorApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Delegates to provideInstance, so this path and the static path build presenters the same way.
   */
  @Override
  public CertificationPresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  /**
   * Resolves both providers on each call and caches nothing, so each call yields a separate
   * presenter.
   */
  public static CertificationPresenter provideInstance(
      Provider<CertificationView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new CertificationPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Stores the providers only; they are resolved when get() runs.
   */
  public static CertificationPresenterFactory create(
      Provider<CertificationView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new CertificationPresenterFactory(viewProvider, apiProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers entirely.
   */
  public static CertificationPresenter newCertificationPresenter(
      CertificationView view, DoctorApi api) {
    return new CertificationPresenter(view, api);
  }
}
