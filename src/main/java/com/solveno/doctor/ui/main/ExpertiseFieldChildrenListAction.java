/*
 * Keeps a raw ArrayList given at creation and passes it, with each emitted ChildrenBean, to the
 * static syncInitialChild. Every emission therefore works against the same list object.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import java.util.ArrayList;

import rx.functions.Action1;

final class ExpertiseFieldChildrenListAction implements Action1 {
  private final ArrayList list;

  private ExpertiseFieldChildrenListAction(ArrayList list) {
    this.list = list;
  }

  public static Action1 create(ArrayList list) {
    return new ExpertiseFieldChildrenListAction(list);
  }

  @Override
  public void call(Object arg) {
    ExpertiseFieldActivity.syncInitialChild(list, (ExpertiseFieldBean.ChildrenBean) arg);
  }
}
