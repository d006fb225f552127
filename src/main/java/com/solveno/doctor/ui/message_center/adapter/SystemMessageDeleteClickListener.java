/*
 * Turns a click on a system-message row's delete text into
 * SystemMessageItemListener.onDeleteClick, passing the bean captured at bind time and the holder's
 * adapter position read at click time.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

final class SystemMessageDeleteClickListener implements View.OnClickListener {

  private final SystemMessageAdapter adapter;
  private final SystemMessageBean bean;
  private final SystemMessageAdapter.SystemMessageViewHolder holder;

  private SystemMessageDeleteClickListener(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(SystemMessageAdapter adapter, SystemMessageBean bean, SystemMessageAdapter.SystemMessageViewHolder holder) {
    return new SystemMessageDeleteClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    // Checked on each click, so with no listener set the click does nothing; the position may be
    // RecyclerView.NO_POSITION (-1) if the holder's adapter position cannot be resolved.
    if (adapter.listener != null) {
      adapter.listener.onDeleteClick(bean,holder.getAdapterPosition());
    }
  }
}
