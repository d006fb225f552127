/*
 * Dagger members injector that fills FeedbackActivity.feedbackPresenter. injectMembers asks the
 * provider for a presenter on each call and stores it through the static injectPresenter, which
 * callers can also use directly with a presenter they already hold.
 */
package com.solveno.doctor.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.solveno.doctor.ui.settings.presenter.FeedbackPresenter;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Calls get() once per injection; whether this yields a new or a shared presenter depends on
    // the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackActivity instance, FeedbackPresenter presenter) {
    instance.feedbackPresenter = presenter;
  }
}
