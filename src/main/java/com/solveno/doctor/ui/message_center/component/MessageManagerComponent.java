/*
 * Dagger subcomponent for the message classes activity: it builds that screen's bindings from
 * MsgClassViewModule, and inject fills the activity's @Inject fields.
 */
package com.solveno.doctor.ui.message_center.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.MessageManagerActivity;
import com.solveno.doctor.ui.message_center.module.MsgClassViewModule;

import dagger.Subcomponent;

/**
 * Component of the message classes screen.
 */
@ApplicationScope
@Subcomponent(modules = MsgClassViewModule.class)
public interface MessageManagerComponent {

    void inject(MessageManagerActivity activity);
}
