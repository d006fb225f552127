package com.solveno.doctor.ui.personal_information.view;

import com.solveno.doctor.common.base.BaseView;

/**
 * <p>Title:修改绑定手机界面的接口</p>
 * <p>Description:修改绑定手机界面的接口</p>
 *
 */
public interface PhoneView extends BaseView {


    /**
     * 验证码已发送，开始倒计时
     */
    void startCountDown();

    /**
     * 验证码发送失败：显示信息，恢复获取验证码按钮
     *
     * @param msg 错误信息
     */
    void showErrorAndResetCode(String msg);

    /**
     * 验证码验证通过
     *
     * @param data 服务器返回的数据
     */
    void onIgnoredError(String data);

    /**
     * 验证码验证失败
     *
     * @param msg 错误信息
     */
    void showValidateError(String msg);
}
