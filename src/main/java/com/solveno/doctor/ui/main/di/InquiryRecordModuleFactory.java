/*
 * Supplies an InquiryRecordView to Dagger from an InquiryRecordModule. Every path (get, instance
 * provide, static provide) ends in checkedProvide, which calls the module's provider method.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.InquiryRecordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InquiryRecordModuleFactory implements Factory<InquiryRecordView> {

    private final InquiryRecordModule module;

    public InquiryRecordModuleFactory(InquiryRecordModule module){
        this.module = module;
    }

    public InquiryRecordView provide(){
        return provide(module);
    }

    public static InquiryRecordView provide(InquiryRecordModule module){
        return checkedProvide(module);
    }

    public static InquiryRecordModuleFactory create(InquiryRecordModule module){
        return new InquiryRecordModuleFactory(module);
    }

    /**
     * A null result, such as from a module built with a null view, raises NullPointerException
     * here instead of being injected.
     */
    public static InquiryRecordView checkedProvide(InquiryRecordModule module){
        return Preconditions.checkNotNull(module.provideInquiryRecordView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InquiryRecordView get() {
        return provide();
    }
}
