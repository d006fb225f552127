/*
 * Factory that supplies the SettingsView held by a FeedbackModule. get, the instance method and
 * the static overload all lead to checkedProvideFeedbackView, which asks the module and rejects a
 * null result.
 */
package com.solveno.doctor.ui.settings.module;

import com.solveno.doctor.ui.settings.view.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModuleFactory implements Factory<SettingsView> {
    private final FeedbackModule module;

    public FeedbackModuleFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public SettingsView get() {
        return provideFeedbackView();
    }

    public SettingsView provideFeedbackView() {
        return provideFeedbackView(module);
    }

    public static SettingsView provideFeedbackView(FeedbackModule instance) {
        return checkedProvideFeedbackView(instance);
    }

    public static FeedbackModuleFactory create(FeedbackModule module) {
        return new FeedbackModuleFactory(module);
    }

    public static SettingsView checkedProvideFeedbackView(FeedbackModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message, so a module
        // built with a null view fails at the first request instead of later.
        return Preconditions.checkNotNull(instance.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
