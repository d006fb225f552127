/*
 * Contract for a screen that receives MultitapBean lists with a refresh flag, and separately a
 * single BaseBean result from another request.
 */
package com.solveno.doctor.ui.message_center.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MultitapBean;

import java.util.List;

public interface MultitapView extends BaseView {
    void showItems(List<MultitapBean> items, Boolean refresh);

    void showResult(BaseBean result);
}
