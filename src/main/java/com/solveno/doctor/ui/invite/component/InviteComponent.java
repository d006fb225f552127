/*
 * Dagger subcomponent built from an InviteModule. Its two inject methods fill the @Inject fields
 * of InviteActivity and InviteQRActivity, under ApplicationScope.
 */
package com.solveno.doctor.ui.invite.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.invite.InviteActivity;
import com.solveno.doctor.ui.invite.InviteQRActivity;
import com.solveno.doctor.ui.invite.module.InviteModule;

import dagger.Subcomponent;

@Subcomponent(modules = InviteModule.class)
@ApplicationScope
public interface InviteComponent {

    void inject(InviteActivity inviteActivity);
    void inject(InviteQRActivity qrActivity);
}
