/*
 * Adapts a click on a message-manager row's delete control into a call to the static
 * MessageManagerAdapter.onDeleteClick, kept apart from the plain row click so the two actions
 * reach different adapter methods.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

final class MessageManagerDeleteClickListener implements View.OnClickListener {

  private final MessageManagerAdapter adapter;
  private final MessageManagerBean bean;
  private final MessageManagerAdapter.MessageManagerViewHolder holder;

  private MessageManagerDeleteClickListener(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerAdapter.MessageManagerViewHolder holder) {
    return new MessageManagerDeleteClickListener(adapter, bean, holder);
  }

  /**
   * Forwards the bean captured at creation, together with the holder and the clicked view,
   * unchanged.
   */
  @Override public void onClick(View view) {
    MessageManagerAdapter.onDeleteClick(adapter, bean, holder, view);
  }
}
