/*
 * Dagger members injector that fills the consulting activity's presenter field. injectMembers
 * casts its target and delegates to injectActivity, which takes one ChitchatPresenter from the
 * provider and hands it to the static injectComponent setter.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.ChitchatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultingMembersInjector implements MembersInjector {
  private final Provider<ChitchatPresenter> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any target that is not a ConsultingActivity throws ClassCastException here, before the
    // provider is asked for anything.
    injectActivity((ConsultingActivity) instance);
  }

  public ConsultingMembersInjector(Provider<ChitchatPresenter> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<ConsultingActivity> create(Provider<ChitchatPresenter> componentProvider) {

    return new ConsultingMembersInjector(componentProvider);
  }

  public void injectActivity(ConsultingActivity instance) {
    // The provider is asked once per injected instance.
    injectComponent(instance, componentProvider.get());
  }

  public static void injectComponent(ConsultingActivity instance, ChitchatPresenter presenter) {
    instance.presenter = presenter;
  }
}
