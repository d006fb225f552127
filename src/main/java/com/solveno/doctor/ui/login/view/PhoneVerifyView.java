package com.solveno.doctor.ui.login.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

/**
 * The register, find password and set password screens as RegisterPresenter sees them.
 */
public interface PhoneVerifyView extends BaseView {

    /** The password was set, or the account registered; the bean holds the user. */
    void onSuccess3(BaseBean bean);

    /** Whether the phone number is registered. */
    void setLoading2(Boolean registered);

    /** Sending the SMS code was refused with the code and message. */
    void showError(int code, String message);

    /** The SMS code was sent. */
    void showHint(String message);

    /** The SMS code was refused. */
    void showInfo(String message);

    /** Setting the password, or registering, was refused. */
    void showTip(String message);

    /** The SMS code was accepted; the text is the user's id. */
    void showWarning(String userId);
}
