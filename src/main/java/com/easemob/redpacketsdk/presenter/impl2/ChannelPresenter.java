/*
 * Turns a refresh request into a settings fetch on SettingsPresenter and reports the outcome to
 * the attached view as done or as an error. This object is the model's view from construction, and
 * detachView clears the model.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.contract.RefreshContracts.RefreshPresenter;
import com.easemob.redpacketsdk.contract.RefreshContracts.RefreshView;
import com.easemob.redpacketsdk.presenter.impl.SettingsPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

public class ChannelPresenter extends BasePresenter<RefreshPresenter> implements SettingsPresenter.SettingsView, RefreshView<RefreshPresenter> {

    private SettingsPresenter model;

    public ChannelPresenter() {
        model = new SettingsPresenter();
        model.setView(this);
    }

    @Override
    public void onSettingsError(String errorCode, String errorMsg) {
        view.onRefreshError(errorCode, errorMsg);
    }

    @Override
    public void onSettings(String[] msgError) {
        // The settings array is not passed on; the view only learns that the refresh finished.
        view.onRefreshDone();
    }

    @Override
    public void onRefresh() {
        model.fetchSettings();
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        model.clear();
    }

}
