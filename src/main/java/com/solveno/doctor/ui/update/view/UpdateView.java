package com.solveno.doctor.ui.update.view;

import com.solveno.doctor.common.data.http.bean.UpdateBean;

/**
 * The update check as its model sees it.
 */
public interface UpdateView {

    /** The server's newest version of the app. */
    void onVersionLoaded(UpdateBean version);

    /** The server could not be asked, or answered an error. */
    void onVersionFailed(String message);
}
