/*
 * Dagger members injector that sets the presenter field of a PerviewMedicalRecordActivity to a
 * MedicalRecordPresenter obtained from the stored provider.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.MedicalRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerviewMedicalRecordActivityInjector implements MembersInjector<PerviewMedicalRecordActivity> {
  private final Provider<MedicalRecordPresenter> presenterProvider;

  public PerviewMedicalRecordActivityInjector(Provider<MedicalRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerviewMedicalRecordActivity> create(
      Provider<MedicalRecordPresenter> presenterProvider) {
    return new PerviewMedicalRecordActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerviewMedicalRecordActivity instance) {
    // The provider is asked on each call, so injecting the same activity twice may swap in another
    // presenter instance, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PerviewMedicalRecordActivity instance, MedicalRecordPresenter presenter) {
    // Being static, this lets a caller that already holds a presenter assign it without building
    // an injector.
    instance.presenter = presenter;
  }
}
