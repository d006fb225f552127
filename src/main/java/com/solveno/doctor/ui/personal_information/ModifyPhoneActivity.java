/*
 * First step of changing the bound phone, and the base screen for the second step. The phone and
 * code fields feed the PhoneValidatePresenter: sendCode asks for an SMS code and checkCode asks
 * for it to be validated. The presenter answers through the PhoneView callbacks, which start the
 * 60 second countdown, re-enable the code button, show toasts or, on a valid code, move on to
 * InputNewPhoneActivity. Subclasses change the screen by overriding inject, initView and
 * onIgnoredError.
 */
package com.solveno.doctor.ui.personal_information;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;
import com.solveno.doctor.ui.personal_information.presenter.PhoneValidatePresenter;
import com.solveno.doctor.ui.personal_information.view.PhoneView;

import javax.inject.Inject;

/**
 * 修改绑定手机，第一步：向当前绑定的手机发送验证码并验证，通过后输入新手机号
 */
public class ModifyPhoneActivity extends BaseActivity implements PhoneView {

    /** sendValidateCode's type for changing the bound phone. */
    static final String TYPE_CHANGE_PHONE = "3";
    /**
     * Path the presenter reports for send-code failures; matching it tells those failures apart
     * from validate failures, which leave the code button as it is.
     */
    static final String REQUEST_SEND_CODE = "/phone/user/newSendValidateCode.do";

    @Inject
    PhoneValidatePresenter presenter;

    ImageView mBack;
    TextView mTitle;
    TextView mHint;
    EditText mPhoneET;
    EditText mCodeET;
    TextView mGetCodeTV;
    Button mNextButton;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Injected after the layout is set and before initView, so the presenter exists by the
        // time any click listener can fire.
        inject();
        mBack = (ImageView) findViewById(R.id.header_go_back_image_view);
        mTitle = (TextView) findViewById(R.id.header_title_text_view);
        mHint = (TextView) findViewById(R.id.modify_phone_hint_text_view);
        mPhoneET = (EditText) findViewById(R.id.modify_phone_phone_et);
        mCodeET = (EditText) findViewById(R.id.modify_phone_code_et);
        mGetCodeTV = (TextView) findViewById(R.id.modify_phone_get_code_text_view);
        mNextButton = (Button) findViewById(R.id.modify_phone_next_button);
        // initView must follow the findViewById calls, since it writes to those views and creates
        // the timer that the callbacks use.
        initView();
        initListener();
    }

    void inject() {
        getAppComponent().plus(new PhoneModule(this)).inject(this);
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.modify_phone);
        mHint.setText(R.string.modify_phone_current_hint);
        // The bound phone is only shown; the code goes to it.
        mPhoneET.setText(getMemberEmergMobile());
        mPhoneET.setEnabled(false);
        // Counts 60 000 ms in 1 000 ms ticks; each tick shows the whole seconds left, so 42 300 ms
        // remaining reads 42, and onFinish turns the button back on.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCodeButton(false, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCodeButton(true, 0);
            }
        };
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        mGetCodeTV.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.modify_phone_get_code_text_view:
                sendCode();
                break;
            case R.id.modify_phone_next_button:
                checkCode();
                break;
        }
    }

    String phone() {
        return mPhoneET.getText().toString().trim();
    }

    void sendCode() {
        if (phone().isEmpty()) {
            showSuccess(getString(R.string.input_phone_number_hint));
            return;
        }
        // The code button is disabled before the request so that repeated taps send only one code;
        // a send error, a send failure or the timer's end enables it again.
        mGetCodeTV.setEnabled(false);
        presenter.sendValidateCode(phone(), TYPE_CHANGE_PHONE, "");
    }

    void checkCode() {
        String code = mCodeET.getText().toString().trim();
        if (code.isEmpty()) {
            showSuccess(getString(R.string.input_verification_code_hint));
            mCodeET.requestFocus();
            return;
        }
        // The loading dialog is hidden by onIgnoredError, showValidateError or showFailure.
        showLoading(getString(R.string.verifying));
        presenter.validateCode(phone(), code);
    }

    /**
     * With enabled true the default color and label come back; with false the seconds left (millis
     * / 1000, rounded down) show in red.
     */
    void updateCodeButton(boolean enabled, long millis) {
        mGetCodeTV.setEnabled(enabled);
        if (enabled) {
            mGetCodeTV.setTextColor(Color.parseColor("#262827"));
            mGetCodeTV.setText(R.string.register_get_verification_code);
        } else {
            mGetCodeTV.setTextColor(Color.RED);
            mGetCodeTV.setText(getString(R.string.register_again_verification_code, String.valueOf(millis / 1000)));
        }
    }

    @Override
    public void startCountDown() {
        showSuccess(getString(R.string.verification_code_sent));
        // Only the timer is started here; its ticks keep the button disabled until onFinish.
        countDownTimer.start();
    }

    @Override
    public void showErrorAndResetCode(String msg) {
        updateCodeButton(true, 0);
        showSuccess(msg);
    }

    /** The old phone is confirmed: the new one is asked for next. */
    @Override
    public void onIgnoredError(String data) {
        hideLoading();
        startActivity(new Intent(context, InputNewPhoneActivity.class));
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void showValidateError(String msg) {
        hideLoading();
        showSuccess(msg);
    }

    @Override
    public void showSuccess(String message) {
        // Every toast on this screen goes through here, and a null or empty message shows nothing,
        // so showRequestError with an empty message stays silent.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showLoading(String message) {
        progressHud.show(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        showSuccess(message);
    }

    @Override
    public void showFailure(String urlPath) {
        hideLoading();
        // A failed send resets the code button; a failed validation leaves it alone, since it may
        // be counting down.
        if (REQUEST_SEND_CODE.equals(urlPath)) {
            updateCodeButton(true, 0);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        if (REQUEST_SEND_CODE.equals(urlPath)) {
            updateCodeButton(true, 0);
        }
        showSuccess(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick runs against the views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
