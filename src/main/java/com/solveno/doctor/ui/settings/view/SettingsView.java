package com.solveno.doctor.ui.settings.view;

import com.solveno.doctor.common.base.BaseView;

/**
 * The feedback screen, as its presenter sees it.
 */
public interface SettingsView extends BaseView {

    /** The feedback was saved. */
    void onSaveComplete();
}
