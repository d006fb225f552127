/*
 * Dagger subcomponent that installs RegisterViewModule and fills the injected fields of both
 * FindPasswordActivity and ResetPasswordActivity, so both screens draw their bindings, such as
 * presenters, from the same module.
 */
package com.solveno.doctor.ui.login.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.login.FindPasswordActivity;
import com.solveno.doctor.ui.login.ResetPasswordActivity;
import com.solveno.doctor.ui.login.module.RegisterViewModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(
    modules = {
        RegisterViewModule.class
    }
)
public interface FindResetPasswordSubcomponent {
  void inject(FindPasswordActivity activity);

  void inject(ResetPasswordActivity activity);
}
