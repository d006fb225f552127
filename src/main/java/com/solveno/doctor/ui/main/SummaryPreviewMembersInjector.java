/*
 * Dagger members injector that fills SummaryPerviewActivity.presenter: injectMembers delegates to
 * injectActivity, which obtains a TreatmentPresenter from the Provider and stores it through the
 * static injectPresenter.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.TreatmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryPreviewMembersInjector
  implements MembersInjector<SummaryPerviewActivity>
{
  private final Provider<TreatmentPresenter> provider;

  public SummaryPreviewMembersInjector(Provider<TreatmentPresenter> provider)
  {
    this.provider = provider;
  }

  public static MembersInjector<SummaryPerviewActivity> create(Provider<TreatmentPresenter> presenterProvider)
  {
    return new SummaryPreviewMembersInjector(presenterProvider);
  }

  public void injectActivity(SummaryPerviewActivity instance)
  {
    // Calls get on every injection, so whether activities share one presenter depends on the
    // Provider's scope.
    injectPresenter(instance, this.provider.get());
  }

  /**
   * Writes the field directly without any Provider; a null presenter is stored as is.
   */
  public static void injectPresenter(SummaryPerviewActivity instance, TreatmentPresenter presenter)
  {
    instance.presenter = presenter;
  }

  public void injectMembers(SummaryPerviewActivity instance)
  {
    injectActivity(instance);
  }
}
