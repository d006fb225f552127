/*
 * Rx Action1 that forwards each emitted ChildrenBean to the bound activity's collectSelectedChild.
 * It matches ExpertiseFieldBeanAction except for the item type, so subscribing it to a stream of
 * parent beans throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseFieldChildrenAction implements Action1 {
  private final ExpertiseFieldActivity activity;

  private ExpertiseFieldChildrenAction(ExpertiseFieldActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ExpertiseFieldActivity activity) {
    return new ExpertiseFieldChildrenAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.collectSelectedChild((ExpertiseFieldBean.ChildrenBean) arg);
  }
}
