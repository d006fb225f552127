/*
 * Dagger module that supplies the InquiryRecordView passed to its constructor. The same stored
 * reference is returned on every call to the provider method.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.InquiryRecordView;

import dagger.Module;
import dagger.Provides;

@Module
public class InquiryRecordModule {

    private InquiryRecordView view;

    public InquiryRecordModule(InquiryRecordView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public InquiryRecordView provideInquiryRecordView(){
        return view;
    }
}
