package com.solveno.doctor.ui.main.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.TreatmentBean;

/**
 * Click listener that holds the adapter, row bean and view holder captured at bind time and
 * forwards the click to the adapter's static handleClick.
 */
final class TreatmentReplyClickListener implements View.OnClickListener {
  private final TreatmentAdapter adapter;
  private final TreatmentBean bean;
  private final TreatmentAdapter.TreatmentViewHolder holder;

  private TreatmentReplyClickListener(
      TreatmentAdapter adapter, TreatmentBean bean, TreatmentAdapter.TreatmentViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(
      TreatmentAdapter adapter, TreatmentBean bean, TreatmentAdapter.TreatmentViewHolder holder) {
    return new TreatmentReplyClickListener(adapter, bean, holder);
  }

  @Override
  public void onClick(View view) {
    // Forwards the clicked view as well, so one handler can serve several views in the row.
    TreatmentAdapter.handleClick(adapter, bean, holder, view);
  }
}
