/*
 * Dagger module that supplies the PhoneVerifyView passed to its constructor; provideRegisterView
 * returns that same stored reference on every call.
 */
package com.solveno.doctor.ui.login.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterViewModule {

    private PhoneVerifyView view;

    public RegisterViewModule(PhoneVerifyView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public PhoneVerifyView provideRegisterView() {
        return view;
    }

}
