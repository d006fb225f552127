package com.solveno.doctor.ui.settings.view;

import com.solveno.doctor.common.base.BaseView;

/**
 * The change-password screen, as its presenter sees it.
 */
public interface SettingsMessageView extends BaseView {

    /** The password was changed (true) or not, with the server's message. */
    void setItemChecked(boolean success, String message);

    /** The code could not be sent: the server's code and message. */
    void setItemValue(int code, String errorMsg);

    /** The code was sent, with the server's message. */
    void showError(String error);
}
