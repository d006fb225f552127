/*
 * Adapts a click on an event-notice row into a call to the static EventNoticeAdapter.onClick,
 * passing the clicked view along with the adapter, bean and holder fixed when create built the
 * listener.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.view.View;

import com.solveno.doctor.common.data.http.bean.EventNoticeBean;

final class EventNoticeClickListener implements View.OnClickListener {

  private final EventNoticeAdapter adapter;
  private final EventNoticeBean bean;
  private final EventNoticeAdapter.EventNoticeViewHolder holder;

  private EventNoticeClickListener(EventNoticeAdapter adapter, EventNoticeBean bean, EventNoticeAdapter.EventNoticeViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  /**
   * This is the only way to build the listener, since the constructor is private.
   */
  public static View.OnClickListener create(EventNoticeAdapter adapter, EventNoticeBean bean, EventNoticeAdapter.EventNoticeViewHolder holder) {
    return new EventNoticeClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    EventNoticeAdapter.onClick(adapter, bean, holder, view);
  }
}
