/*
 * Dagger subcomponent in @ApplicationScope that uses FeedbackModule to fill the @Inject members of
 * the FeedbackActivity given to inject.
 */
package com.solveno.doctor.ui.settings.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.settings.FeedbackActivity;
import com.solveno.doctor.ui.settings.module.FeedbackModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = FeedbackModule.class)
public interface FeedbackSubcomponent
{
    void inject(FeedbackActivity feedbackActivity);
}
