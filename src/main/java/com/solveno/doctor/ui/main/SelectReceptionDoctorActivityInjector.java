/*
 * Dagger members injector that assigns a ReferralPresenter, the same presenter type
 * ReferralManagerActivity receives, to the presenter field of a SelectReceptionDoctorActivity.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.ReferralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReceptionDoctorActivityInjector implements MembersInjector<SelectReceptionDoctorActivity> {
  private final Provider<ReferralPresenter> presenterProvider;

  public SelectReceptionDoctorActivityInjector(Provider<ReferralPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectReceptionDoctorActivity> create(
      Provider<ReferralPresenter> presenterProvider) {
    return new SelectReceptionDoctorActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectReceptionDoctorActivity instance) {
    // get() runs on every injection, so sharing one presenter between instances depends on the
    // provider's scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectReceptionDoctorActivity instance,
      ReferralPresenter presenter) {
    instance.presenter = presenter;
  }
}
