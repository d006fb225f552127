/*
 * Dagger members injector for the waiting-create-plan fragment. injectMembers casts the target and
 * calls injectFragment, which asks the provider for a WaitingCreatePlanComponent.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.WaitingCreatePlanComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingCreatePlanMembersInjector implements MembersInjector {
  private final Provider<WaitingCreatePlanComponent> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((WaitingCreatePlanFragment) instance);
  }

  public WaitingCreatePlanMembersInjector(Provider<WaitingCreatePlanComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<WaitingCreatePlanFragment> create(Provider<WaitingCreatePlanComponent> componentProvider) {

    return new WaitingCreatePlanMembersInjector(componentProvider);
  }

  public void injectFragment(WaitingCreatePlanFragment instance) {
    injectComponent(instance, componentProvider.get());
  }

  /**
   * The WaitingCreatePlanComponent is stored in the field named presenter. Any value already there
   * is overwritten.
   */
  public static void injectComponent(WaitingCreatePlanFragment instance, WaitingCreatePlanComponent presenter) {
    instance.presenter = presenter;
  }
}
