/*
 * Fills the presenter field of a CertificationStatusActivity from a Dagger provider: create or the
 * constructor keeps the provider, and each injectMembers call asks it for a presenter and hands
 * that to injectPresenter.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationStatusActivityInjector implements MembersInjector<CertificationStatusActivity> {
  private final Provider<CertificationPresenter> presenterProvider;

  public CertificationStatusActivityInjector(Provider<CertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationStatusActivity> create(
      Provider<CertificationPresenter> presenterProvider) {
    return new CertificationStatusActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificationStatusActivity instance) {
    // get() runs again on every injection, so whether activities share one presenter depends on
    // the provider's scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CertificationStatusActivity instance, CertificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
