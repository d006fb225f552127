package com.solveno.doctor.ui.personal_information.edit;

import com.solveno.doctor.common.base.BaseView;

/**
 * <p>Title:修改绑定手机界面的接口</p>
 * <p>Description:修改绑定手机界面的接口</p>
 *
 */
public interface PhoneView extends BaseView {


    /**
     * 交给view处理错误信息
     *
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * 显示消息
     *
     * @param msg 消息
     */
    void showMessage4(String msg);

    /**
     * 显示获取验证码成功
     * */
    void showSuccess2(String msg);

    /**
     * 隐藏Loading框
     */
    void hideLoading2();
}
