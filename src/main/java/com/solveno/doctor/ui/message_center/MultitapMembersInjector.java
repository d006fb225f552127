/*
 * Dagger members injector for MultitapActivity: injectMembers gets a CustomerPresenter from the
 * provider and assigns it to the activity's presenter field.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.ui.message_center.presenter.CustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultitapMembersInjector implements MembersInjector<MultitapActivity> {
	private final Provider<CustomerPresenter> presenterProvider;

	public MultitapMembersInjector(Provider<CustomerPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MultitapActivity> create(Provider<CustomerPresenter> presenterProvider) {
		return new MultitapMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MultitapActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Static, so a presenter can be set without an injector instance; it overwrites any presenter
	 * already in the field.
	 */
	public static void injectPresenter(MultitapActivity instance, CustomerPresenter presenter) {
		instance.presenter = presenter;
	}
}
