/*
 * Dagger members injector that fills SubmitCertificationFragment.presenter with a
 * CertificationPresenter, the same presenter type CertificationStatusActivity receives.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitCertificationFragmentInjector implements MembersInjector<SubmitCertificationFragment> {
  private final Provider<CertificationPresenter> presenterProvider;

  public SubmitCertificationFragmentInjector(Provider<CertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitCertificationFragment> create(
      Provider<CertificationPresenter> presenterProvider) {
    return new SubmitCertificationFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitCertificationFragment instance) {
    // get() is called on each injection; whether the fragment and that activity share one
    // presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubmitCertificationFragment instance,
      CertificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
