/*
 * Dagger members injector for SystemMessageActivity, storing a PushMsgPresenter from the provider
 * in the activity's presenter field via the static injectPresenter.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.ui.message_center.presenter.PushMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageMembersInjector implements MembersInjector<SystemMessageActivity> {
	private final Provider<PushMsgPresenter> presenterProvider;

	public SystemMessageMembersInjector(Provider<PushMsgPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SystemMessageActivity> create(Provider<PushMsgPresenter> presenterProvider) {
		return new SystemMessageMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(SystemMessageActivity instance) {
		// The provider is read on every call, so whether repeated injections share one presenter
		// depends on how the provider is scoped.
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(SystemMessageActivity instance, PushMsgPresenter presenter) {
		instance.presenter = presenter;
	}
}
