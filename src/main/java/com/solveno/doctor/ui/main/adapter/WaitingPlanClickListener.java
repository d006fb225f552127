/*
 * Turns a click on one waiting-plan row into a call to WaitingCreatePlanAdapter.handleClick,
 * passing the clicked view with the adapter, the row's MyDoctorBean and its view holder captured
 * at creation.
 */
package com.solveno.doctor.ui.main.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.MyDoctorBean;

final class WaitingPlanClickListener implements View.OnClickListener {
  private final WaitingCreatePlanAdapter adapter;
  private final MyDoctorBean bean;
  private final WaitingCreatePlanAdapter.WaitingCreatePlanViewHolder holder;

  private WaitingPlanClickListener(WaitingCreatePlanAdapter adapter, MyDoctorBean bean,
      WaitingCreatePlanAdapter.WaitingCreatePlanViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  /**
   * The constructor is private, so this is the entry point. The three values are stored in final
   * fields and never change afterwards.
   */
  public static View.OnClickListener create(WaitingCreatePlanAdapter adapter, MyDoctorBean bean,
      WaitingCreatePlanAdapter.WaitingCreatePlanViewHolder holder) {
    return new WaitingPlanClickListener(adapter, bean, holder);
  }

  @Override
  public void onClick(View view) {
    WaitingCreatePlanAdapter.handleClick(adapter, bean, holder, view);
  }
}
