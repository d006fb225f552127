/*
 * Assigns InviteQRActivity's presenter from a Provider<InvitePresenter>. injectMembers delegates
 * to the instance injectPresenter, which fetches one presenter and passes it to the static
 * overload that only sets the field.
 */
package com.solveno.doctor.ui.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.solveno.doctor.ui.invite.presenter.InvitePresenter;

public final class InviteQRActivity_MembersInjector implements MembersInjector<InviteQRActivity> {
  private final Provider<InvitePresenter> presenterProvider;

  public InviteQRActivity_MembersInjector(Provider<InvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteQRActivity> create(
      Provider<InvitePresenter> presenterProvider) {
    return new InviteQRActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteQRActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(InviteQRActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InviteQRActivity instance,
      InvitePresenter presenter) {
    // This direct assignment compiles only because the field is not private and this class shares
    // the activity's package.
    instance.presenter = presenter;
  }
}
