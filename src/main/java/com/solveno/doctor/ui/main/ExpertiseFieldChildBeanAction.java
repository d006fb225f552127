/*
 * Binds one ChildrenBean at creation. For each ExpertiseFieldBean emitted, it calls the activity's
 * static syncField with that fixed child and the emitted bean, so no activity instance is held.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import rx.functions.Action1;

final class ExpertiseFieldChildBeanAction implements Action1 {
  private final ExpertiseFieldBean.ChildrenBean bean;

  private ExpertiseFieldChildBeanAction(ExpertiseFieldBean.ChildrenBean bean) {
    this.bean = bean;
  }

  public static Action1 create(ExpertiseFieldBean.ChildrenBean bean) {
    return new ExpertiseFieldChildBeanAction(bean);
  }

  @Override
  public void call(Object arg) {
    ExpertiseFieldActivity.syncField(bean, (ExpertiseFieldBean) arg);
  }
}
