/*
 * Dagger members injector for ConsultingInteractiveActivity: injectMembers asks the provider for a
 * FriendPresenter and stores it in the activity's presenter field through the static
 * injectPresenter.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.ui.message_center.presenter.FriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultingMembersInjector implements MembersInjector<ConsultingInteractiveActivity> {
	/**
	 * The provider is queried on each injectMembers call, not at construction, so its own scoping
	 * decides whether activities share one presenter.
	 */
	private final Provider<FriendPresenter> presenterProvider;

	public ConsultingMembersInjector(Provider<FriendPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ConsultingInteractiveActivity> create(Provider<FriendPresenter> presenterProvider) {
		return new ConsultingMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ConsultingInteractiveActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(ConsultingInteractiveActivity instance, FriendPresenter presenter) {
		instance.presenter = presenter;
	}
}
