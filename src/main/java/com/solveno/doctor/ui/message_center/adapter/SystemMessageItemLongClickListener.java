/*
 * Turns a long press on a system-message row's root view into
 * SystemMessageItemListener.onItemLongClick, passing the bound bean and the holder's adapter
 * position at press time.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

final class SystemMessageItemLongClickListener implements View.OnLongClickListener {

  private final SystemMessageAdapter adapter;
  private final SystemMessageBean bean;
  private final SystemMessageAdapter.SystemMessageViewHolder holder;

  private SystemMessageItemLongClickListener(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnLongClickListener create(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    return new SystemMessageItemLongClickListener(adapter, bean, holder);
  }

  @Override public boolean onLongClick(View view) {
    // The press is consumed even when no listener is set, since true is returned after this check
    // either way.
    if (adapter.listener != null) {
      adapter.listener.onItemLongClick(bean, holder.getAdapterPosition());
    }
    // Returning true consumes the press, so the row's click does not also fire after the
    // callback.
    return true;
  }
}
