/*
 * Second step of the phone change: it reuses ModifyPhoneActivity's screen, timer and code flow. It
 * lets the user type the number and ends the flow once that number's code is confirmed.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;

/**
 * 修改绑定手机，第二步：输入新手机号，发送验证码并验证
 */
public class InputNewPhoneActivity extends ModifyPhoneActivity {

    @Override
    void inject() {
        // Repeated here so this subclass is the argument's static type when the component's inject
        // overload is chosen.
        getAppComponent().plus(new PhoneModule(this)).inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mHint.setText(R.string.modify_phone_new_hint);
        mPhoneET.setText("");
        mPhoneET.setEnabled(true);
        mNextButton.setText(R.string.hj_confirm);
    }

    /** The new phone is confirmed by its code; no request of the app stores it. */
    @Override
    public void onIgnoredError(String data) {
        hideLoading();
        showSuccess(getString(R.string.modify_phone_verified));
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }
}
