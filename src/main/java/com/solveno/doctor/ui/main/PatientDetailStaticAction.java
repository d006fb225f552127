/*
 * Forwards each BaseBean received by this RxJava Action1 to the static
 * TreatmentPatientDetailActivity.onBaseResult.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

final class PatientDetailStaticAction
  implements Action1<BaseBean>
{
  /**
   * A single shared instance is enough because call reads no fields and needs no activity
   * instance.
   */
  private static final PatientDetailStaticAction INSTANCE = new PatientDetailStaticAction();

  private PatientDetailStaticAction() {}

  public static Action1<BaseBean> getInstance()
  {
    return INSTANCE;
  }

  public void call(BaseBean arg0) {
    TreatmentPatientDetailActivity.onBaseResult(arg0);
  }
}
