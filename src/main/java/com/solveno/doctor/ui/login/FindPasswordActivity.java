/*
 * Recovers a password through chained PhoneVerifyView callbacks. The get-code button asks
 * checkRegistered about the phone. setLoading2 then requests the SMS code, adding the picture code
 * when its row is shown, and submit sends the code for checking. showWarning, given a user id,
 * resets that user's password to the newPassword that submit stored, and onSuccess3 closes the
 * screen. The get-code button becomes a 60-second countdown started by showHint and reset by error
 * paths. The picture-code row appears only after showError receives -110 or -111.
 */
package com.solveno.doctor.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.util.AppUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.login.presenter.RegisterPresenter;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 功能：找回密码。The phone number must be registered; its SMS code (and the picture code
 * when the server asks for one) proves the phone, then the new password is set for the user the
 * code belongs to.
 */
public class FindPasswordActivity extends BaseActivity implements PhoneVerifyView {

    /**
     * Only failures of this path reset the countdown in showFailure and showRequestError; failures
     * of other requests leave the button as it is.
     */
    private static final String SEND_VALIDATE_CODE_PATH = "/phone/user/newSendValidateCode.do";

    @Inject
    RegisterPresenter presenter;

    ImageView mBack;
    TextView mTitle;
    EditText mPhoneNumberET;
    LinearLayout mInputFigureTestLL;
    EditText mInputFigureTestET;
    ImageView mFigureTestDeleteIV;
    ImageView mFigureTestContentIV;
    TextView mAnotherTV;
    EditText mVerificationCodeET;
    TextView mGetVerificationCodeTV;
    EditText mPasswordET;
    ImageView mPasswordDeleteIV;
    EditText mAgainPasswordET;
    ImageView mAgainPasswordDeleteIV;
    Button mSubmitButton;

    /**
     * Built in initView and cancelled in onDestroy; while it runs, the get-code button stays
     * disabled.
     */
    private CountDownTimer countDownTimer;

    /** The new password, kept while the SMS code is checked. */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        mBack = findViewById(R.id.header_go_back_image_view);
        mTitle = findViewById(R.id.header_title_text_view);
        mPhoneNumberET = findViewById(R.id.find_password_phone_number_et);
        mInputFigureTestLL = findViewById(R.id.find_password_input_figure_test_ll);
        mInputFigureTestET = findViewById(R.id.find_password_input_figure_test_et);
        mFigureTestDeleteIV = findViewById(R.id.find_password_figure_test_delete_image_view);
        mFigureTestContentIV = findViewById(R.id.find_password_figure_test_content_image_view);
        mAnotherTV = findViewById(R.id.find_password_another_text_view);
        mVerificationCodeET = findViewById(R.id.find_password_verification_code_et);
        mGetVerificationCodeTV = findViewById(R.id.find_password_get_verification_code_text_view);
        mPasswordET = findViewById(R.id.find_password_password_et);
        mPasswordDeleteIV = findViewById(R.id.find_password_password_delete_image_view);
        mAgainPasswordET = findViewById(R.id.find_password_again_password_et);
        mAgainPasswordDeleteIV = findViewById(R.id.find_password_again_password_delete_image_view);
        mSubmitButton = findViewById(R.id.find_password_submit_button);
        getAppComponent().plus(new RegisterViewModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.find_password_title);
        // 60000 ms in 1000 ms steps. onFinish resets the button through updateCountdownButton(0),
        // the same reset that the error paths use.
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
        mFigureTestDeleteIV.setOnClickListener(this);
        mAnotherTV.setOnClickListener(this);
        mGetVerificationCodeTV.setOnClickListener(this);
        mPasswordDeleteIV.setOnClickListener(this);
        mAgainPasswordDeleteIV.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        RxTextView.afterTextChangeEvents(mPasswordET)
                .subscribe(PasswordClearIconAction.create(this));
        RxTextView.afterTextChangeEvents(mAgainPasswordET)
                .subscribe(AgainPasswordClearIconAction.create(this));
        RxTextView.afterTextChangeEvents(mInputFigureTestET)
                .subscribe(FigureTestClearIconAction.create(this));
    }

    /**
     * The clear icon shows only while the field holds text; the two methods below do the same for
     * their own fields.
     */
    void onPasswordTextChanged(TextViewAfterTextChangeEvent event) {
        mPasswordDeleteIV.setVisibility(
                event.editable().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    void onAgainPasswordTextChanged(TextViewAfterTextChangeEvent event) {
        mAgainPasswordDeleteIV.setVisibility(
                event.editable().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    void onFigureTestTextChanged(TextViewAfterTextChangeEvent event) {
        mFigureTestDeleteIV.setVisibility(
                event.editable().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.find_password_figure_test_delete_image_view:
                mInputFigureTestET.setText("");
                break;
            case R.id.find_password_another_text_view:
                refreshFigureTest();
                break;
            case R.id.find_password_get_verification_code_text_view: {
                // Only a valid phone goes to checkRegistered; the SMS request itself is made
                // later, in setLoading2, when the phone is registered.
                String phone = checkPhoneNumber();
                if (phone != null) {
                    presenter.checkRegistered(phone);
                }
                break;
            }
            case R.id.find_password_password_delete_image_view:
                mPasswordET.setText("");
                break;
            case R.id.find_password_again_password_delete_image_view:
                mAgainPasswordET.setText("");
                break;
            case R.id.find_password_submit_button:
                submit();
                break;
            default:
                break;
        }
    }

    /** The typed phone number when it is one; else a hint is shown and null returned. */
    private String checkPhoneNumber() {
        // Trimmed first, so spaces typed around the number do not make it fail.
        String phone = mPhoneNumberET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showSuccess(getString(R.string.login_phone_number_hint));
        } else if (!AppUtils.isPhoneNumber(phone)) {
            showSuccess(getString(R.string.login_input_correct_phone_number));
        } else {
            return phone;
        }
        // Both failure branches end here, putting the cursor back on the phone field.
        mPhoneNumberET.requestFocus();
        return null;
    }

    /** The password checks of the set password screen, then the SMS code is checked. */
    private void submit() {
        // Checks run in screen order and stop at the first failure, focusing the field at fault;
        // only when all of them pass is newPassword stored and the code sent for checking.
        String phone = checkPhoneNumber();
        if (phone == null) {
            return;
        }
        String code = mVerificationCodeET.getText().toString().trim();
        String password = mPasswordET.getText().toString().trim();
        String againPassword = mAgainPasswordET.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showSuccess(getString(R.string.input_verification_code));
            mVerificationCodeET.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            showSuccess(getString(R.string.register_password_not_null_hint));
            mPasswordET.requestFocus();
        } else if (password.length() < 6) {
            showSuccess(getString(R.string.register_password_length_min_hint));
            mPasswordET.requestFocus();
        } else if (password.length() > 20) {
            showSuccess(getString(R.string.register_password_length_max_hint));
            mPasswordET.requestFocus();
        } else if (!Pattern.matches("^[\\x21-\\x7E]{6,20}$", password)) {
            showSuccess(getString(R.string.register_password_rule));
            mPasswordET.requestFocus();
        } else if (TextUtils.isEmpty(againPassword)) {
            showSuccess(getString(R.string.login_again_input_new_password_hint));
            mAgainPasswordET.requestFocus();
        } else if (!password.equals(againPassword)) {
            // A mismatch moves no focus, and both fields keep their text.
            showSuccess(getString(R.string.register_password_different));
        } else {
            // Stored for showWarning, which hands it to resetPassword; submitting again overwrites
            // it.
            newPassword = password;
            presenter.validateCode(phone, code);
        }
    }

    private void refreshFigureTest() {
        // The mobile is the trimmed phone text. The random id makes every URL different, so Glide
        // loads a fresh picture instead of a cached one.
        Glide.with(context).load(ApiRetrofit.getBaseUrl() + "phone/user/getCodeIsMoreImg.do?mobile="
                + mPhoneNumberET.getText().toString().trim() + "&id=" + Math.random())
                .into(mFigureTestContentIV);
    }

    private void updateCountdownButton(long millisUntilFinished) {
        // Example: 42800 ms left shows 42, since the division truncates; 0 restores the enabled
        // button with its default text and colour.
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
        if (registered) {
            // The picture code is sent only while its row is visible, and an empty string
            // otherwise.
            String figureTest = mInputFigureTestLL.getVisibility() == View.VISIBLE
                    ? mInputFigureTestET.getText().toString().trim() : "";
            presenter.sendValidateCode(mPhoneNumberET.getText().toString().trim(), "2", figureTest);
        } else {
            showSuccess(getString(R.string.find_password_phone_not_registered));
        }
    }

    @Override
    public void showHint(String message) {
        showSuccess(message);
        // The countdown starts only here, not on the click, so the button stays usable until this
        // hint arrives.
        countDownTimer.start();
    }

    @Override
    public void showError(int code, String message) {
        // Any error re-enables the get-code button first.
        updateCountdownButton(0);
        // For -110 or -111 the picture-code row is revealed and a new picture fetched; for -110 a
        // fixed hint replaces the server's text.
        if (code == -110 || code == -111) {
            mInputFigureTestLL.setVisibility(View.VISIBLE);
            mInputFigureTestET.requestFocus();
            refreshFigureTest();
            showSuccess(code == -110 ? getString(R.string.input_figure_test_hint) : message);
        } else {
            showSuccess(message);
        }
    }

    @Override
    public void showWarning(String userId) {
        // Uses the server-supplied user id with the password stored by submit; newPassword stays
        // null if submit never got past its checks.
        presenter.resetPassword(userId, newPassword);
    }

    @Override
    public void showInfo(String message) {
        showSuccess(message);
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        progressHud.showSuccessWithStatus(getString(R.string.password_modify_success));
        // The screen closes right after the success status is shown, leaving the activity stack as
        // well.
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void showTip(String message) {
        showSuccess(message);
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
        // A failed send re-enables the button so another code can be requested.
        if (SEND_VALIDATE_CODE_PATH.equals(urlPath)) {
            updateCountdownButton(0);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        if (SEND_VALIDATE_CODE_PATH.equals(urlPath)) {
            updateCountdownButton(0);
        }
        showSuccess(message);
    }

    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            // Toasts here are centred; null and empty messages are dropped.
            ToastUtils.getInstance(context).setGravity(Gravity.CENTER, 0, 0).show(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer update the views of a finished screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
