/*
 * Turns a click anywhere on a system-message row's root view into
 * SystemMessageItemListener.onItemClick, passing the bound bean and the holder's current adapter
 * position.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

final class SystemMessageItemClickListener implements View.OnClickListener {

  private final SystemMessageAdapter adapter;
  private final SystemMessageBean bean;
  private final SystemMessageAdapter.SystemMessageViewHolder holder;

  private SystemMessageItemClickListener(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    return new SystemMessageItemClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    // Read at click time, so a listener set after binding still receives the event, while a null
    // one makes the click a no-op.
    if (adapter.listener != null) {
      adapter.listener.onItemClick(bean, holder.getAdapterPosition());
    }
  }
}
