/*
 * Dagger members injector that puts a ReferralPresenter from the stored provider into the
 * mPresenter field of a ReferralManagerActivity.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.ReferralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralManagerActivityInjector implements MembersInjector<ReferralManagerActivity> {
  private final Provider<ReferralPresenter> presenterProvider;

  public ReferralManagerActivityInjector(Provider<ReferralPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferralManagerActivity> create(
      Provider<ReferralPresenter> presenterProvider) {
    return new ReferralManagerActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferralManagerActivity instance) {
    // Each injection calls get() anew; the same presenter type is also injected by
    // SelectReceptionDoctorActivityInjector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReferralManagerActivity instance,
      ReferralPresenter presenter) {
    // Unlike the other injectors in this package, the target field here is named mPresenter.
    instance.mPresenter = presenter;
  }
}
