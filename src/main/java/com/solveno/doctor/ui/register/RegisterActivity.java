/*
 * Registration screen driven by RegisterPresenter through the PhoneVerifyView callbacks. A code
 * tap checks the phone field and asks whether the number is registered. setLoading2 then either
 * warns or requests the SMS code, and showHint starts the 60 second countdown. A next tap sends
 * the phone and code to register, and onSuccess3 passes the new user's id and phone to
 * ResetPasswordActivity. Errors and failures reset the code button through
 * updateCountdownButton(0).
 */
package com.solveno.doctor.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.util.AppUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.login.ResetPasswordActivity;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.login.presenter.RegisterPresenter;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import javax.inject.Inject;

/**
 * 功能：注册。A phone number that is not registered yet gets an SMS code; with the code the doctor's
 * account is opened, and its password is set on the set password screen.
 */
public class RegisterActivity extends BaseActivity implements PhoneVerifyView {

    @Inject
    RegisterPresenter presenter;

    ImageView mBack;
    TextView mTitle;
    EditText mPhoneNumberET;
    EditText mVerificationCodeET;
    TextView mGetVerificationCodeTV;
    Button mNextButton;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mBack = findViewById(R.id.header_go_back_image_view);
        mTitle = findViewById(R.id.header_title_text_view);
        mPhoneNumberET = findViewById(R.id.register_phone_number_et);
        mVerificationCodeET = findViewById(R.id.register_verification_code_et);
        mGetVerificationCodeTV = findViewById(R.id.register_get_verification_code_text_view);
        mNextButton = findViewById(R.id.register_next_button);
        // Injection runs after the views are found and before the listeners are set, so the
        // presenter exists before any tap.
        getAppComponent().plusRegisterComponent(new RegisterViewModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.register_user_register);
        // Created once here and started by showHint: 60 000 ms in 1 000 ms ticks, with onFinish
        // passing 0 to restore the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownButton(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountdownButton(0);
            }
        };
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mGetVerificationCodeTV.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.register_get_verification_code_text_view: {
                // checkPhoneNumber shows its own hint and returns null for a bad number, so
                // nothing more is done here.
                String phone = checkPhoneNumber();
                if (phone != null) {
                    presenter.checkRegistered(phone);
                }
                break;
            }
            case R.id.register_next_button: {
                String phone = checkPhoneNumber();
                String code = mVerificationCodeET.getText().toString().trim();
                // The phone is checked first, so an empty or malformed number is reported before
                // an empty code; with a null phone neither branch runs.
                if (phone != null && TextUtils.isEmpty(code)) {
                    showSuccess(getString(R.string.input_verification_code));
                    mVerificationCodeET.requestFocus();
                } else if (phone != null) {
                    presenter.register(phone, code);
                }
                break;
            }
            default:
                break;
        }
    }

    /** The typed phone number when it is one; else a hint is shown and null returned. */
    private String checkPhoneNumber() {
        String phone = mPhoneNumberET.getText().toString().trim();
        // Empty input and a number that AppUtils.isPhoneNumber rejects get different hints, and
        // both then focus the phone field.
        if (TextUtils.isEmpty(phone)) {
            showSuccess(getString(R.string.login_phone_number_hint));
        } else if (!AppUtils.isPhoneNumber(phone)) {
            showSuccess(getString(R.string.login_input_correct_phone_number));
        } else {
            return phone;
        }
        mPhoneNumberET.requestFocus();
        return null;
    }

    private void updateCountdownButton(long millisUntilFinished) {
        // Any positive time disables the button and shows the whole seconds left in red, so 15 900
        // ms shows 15. A value of 0 enables the button with the default label, which the error
        // callbacks use to reset it.
        if (millisUntilFinished > 0) {
            mGetVerificationCodeTV.setEnabled(false);
            mGetVerificationCodeTV.setTextColor(Color.RED);
            mGetVerificationCodeTV.setText(getString(R.string.register_again_verification_code,
                    String.valueOf(millisUntilFinished / 1000)));
        } else {
            mGetVerificationCodeTV.setEnabled(true);
            mGetVerificationCodeTV.setTextColor(Color.parseColor("#262827"));
            mGetVerificationCodeTV.setText(R.string.register_get_verification_code);
        }
    }

    @Override
    public void setLoading2(Boolean registered) {
        // registered is unboxed here, so it must not be null; for the send request the number is
        // read from the field again and trimmed.
        if (registered) {
            showSuccess(getString(R.string.register_phone_registered));
        } else {
            presenter.sendValidateCode(mPhoneNumberET.getText().toString().trim(), "1", "");
        }
    }

    @Override
    public void showHint(String message) {
        showSuccess(message);
        // The countdown starts only on this callback, not on the tap itself.
        countDownTimer.start();
    }

    @Override
    public void showError(int code, String message) {
        updateCountdownButton(0);
        showSuccess(message);
    }

    /** The account is open: its password is set next. */
    @Override
    public void onSuccess3(BaseBean bean) {
        // data must be a UserBean, or the cast throws a ClassCastException; its id and the trimmed
        // phone field go to ResetPasswordActivity as extras.
        UserBean user = (UserBean) bean.getData();
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("userId", user.getId());
        intent.putExtra("phoneNumber", mPhoneNumberET.getText().toString().trim());
        startActivity(intent);
        // The screen is finished and also removed from ActivityStack, just as the back button
        // does.
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void showTip(String message) {
        showSuccess(message);
    }

    @Override
    public void showInfo(String message) {
        showSuccess(message);
    }

    @Override
    public void showWarning(String userId) {
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
    }

    @Override
    public void showFailure(String urlPath) {
        // Network failures and request errors both reset the code button, since a code request may
        // be what failed.
        updateCountdownButton(0);
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        updateCountdownButton(0);
        showSuccess(message);
    }

    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            // Toasts here are centered, and null or empty messages are dropped.
            ToastUtils.getInstance(context).setGravity(Gravity.CENTER, 0, 0).show(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick updates views after destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
