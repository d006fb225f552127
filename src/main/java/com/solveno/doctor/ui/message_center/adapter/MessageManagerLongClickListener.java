/*
 * Adapts a long press on a message-manager row into a call to the static
 * MessageManagerAdapter.onLongClick, passing the pressed view along with the adapter, bean and
 * holder captured by create.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

final class MessageManagerLongClickListener implements View.OnLongClickListener {

  private final MessageManagerAdapter adapter;
  private final MessageManagerBean bean;
  private final MessageManagerAdapter.MessageManagerViewHolder holder;

  private MessageManagerLongClickListener(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnLongClickListener create(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    return new MessageManagerLongClickListener(adapter, bean, holder);
  }

  /**
   * The adapter's result is returned as is; Android treats true as consuming the press, so a
   * following click on the same view is not delivered.
   */
  @Override public boolean onLongClick(View view) {
    return MessageManagerAdapter.onLongClick(adapter, bean, holder, view);
  }
}
