/*
 * Turns a FilterSummaryBean into display text for an RxJava map step: call passes the bean
 * captured at creation and the incoming bean to SummaryManagerActivity.getFilterName.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import rx.functions.Func1;

final class SummaryManagerFilterMapper
  implements Func1<FilterSummaryBean, CharSequence>
{
  /**
   * Fixed first argument; it never changes between calls.
   */
  private final FilterSummaryBean bean;

  private SummaryManagerFilterMapper(FilterSummaryBean bean)
  {
    this.bean = bean;
  }

  public static Func1<FilterSummaryBean, CharSequence> create(FilterSummaryBean bean) {
    return new SummaryManagerFilterMapper(bean);
  }

  public CharSequence call(FilterSummaryBean arg0) {
    return SummaryManagerActivity.getFilterName(this.bean, arg0);
  }
}
