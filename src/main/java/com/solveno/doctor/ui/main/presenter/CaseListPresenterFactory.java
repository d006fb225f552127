/*
 * Builds CaseListPresenter instances for Dagger from a view provider and an API provider.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.FilterSummaryView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseListPresenterFactory implements Factory<CaseListPresenter> {
  private final Provider<FilterSummaryView> viewProvider;

  private final Provider<DoctorApi> apiProvider;

  public CaseListPresenterFactory(
      Provider<FilterSummaryView> viewProvider, Provider<DoctorApi> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers.
   */
  @Override
  public CaseListPresenter get() {
    return provideInstance(viewProvider, apiProvider);
  }

  /**
   * Calls each provider once per invocation and keeps no instance, so every call returns a new
   * presenter.
   */
  public static CaseListPresenter provideInstance(
      Provider<FilterSummaryView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new CaseListPresenter(viewProvider.get(), apiProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static CaseListPresenterFactory create(
      Provider<FilterSummaryView> viewProvider, Provider<DoctorApi> apiProvider) {
    return new CaseListPresenterFactory(viewProvider, apiProvider);
  }

  /**
   * Builds a presenter directly from ready objects, without going through providers.
   */
  public static CaseListPresenter newCaseListPresenter(FilterSummaryView view, DoctorApi api) {
    return new CaseListPresenter(view, api);
  }
}
