package com.solveno.doctor.ui.hx.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

/**
 * The chat as its presenter sees it: the partner's profile, the consultation's state, and the
 * answers of the calls made on each message sent.
 */
public interface ChatView extends BaseView {

    /** The consultation's state came back; the state follows through setChatState. */
    void onDataReceived(BaseBean bean);

    /** The answer of submitEmergencyPhone. */
    void onResultReceived(BaseBean bean);

    /** The chat partner's profile (UserInfoBean) came back. */
    void onUserInfoLoaded(BaseBean bean);

    /** 1 open, 2 ended by the doctor, 3 not yet approved, 4 none. */
    void setChatState(int state);
}
