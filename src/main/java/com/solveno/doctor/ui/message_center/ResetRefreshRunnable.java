package com.solveno.doctor.ui.message_center;

/**
 * When run, calls MessageManagerActivity$1.access$2700 with the held listener.
 */
final class ResetRefreshRunnable implements Runnable {
    private final MessageManagerActivity$1 listener;

    private ResetRefreshRunnable(MessageManagerActivity$1 listener) {
        this.listener = listener;
    }

    public static Runnable create(MessageManagerActivity$1 listener) {
        return new ResetRefreshRunnable(listener);
    }

    @Override public void run() {
        MessageManagerActivity$1.access$2700(this.listener);
    }
}
