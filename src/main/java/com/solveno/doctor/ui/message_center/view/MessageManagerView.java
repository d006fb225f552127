/*
 * Contract for a screen that receives lists of MessageManagerBean items, with a flag that says
 * whether the list is a refresh.
 */
package com.solveno.doctor.ui.message_center.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import java.util.List;

public interface MessageManagerView extends BaseView {
    void showItems(List<MessageManagerBean> items, Boolean refresh);
}
