/*
 * Receives the screen's WebPageView and the DoctorApi through constructor injection and stores
 * both in fields. WebSubcomponent supplies the view through WebActivityModule.
 */
package com.solveno.doctor.ui.web.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.web.view.WebPageView;

import javax.inject.Inject;

/**
 * The web screen's presenter; the page itself loads in the screen's WebView.
 */
public class WebPresenter {

    private WebPageView view;

    private DoctorApi service;

    @Inject
    public WebPresenter(WebPageView view, DoctorApi service) {
        this.view = view;
        this.service = service;
    }
}
