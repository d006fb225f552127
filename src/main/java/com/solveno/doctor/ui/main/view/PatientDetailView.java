/*
 * View contract that declares nothing beyond what BaseView provides.
 */
package com.solveno.doctor.ui.main.view;

import com.solveno.doctor.common.base.BaseView;

public interface PatientDetailView extends BaseView {

}
