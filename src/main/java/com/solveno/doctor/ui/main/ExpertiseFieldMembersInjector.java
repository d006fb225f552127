/*
 * Dagger members injector for the expertise-field activity. injectMembers casts its target and
 * calls injectActivity, which asks the provider for an ExpertiseFieldPresenter and stores it in
 * the activity's presenter field through the static injectComponent.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.ExpertiseFieldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertiseFieldMembersInjector implements MembersInjector {
  private final Provider<ExpertiseFieldPresenter> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any other type, so this injector must only be
    // registered for ExpertiseFieldActivity.
    injectActivity((ExpertiseFieldActivity) instance);
  }

  public ExpertiseFieldMembersInjector(Provider<ExpertiseFieldPresenter> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<ExpertiseFieldActivity> create(Provider<ExpertiseFieldPresenter> componentProvider) {

    return new ExpertiseFieldMembersInjector(componentProvider);
  }

  public void injectActivity(ExpertiseFieldActivity instance) {
    injectComponent(instance, componentProvider.get());
  }

  public static void injectComponent(ExpertiseFieldActivity instance, ExpertiseFieldPresenter presenter) {
    instance.presenter = presenter;
  }
}
