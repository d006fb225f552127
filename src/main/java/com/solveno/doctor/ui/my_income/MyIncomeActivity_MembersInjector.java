/*
 * Dagger members injector for MyIncomeActivity: create wraps a Provider of IncomePresenter, and
 * each injectMembers call takes one presenter from it and passes it to injectPresenter, which
 * assigns the activity's presenter field directly.
 */
package com.solveno.doctor.ui.my_income;

import dagger.MembersInjector;

import com.solveno.doctor.ui.my_income.presenter.IncomePresenter;

import javax.inject.Provider;

public final class MyIncomeActivity_MembersInjector implements MembersInjector<MyIncomeActivity> {
  private final Provider<IncomePresenter> presenterProvider;
  
  public MyIncomeActivity_MembersInjector(Provider<IncomePresenter> 
      presenterProvider) {  
      this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyIncomeActivity instance) {  
    // The provider is queried on every injection, not once when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }
  
  public static MembersInjector<MyIncomeActivity> create(
      Provider<IncomePresenter> presenterProvider) {  
      return new MyIncomeActivity_MembersInjector(presenterProvider);
  }

 public static void injectPresenter(MyIncomeActivity instance, IncomePresenter presenter) {  
    instance.presenter = presenter;
 }
}
