/*
 * Adapts a click on a consulting-interactive row into a call to the static
 * ConsultingInteractiveAdapter.onClick, passing the clicked view along with the adapter, bean and
 * view holder captured at creation.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;

final class ConsultingInteractiveClickListener implements View.OnClickListener {

  private final ConsultingInteractiveAdapter adapter;
  private final ConsultingInteractiveBean bean;
  private final ConsultingInteractiveAdapter.ConsultingInteractiveViewHolder holder;

  private ConsultingInteractiveClickListener(ConsultingInteractiveAdapter adapter, ConsultingInteractiveBean bean, ConsultingInteractiveAdapter.ConsultingInteractiveViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(ConsultingInteractiveAdapter adapter, ConsultingInteractiveBean bean, ConsultingInteractiveAdapter.ConsultingInteractiveViewHolder holder) {
    return new ConsultingInteractiveClickListener(adapter, bean, holder);
  }

  /**
   * The bean and holder are the ones given to create, so a reused row reports a new bean only
   * after it gets a new listener.
   */
  @Override public void onClick(View view) {
    ConsultingInteractiveAdapter.onClick(adapter, bean, holder, view);
  }
}
