/*
 * Dagger subcomponent for the consultation contacts activity: it builds that screen's bindings
 * from FriendViewModule, and inject fills the activity's @Inject fields.
 */
package com.solveno.doctor.ui.message_center.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.ConsultingInteractiveActivity;
import com.solveno.doctor.ui.message_center.module.FriendViewModule;

import dagger.Subcomponent;

/**
 * Component of the consultation contacts screen.
 */
@ApplicationScope
@Subcomponent(modules = FriendViewModule.class)
public interface ConsultingInteractiveComponent {

    void inject(ConsultingInteractiveActivity activity);
}
