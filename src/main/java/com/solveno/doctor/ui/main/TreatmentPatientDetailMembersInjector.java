/*
 * Dagger members injector for the treatment patient-detail activity. injectMembers casts the
 * target and calls injectActivity, which fetches a MedicalInfoPresenter from the provider and
 * assigns it to the activity's presenter field through the static injectComponent.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.MedicalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentPatientDetailMembersInjector implements MembersInjector {
  private final Provider<MedicalInfoPresenter> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((TreatmentPatientDetailActivity) instance);
  }

  public TreatmentPatientDetailMembersInjector(Provider<MedicalInfoPresenter> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<TreatmentPatientDetailActivity> create(Provider<MedicalInfoPresenter> componentProvider) {

    return new TreatmentPatientDetailMembersInjector(componentProvider);
  }

  public void injectActivity(TreatmentPatientDetailActivity instance) {
    injectComponent(instance, componentProvider.get());
  }

  /**
   * Usable without the provider, for example to set the presenter by hand; it replaces whatever
   * presenter the field held before.
   */
  public static void injectComponent(TreatmentPatientDetailActivity instance, MedicalInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
