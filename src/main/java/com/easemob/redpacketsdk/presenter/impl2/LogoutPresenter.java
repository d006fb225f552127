/*
 * Sends log text received through onValue to LogPresenter and clears ErrorLogger's logs once the
 * model reports them sent. Because onLogError does nothing, the logs stay in place after a send
 * error.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.contract.StringCallbackContracts.StringCallback;
import com.easemob.redpacketsdk.data.ErrorLogger;
import com.easemob.redpacketsdk.presenter.impl.LogPresenter;

public class LogoutPresenter implements LogPresenter.LogView, StringCallback {

    private LogPresenter model;

    public LogoutPresenter() {
        model = new LogPresenter();
        model.setView(this);
    }

    @Override
    public void onValue(String logs) {
        model.sendLog(logs);
    }

    @Override
    public void onLogSent(String result) {
        ErrorLogger.getInstance().clearLogs();
    }

    @Override
    public void onLogError(String code, String msg) {

    }
}
