/*
 * Adapts a click on a message-manager row into a call to the static MessageManagerAdapter.onClick,
 * handing over the clicked view along with the adapter, bean and holder captured by create.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

final class MessageManagerClickListener implements View.OnClickListener {

  private final MessageManagerAdapter adapter;
  private final MessageManagerBean bean;
  private final MessageManagerAdapter.MessageManagerViewHolder holder;

  private MessageManagerClickListener(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    return new MessageManagerClickListener(adapter, bean, holder);
  }

  /**
   * Each click reuses the same captured bean; it does not look the bean up again by position.
   */
  @Override public void onClick(View view) {
    MessageManagerAdapter.onClick(adapter, bean, holder, view);
  }
}
