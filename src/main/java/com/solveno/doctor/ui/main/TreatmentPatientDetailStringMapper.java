/*
 * Stateless Rx Func1 kept as one eager shared instance. It casts each emitted String and returns
 * whatever the activity's static access$4000 returns for it, so the output type is decided there.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Func1;

final class TreatmentPatientDetailStringMapper implements Func1 {
  private static final TreatmentPatientDetailStringMapper instance = new TreatmentPatientDetailStringMapper();

  private TreatmentPatientDetailStringMapper() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object arg) {
    return TreatmentPatientDetailActivity.access$4000((String) arg);
  }
}
