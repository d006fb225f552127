package com.solveno.doctor.ui.login.view;

import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.BaseBean;

/**
 * The login screen as LoginPresenter sees it: logging in with a password or an SMS code, and
 * sending the code.
 */
public interface PasswordView extends BaseView {

    /** The account may not log in here (not a doctor's account). */
    void showWarning(String message);

    /** The SMS code was sent; the countdown starts. */
    void showHint(String message);

    /** The password login was refused; the bean holds the code and message. */
    void onSuccess2(BaseBean bean);

    /** The login succeeded; the bean holds the user. */
    void onRegistered(BaseBean bean);

    /** Sending the SMS code was refused with the code and message. */
    void showError(int code, String message);
}
