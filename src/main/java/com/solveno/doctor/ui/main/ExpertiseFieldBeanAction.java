/*
 * Rx Action1 that forwards each emitted ExpertiseFieldBean to the bound activity's
 * collectSelected. A null item passes through the cast unchanged, while an item of any other type
 * throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseFieldBeanAction implements Action1 {
  private final ExpertiseFieldActivity activity;

  private ExpertiseFieldBeanAction(ExpertiseFieldActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ExpertiseFieldActivity activity) {
    return new ExpertiseFieldBeanAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.collectSelected((ExpertiseFieldBean) arg);
  }
}
