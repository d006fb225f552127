/*
 * Turns a tap on one treatment row into a call to TreatmentAdapter.handleAction, passing the
 * clicked view together with the adapter, the row's bean and its view holder, all captured when
 * the listener was built.
 */
package com.solveno.doctor.ui.main.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.TreatmentBean;

final class TreatmentActionListener implements View.OnClickListener {
  private final TreatmentAdapter adapter;
  private final TreatmentBean bean;
  private final TreatmentAdapter.TreatmentViewHolder holder;

  private TreatmentActionListener(
      TreatmentAdapter adapter, TreatmentBean bean, TreatmentAdapter.TreatmentViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  /**
   * This is the way to build one, since the constructor is private. The bean and holder are final,
   * so each row needs its own listener.
   */
  public static View.OnClickListener create(
      TreatmentAdapter adapter, TreatmentBean bean, TreatmentAdapter.TreatmentViewHolder holder) {
    return new TreatmentActionListener(adapter, bean, holder);
  }

  @Override
  public void onClick(View view) {
    TreatmentAdapter.handleAction(adapter, bean, holder, view);
  }
}
