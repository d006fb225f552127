/*
 * Dagger subcomponent for the system messages activity: it builds that screen's bindings from
 * PushMsgViewModule, and inject fills the activity's @Inject fields.
 */
package com.solveno.doctor.ui.message_center.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.SystemMessageActivity;
import com.solveno.doctor.ui.message_center.module.PushMsgViewModule;

import dagger.Subcomponent;

/**
 * Component of the system messages screen.
 */
@ApplicationScope
@Subcomponent(modules = PushMsgViewModule.class)
public interface SystemMessageComponent {

    void inject(SystemMessageActivity activity);
}
