/*
 * Dagger members injector for the plan-creation activity. injectMembers casts its argument and
 * goes through injectActivity, which takes one PlanPresenter from the provider and writes it into
 * the activity's presenter field through the static injectComponent.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.PlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePlanMembersInjector implements MembersInjector {
  private final Provider<PlanPresenter> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((CreatePlanActivity) instance);
  }

  public CreatePlanMembersInjector(Provider<PlanPresenter> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<CreatePlanActivity> create(Provider<PlanPresenter> componentProvider) {

    return new CreatePlanMembersInjector(componentProvider);
  }

  public void injectActivity(CreatePlanActivity instance) {
    injectComponent(instance, componentProvider.get());
  }

  /**
   * Static, so a presenter can be set directly without a provider; any presenter already in the
   * field is overwritten.
   */
  public static void injectComponent(CreatePlanActivity instance, PlanPresenter presenter) {
    instance.presenter = presenter;
  }
}
