/*
 * Dagger members injector for InquiryRecordDetailActivity: injectMembers obtains a
 * PagedListPresenter from the provider and passes it to injectPresenter, which assigns the
 * activity's presenter field.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.PagedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryRecordDetailActivityMembersInjector implements MembersInjector<InquiryRecordDetailActivity> {
    private final Provider<PagedListPresenter> presenterProvider;

    public InquiryRecordDetailActivityMembersInjector(Provider<PagedListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InquiryRecordDetailActivity> create(Provider<PagedListPresenter> presenterProvider) {
        return new InquiryRecordDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InquiryRecordDetailActivity instance) {
        // A fresh get() on each injection; sharing of the presenter is decided by the provider's
        // binding, not here.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so tests or other injectors can set the presenter directly; the target field must
     * remain package-visible.
     */
    public static void injectPresenter(InquiryRecordDetailActivity instance, PagedListPresenter presenter) {
        instance.presenter = presenter;
    }
}
