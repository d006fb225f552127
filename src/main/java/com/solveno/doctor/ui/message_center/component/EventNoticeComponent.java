/*
 * Dagger subcomponent for the event notices activity: it builds that screen's bindings from
 * SysMsgViewModule, and inject fills the activity's @Inject fields.
 */
package com.solveno.doctor.ui.message_center.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.EventNoticeActivity;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;

import dagger.Subcomponent;

/**
 * Component of the event notices screen.
 */
@ApplicationScope
@Subcomponent(modules = SysMsgViewModule.class)
public interface EventNoticeComponent {

    void inject(EventNoticeActivity activity);
}
