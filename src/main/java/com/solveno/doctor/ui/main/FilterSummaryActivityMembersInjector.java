/*
 * Dagger members injector for FilterSummaryActivity: injectMembers asks the provider for a
 * CaseListPresenter and passes it to injectPresenter, which writes the activity's presenter field
 * directly.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.CaseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSummaryActivityMembersInjector implements MembersInjector<FilterSummaryActivity> {
    private final Provider<CaseListPresenter> presenterProvider;

    public FilterSummaryActivityMembersInjector(Provider<CaseListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FilterSummaryActivity> create(Provider<CaseListPresenter> presenterProvider) {
        return new FilterSummaryActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FilterSummaryActivity instance) {
        // get() runs once per injection, so whether activities share a presenter depends on the
        // provider's binding.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a presenter can be set without a provider; the field must stay visible within this
     * package.
     */
    public static void injectPresenter(FilterSummaryActivity instance, CaseListPresenter presenter) {
        instance.presenter = presenter;
    }
}
