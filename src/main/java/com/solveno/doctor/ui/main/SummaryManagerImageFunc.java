/*
 * Stateless Rx mapper, kept as one shared instance, that maps each ImageFile to the result of the
 * static SummaryManagerActivity.isOnServer.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Func1;

final class SummaryManagerImageFunc implements Func1 {
  private static final SummaryManagerImageFunc instance = new SummaryManagerImageFunc();

  private SummaryManagerImageFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object p1) {
    return SummaryManagerActivity.isOnServer((ImageFile) p1);
  }
}
