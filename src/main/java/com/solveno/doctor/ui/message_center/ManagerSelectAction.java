package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import rx.functions.Action1;

/**
 * Holds no activity, only a fixed flag. It passes the flag and each MessageManagerBean to
 * markSelected.
 */
final class ManagerSelectAction implements Action1 {
    private final boolean flag;

    private ManagerSelectAction(boolean flag) {
        this.flag = flag;
    }

    public static Action1 create(boolean flag) {
        return new ManagerSelectAction(flag);
    }

    @Override public void call(Object p1) {
        MessageManagerActivity.markSelected(this.flag, (MessageManagerBean) p1);
    }
}
