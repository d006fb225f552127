/*
 * Provides the ScheduleView held by a ScheduleModule to Dagger, routing get and both provide
 * overloads into checkedProvide.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ScheduleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModuleFactory implements Factory<ScheduleView> {

    private final ScheduleModule module;

    public ScheduleModuleFactory(ScheduleModule module){
        this.module = module;
    }

    public ScheduleView provide(){
        return provide(module);
    }

    public static ScheduleView provide(ScheduleModule module){
        return checkedProvide(module);
    }

    public static ScheduleModuleFactory create(ScheduleModule module){
        return new ScheduleModuleFactory(module);
    }

    /**
     * Rejects a null view from the module by throwing NullPointerException with the given message
     * instead of returning it.
     */
    public static ScheduleView checkedProvide(ScheduleModule module){
        return Preconditions.checkNotNull(module.provideScheduleView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScheduleView get() {
        return provide();
    }
}
