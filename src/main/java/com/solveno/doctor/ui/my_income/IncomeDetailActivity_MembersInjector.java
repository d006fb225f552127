/*
 * Dagger members injector for IncomeDetailActivity: create wraps a Provider of IncomePresenter,
 * and each injectMembers call takes one presenter from it and passes it to injectPresenter, which
 * assigns the activity's presenter field directly.
 */
package com.solveno.doctor.ui.my_income;

import dagger.MembersInjector;

import com.solveno.doctor.ui.my_income.presenter.IncomePresenter;

import javax.inject.Provider;

public final class IncomeDetailActivity_MembersInjector implements MembersInjector<IncomeDetailActivity> {
  private final Provider<IncomePresenter> presenterProvider;
  
  public IncomeDetailActivity_MembersInjector(Provider<IncomePresenter> 
      presenterProvider) {  
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IncomeDetailActivity instance) {  
    // The provider is queried on every injection, not once when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }
  
  public static MembersInjector<IncomeDetailActivity> create(
      Provider<IncomePresenter> presenterProvider) {  
      return new IncomeDetailActivity_MembersInjector(presenterProvider);
  }

 public static void injectPresenter(IncomeDetailActivity instance, IncomePresenter presenter) {  
    instance.presenter = presenter;
 }
}
