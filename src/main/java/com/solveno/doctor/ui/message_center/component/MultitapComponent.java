/*
 * Dagger subcomponent for the consultation transfer activity: it builds that screen's bindings
 * from CustomerViewModule, and inject fills the activity's @Inject fields.
 */
package com.solveno.doctor.ui.message_center.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.MultitapActivity;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;

import dagger.Subcomponent;

/**
 * Component of the consultation transfer screen.
 */
@ApplicationScope
@Subcomponent(modules = CustomerViewModule.class)
public interface MultitapComponent {

    void inject(MultitapActivity activity);
}
