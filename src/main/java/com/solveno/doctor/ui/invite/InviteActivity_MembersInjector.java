/*
 * Sets the presenter field of an InviteActivity from a Provider. injectMembers pulls one presenter
 * from the provider on each call and hands it to the static injectPresenter, which only assigns
 * the field.
 */
package com.solveno.doctor.ui.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.solveno.doctor.ui.invite.presenter.InvitePresenter;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteActivity_MembersInjector(Provider<InvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(Provider<InvitePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(InviteActivity instance) {
    // A fresh get() is made on every injection; which instance comes back depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InviteActivity instance,
      InvitePresenter presenter) {
    instance.presenter = presenter;
  }
}
