/*
 * Turns a click on a system-message row's detail text into
 * SystemMessageItemListener.onDetailClick, passing the bean captured when the row was bound.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

final class SystemMessageDetailClickListener implements View.OnClickListener {

  private final SystemMessageAdapter adapter;
  private final SystemMessageBean bean;
  private final SystemMessageAdapter.SystemMessageViewHolder holder;

  private SystemMessageDetailClickListener(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    return new SystemMessageDetailClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    if (adapter.listener != null) {
      // The position comes from getAdapterPosition at click time, not at bind time, so it follows
      // inserts and removals made since then; it can be RecyclerView.NO_POSITION (-1).
      adapter.listener.onDetailClick(
          bean,
          holder.getAdapterPosition());
    }
  }
}
