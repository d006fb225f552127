/*
 * Dagger members injector that fills TreatmentFragment.presenter: injectMembers delegates to
 * injectFragment, which obtains an InquiryRecordPresenter from the Provider and stores it through
 * the static injectPresenter.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.InquiryRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentMembersInjector
  implements MembersInjector<TreatmentFragment>
{
  private final Provider<InquiryRecordPresenter> provider;

  public TreatmentMembersInjector(Provider<InquiryRecordPresenter> provider)
  {
    this.provider = provider;
  }

  public static MembersInjector<TreatmentFragment> create(Provider<InquiryRecordPresenter> presenterProvider) {
    return new TreatmentMembersInjector(presenterProvider);
  }

  public void injectFragment(TreatmentFragment instance)
  {
    // Calls get on every injection, so whether fragments share one presenter depends on the
    // Provider's scope.
    injectPresenter(instance, this.provider.get());
  }

  /**
   * Writes the field directly without any Provider; a null presenter is stored as is.
   */
  public static void injectPresenter(TreatmentFragment instance, InquiryRecordPresenter presenter)
  {
    instance.presenter = presenter;
  }

  public void injectMembers(TreatmentFragment instance)
  {
    injectFragment(instance);
  }
}
