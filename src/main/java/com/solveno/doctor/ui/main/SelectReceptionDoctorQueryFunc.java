/*
 * Stateless Rx mapper, held as one shared instance, that turns each SearchViewQueryTextEvent into
 * whatever the static SelectReceptionDoctorActivity.queryTextOf returns, letting a search-view
 * event stream become a stream of those values.
 */
package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent;

import rx.functions.Func1;

final class SelectReceptionDoctorQueryFunc implements Func1 {
  private static final SelectReceptionDoctorQueryFunc instance = new SelectReceptionDoctorQueryFunc();

  private SelectReceptionDoctorQueryFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object p1) {
    return SelectReceptionDoctorActivity.queryTextOf((SearchViewQueryTextEvent) p1);
  }
}
