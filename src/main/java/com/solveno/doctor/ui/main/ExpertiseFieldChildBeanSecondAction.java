/*
 * Holds one ChildrenBean fixed at creation and pairs it with each emitted ChildrenBean in a call
 * to the static syncChild. The same captured child therefore goes alongside every item of the
 * stream.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseFieldChildBeanSecondAction implements Action1 {
  private final ExpertiseFieldBean.ChildrenBean bean;

  private ExpertiseFieldChildBeanSecondAction(ExpertiseFieldBean.ChildrenBean bean) {
    this.bean = bean;
  }

  public static Action1 create(ExpertiseFieldBean.ChildrenBean bean) {
    return new ExpertiseFieldChildBeanSecondAction(bean);
  }

  @Override
  public void call(Object arg) {
    // Argument order matters: the captured bean goes first and the emitted one second.
    ExpertiseFieldActivity.syncChild(bean, (ExpertiseFieldBean.ChildrenBean) arg);
  }
}
