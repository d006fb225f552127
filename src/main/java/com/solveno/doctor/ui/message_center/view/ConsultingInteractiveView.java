/*
 * Contract for a screen that receives lists of ConsultingInteractiveBean items, with a flag that
 * says whether the list is a refresh.
 */
package com.solveno.doctor.ui.message_center.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;

import java.util.List;

public interface ConsultingInteractiveView extends BaseView {
    void showItems(List<ConsultingInteractiveBean> items, Boolean refresh);
}
