/*
 * Wraps a SummaryManagerActivity so that an Rx stream of Void values can call its
 * onAddPictureClick; the constructor is private, so instances come only from create.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Bridges an Rx Action1<Void> emission to the activity; the emitted value is always passed as
 * received.
 */
final class SummaryManagerAddPictureAction implements Action1<Void> {
  private final SummaryManagerActivity activity;

  private SummaryManagerAddPictureAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1<Void> create(SummaryManagerActivity activity) {
    return new SummaryManagerAddPictureAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onAddPictureClick(arg0);
  }
}
