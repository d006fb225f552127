/*
 * Runnable that calls closeAfterSuccess on the ModifyPasswordActivity captured at creation, so the
 * close can be deferred until the runnable executes.
 */
package com.solveno.doctor.ui.settings;

final class ModifyPasswordRunnable implements Runnable {
    private final ModifyPasswordActivity activity;

    private ModifyPasswordRunnable(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ModifyPasswordActivity activity) {
        return new ModifyPasswordRunnable(activity);
    }

    @Override
    public void run() {
        activity.closeAfterSuccess();
    }
}
