/*
 * Dagger members injector for the avatar-upload fragment. injectMembers casts the target and calls
 * injectFragment, which takes a CertificationPresenter from the provider and writes it into the
 * fragment's presenter field through the static injectComponent.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAvatarMembersInjector implements MembersInjector {
  private final Provider<CertificationPresenter> componentProvider;

  @Override
  public void injectMembers(Object instance) {
    // A target that is not an UploadAvatarFragment throws ClassCastException here, before any
    // presenter is fetched.
    injectFragment((UploadAvatarFragment) instance);
  }

  public UploadAvatarMembersInjector(Provider<CertificationPresenter> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<UploadAvatarFragment> create(Provider<CertificationPresenter> componentProvider) {

    return new UploadAvatarMembersInjector(componentProvider);
  }

  public void injectFragment(UploadAvatarFragment instance) {
    injectComponent(instance, componentProvider.get());
  }

  public static void injectComponent(UploadAvatarFragment instance, CertificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
