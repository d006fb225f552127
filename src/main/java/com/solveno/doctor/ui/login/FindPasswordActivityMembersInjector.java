/*
 * Sets the presenter field of a FindPasswordActivity for Dagger. The object built by create holds
 * a Provider, and each injectMembers call asks it for a RegisterPresenter and passes it to the
 * static injectPresenter, which can also be called directly with a presenter already in hand.
 */
package com.solveno.doctor.ui.login;

import com.solveno.doctor.ui.login.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivityMembersInjector
    implements MembersInjector<FindPasswordActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public FindPasswordActivityMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new FindPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FindPasswordActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
