package com.solveno.doctor.ui.settings.view;

import com.solveno.doctor.common.base.BaseView;

/**
 * The settings screen, as its presenter sees it.
 */
public interface SettingsPageView extends BaseView {
}
