/*
 * Stateless RxJava map step that converts each String through the static
 * SummaryManagerActivity.getStringValue; one shared instance serves every stream.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Func1;

final class SummaryManagerStringMapper
  implements Func1<String, String>
{
  private static final SummaryManagerStringMapper INSTANCE = new SummaryManagerStringMapper();

  private SummaryManagerStringMapper() {}

  public static Func1<String, String> getInstance() {
    return INSTANCE;
  }

  public String call(String arg0) { return SummaryManagerActivity.getStringValue(arg0); }
}
