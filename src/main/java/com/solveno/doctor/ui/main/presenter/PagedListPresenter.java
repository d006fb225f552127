/*
 * Holds a PatientDetailView and a DoctorApi injected through the constructor, along with page
 * settings of 1 and 8, and defines no request methods.
 */
package com.solveno.doctor.ui.main.presenter;

import com.solveno.doctor.common.data.http.api.DoctorApi;
import com.solveno.doctor.ui.main.view.PatientDetailView;

import javax.inject.Inject;

public class PagedListPresenter {

    private PatientDetailView view;
    private DoctorApi api;
    private Integer pageIndex = 1;
    private Integer pageSize = 8;

    @Inject
    public PagedListPresenter(PatientDetailView view, DoctorApi api){
        this.view = view;
        this.api = api;
    }

}
