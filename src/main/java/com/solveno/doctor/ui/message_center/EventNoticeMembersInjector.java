/*
 * Dagger members injector for EventNoticeActivity that fills its presenter field with a
 * SysMsgPresenter taken from the provider.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.ui.message_center.presenter.SysMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventNoticeMembersInjector implements MembersInjector<EventNoticeActivity> {
	private final Provider<SysMsgPresenter> presenterProvider;

	public EventNoticeMembersInjector(Provider<SysMsgPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<EventNoticeActivity> create(Provider<SysMsgPresenter> presenterProvider) {
		return new EventNoticeMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(EventNoticeActivity instance) {
		// Each call reads the provider again, so injecting two activities may give each a
		// different presenter unless the provider is scoped.
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(EventNoticeActivity instance, SysMsgPresenter presenter) {
		instance.presenter = presenter;
	}
}
