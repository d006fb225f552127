/*
 * Dagger members injector for InquiryRecordFragment: injectMembers takes an InquiryRecordPresenter
 * from the provider and passes it to injectPresenter, which writes the fragment's presenter field.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.InquiryRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryRecordFragmentMembersInjector implements MembersInjector<InquiryRecordFragment> {
    private final Provider<InquiryRecordPresenter> presenterProvider;

    public InquiryRecordFragmentMembersInjector(Provider<InquiryRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InquiryRecordFragment> create(Provider<InquiryRecordPresenter> presenterProvider) {
        return new InquiryRecordFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InquiryRecordFragment instance) {
        // The provider is queried on every injection, so injecting twice may yield different
        // presenters depending on its binding.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct field write; the presenter field must not be private.
     */
    public static void injectPresenter(InquiryRecordFragment instance, InquiryRecordPresenter presenter) {
        instance.presenter = presenter;
    }
}
