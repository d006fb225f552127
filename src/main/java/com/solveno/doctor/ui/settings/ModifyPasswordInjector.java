/*
 * Dagger members injector that fills ModifyPasswordActivity.presenter. injectMembers takes one
 * presenter from the provider on each call and stores it through the static injectPresenter, which
 * can also be called directly with an existing presenter.
 */
package com.solveno.doctor.ui.settings;

import com.solveno.doctor.ui.settings.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;

  public ModifyPasswordInjector(Provider<ModifyPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(Provider<ModifyPasswordPresenter> presenterProvider) {
    return new ModifyPasswordInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // One get() per injection; whether the presenter is new or shared depends on the provider's
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ModifyPasswordActivity instance, ModifyPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
