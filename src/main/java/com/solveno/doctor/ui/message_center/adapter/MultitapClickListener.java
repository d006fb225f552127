/*
 * Wraps a multitap row's adapter, bean and holder in an RxJava Action1<Void> whose call forwards
 * them, with its Void argument, to the static MultitapAdapter.onClick.
 */
package com.solveno.doctor.ui.message_center.adapter;

import com.solveno.doctor.common.data.http.bean.MultitapBean;

import rx.functions.Action1;

final class MultitapClickListener implements Action1<Void> {

  private final MultitapAdapter adapter;
  private final MultitapBean bean;
  private final MultitapAdapter.MultitapViewHolder holder;

  private MultitapClickListener(MultitapAdapter adapter, MultitapBean bean, MultitapAdapter.MultitapViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static Action1<Void> create(MultitapAdapter adapter, MultitapBean bean, MultitapAdapter.MultitapViewHolder holder) {
    return new MultitapClickListener(adapter, bean, holder);
  }

  /**
   * A Void value can only be null, so it carries no data; it is passed through as received.
   */
  @Override public void call(Void aVoid) {
    MultitapAdapter.onClick(adapter, bean, holder, aVoid);
  }
}
