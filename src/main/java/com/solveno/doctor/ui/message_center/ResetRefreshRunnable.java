/*
 * Wraps resetLoadComplete on one MessageManagerActivity.RefreshListener, fixed at creation, as a
 * Runnable so the call can be posted or scheduled. Each run makes exactly one call on that
 * listener.
 */
package com.solveno.doctor.ui.message_center;

/**
 * When run, calls resetLoadComplete on the held MessageManagerActivity.RefreshListener.
 */
final class ResetRefreshRunnable implements Runnable {
    private final MessageManagerActivity.RefreshListener listener;

    private ResetRefreshRunnable(MessageManagerActivity.RefreshListener listener) {
        this.listener = listener;
    }

    public static Runnable create(MessageManagerActivity.RefreshListener listener) {
        return new ResetRefreshRunnable(listener);
    }

    @Override public void run() {
        this.listener.resetLoadComplete();
    }
}
