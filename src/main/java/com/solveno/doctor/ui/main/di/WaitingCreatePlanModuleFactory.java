package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.MyDoctorListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MyDoctorListView; every entry point goes through checkedProvide.
 */
public final class WaitingCreatePlanModuleFactory implements Factory<MyDoctorListView> {

    private final WaitingCreatePlanModule module;

    public WaitingCreatePlanModuleFactory(WaitingCreatePlanModule module){
        this.module = module;
    }

    public MyDoctorListView provide(){
        return provide(module);
    }

    public static MyDoctorListView provide(WaitingCreatePlanModule module){
        return checkedProvide(module);
    }

    public static WaitingCreatePlanModuleFactory create(WaitingCreatePlanModule module){
        return new WaitingCreatePlanModuleFactory(module);
    }

    public static MyDoctorListView checkedProvide(WaitingCreatePlanModule module){
        return Preconditions.checkNotNull(module.provideMyDoctorListView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyDoctorListView get() {
        return provide();
    }
}
