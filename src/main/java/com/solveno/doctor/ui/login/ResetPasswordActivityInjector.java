/*
 * Dagger members injector for ResetPasswordActivity. injectMembers casts the instance and sets its
 * presenter field, calling presenterProvider.get() once per injection. The static injectPresenter
 * writes the package-private field directly, so it can be used without a provider.
 */
package com.solveno.doctor.ui.login;

import dagger.MembersInjector;

import com.solveno.doctor.ui.login.presenter.RegisterPresenter;

import javax.inject.Provider;

public final class ResetPasswordActivityInjector implements MembersInjector {
   private final Provider<RegisterPresenter> presenterProvider;

   public ResetPasswordActivityInjector(Provider<RegisterPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<ResetPasswordActivity> create(Provider<RegisterPresenter> presenterProvider) {
      return new ResetPasswordActivityInjector(presenterProvider);
   }

   public static void injectPresenter(ResetPasswordActivity activity, RegisterPresenter presenter) {
      activity.presenter = presenter;
   }

   public void injectFields(ResetPasswordActivity activity) {
      injectPresenter(activity, this.presenterProvider.get());
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectFields((ResetPasswordActivity)instance);
   }
}
