package com.solveno.doctor.ui.web.view;

import com.solveno.doctor.common.base.BaseView;

/**
 * The web screen as its presenter sees it.
 */
public interface WebPageView extends BaseView {
}
