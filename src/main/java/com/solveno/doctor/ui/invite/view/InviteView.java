package com.solveno.doctor.ui.invite.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.InviteBean;

import java.util.List;

/**
 * The invitation screens, as their presenter sees them.
 */
public interface InviteView extends BaseView {

    /** A page of invited members, or null when the request failed. */
    void showMembers(List<InviteBean> items, Boolean isRefresh);
}
