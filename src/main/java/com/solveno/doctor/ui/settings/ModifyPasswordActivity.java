/*
 * Screen where a logged-in user sets a new password, after requesting a verification code for the
 * shown phone number and, when asked, an image code. onCreate sets the layout, injects the
 * presenter, binds the views and then wires the listeners. The presenter reports back through the
 * SettingsMessageView callbacks, which show toasts, drive the progress HUD and switch the code
 * button between its idle state and a countdown run by VerificationCountDownTimer. Only certain
 * result codes in setItemValue reveal the image-code area, and from then on sendVerificationCode
 * also sends what was typed there.
 */
package com.solveno.doctor.ui.settings;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModule;
import com.solveno.doctor.ui.settings.presenter.ModifyPasswordPresenter;
import com.solveno.doctor.ui.settings.view.SettingsMessageView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改密码界面
 */

public class ModifyPasswordActivity extends BaseActivity implements SettingsMessageView {
    /**
     * Seconds, not milliseconds: initView multiplies this by 1000, giving a 60000 ms countdown.
     */
    private static final int VERIFICATION_CODE_COUNTDOWN_TIME = 60;// 验证码倒计时时间
    /**
     * Tick spacing in milliseconds, so onTick refreshes the button label about once a second.
     */
    private static final int VERIFICATION_CODE_COUNTDOWN_INTERVAL = 1000;// 验证码倒计时间隔
    /**
     * Compared with the url given to showFailure and showRequestError; a failure of any
     * other request leaves the code button as it is.
     */
    private static final String REQUEST_GET_VERIFICATION_CODE = "/phone/user/newSendValidateCode.do";// 获取验证码请求
    /**
     * Created in initView and started by showError, so initView has to run before any presenter
     * callback can arrive.
     */
    private VerificationCountDownTimer countDownTimer;
    /**
     * Filled by the ModifyPasswordModule injection in onCreate and stays null before that call.
     */
    @Inject
    ModifyPasswordPresenter presenter;
    // 头部区域
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;//返回
    @BindView(R.id.header_title_text_view)
    TextView mTitle;//标题
    // 手机号码区域
    @BindView(R.id.reset_password_cur_phone_number_tv)
    TextView mCurPhoneNumberTV;// 当前手机号码
    // 验证码区域
    @BindView(R.id.modify_password_input_verification_code_ll)
    LinearLayout mVerificationCodeLL;// 验证码输入框父区域
    @BindView(R.id.modify_password_input_verification_code_et)
    EditText mVerificationCodeET;// 验证码输入框
    @BindView(R.id.modify_password_verification_code_delete_image_view)
    ImageView mVerificationCodeDeleteIV;//验证码输入框删除按钮
    @BindView(R.id.modify_password_get_verification_code_text_view)
    TextView mGetVerificationCodeTV;// 获取验证码按钮
    // 图形验证码区域
    @BindView(R.id.modify_password_input_figure_test_ll)
    LinearLayout mFigureTestLL;// 图形验证码输入框父区域
    @BindView(R.id.modify_password_input_figure_test_et)
    EditText mFigureTestET;// 图形验证码输入框
    @BindView(R.id.modify_password_figure_test_delete_image_view)
    ImageView mFigureTestDeleteIV;// 图形验证码删除按钮
    @BindView(R.id.modify_password_figure_test_content_image_view)
    ImageView mFigureTestContentIV;// 图形验证码内容显示控件
    @BindView(R.id.modify_password_another_text_view)
    TextView mAnotherTV;// 换一张按钮
    // 新密码区域
    @BindView(R.id.modify_password_password_et)
    EditText mPasswordET;// 新密码输入框
    @BindView(R.id.modify_password_password_delete_image_view)
    ImageView mPasswordDeleteIV;// 新密码输入框删除按钮
    @BindView(R.id.modify_password_again_password_et)
    EditText mAgainPasswordEt;// 重复密码输入框
    @BindView(R.id.modify_password_again_password_delete_image_view)
    ImageView mAgainPasswordDeleteIV;// 重复密码输入框删除按钮
    // 提交按钮
    @BindView(R.id.modify_password_submit_button)
    Button mSubmitButton;// 提交按钮
    /**
     * setContentView must come before ButterKnife.bind, because the binding searches the decor
     * view. Binding must come before initView, because initView writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_modify_password);
        getAppComponent().plus(new ModifyPasswordModule(this)).inject(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.modification_password);
        countDownTimer = new VerificationCountDownTimer(VERIFICATION_CODE_COUNTDOWN_TIME * 1000,
                VERIFICATION_CODE_COUNTDOWN_INTERVAL);
        // This text is the phone number that sendVerificationCode sends and that
        // loadFigureTestImage puts into the image URL.
        mCurPhoneNumberTV.setText(getMemberEmergMobile());
    }


    @Override
    protected void initData() {
        // 控件点击事件监听
        mBack.setOnClickListener(this);
        mGetVerificationCodeTV.setOnClickListener(this);
        mVerificationCodeDeleteIV.setOnClickListener(this);
        mFigureTestDeleteIV.setOnClickListener(this);
        mPasswordDeleteIV.setOnClickListener(this);
        mAgainPasswordDeleteIV.setOnClickListener(this);
        mAnotherTV.setOnClickListener(this);
        // onClick has no case for the submit button. The throttled RxView.clicks stream set up at
        // the end of initData installs its own listener, which replaces this one. For example,
        // taps at 0 s, 1 s and 2.5 s give submits at 0 s and 2.5 s.
        mSubmitButton.setOnClickListener(this);
        // 控件内容输入监听
        RxTextView.afterTextChangeEvents(mVerificationCodeET).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mVerificationCodeDeleteIV.setVisibility(View.GONE);
            } else {
                mVerificationCodeDeleteIV.setVisibility(View.VISIBLE);
            }
        });
        RxTextView.afterTextChangeEvents(mFigureTestET).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mFigureTestDeleteIV.setVisibility(View.GONE);
            } else {
                mFigureTestDeleteIV.setVisibility(View.VISIBLE);
            }
        });
        RxTextView.afterTextChangeEvents(mPasswordET).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mPasswordDeleteIV.setVisibility(View.GONE);
            } else {
                mPasswordDeleteIV.setVisibility(View.VISIBLE);
            }
        });
        RxTextView.afterTextChangeEvents(mAgainPasswordEt).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mAgainPasswordDeleteIV.setVisibility(View.GONE);
            } else {
                mAgainPasswordDeleteIV.setVisibility(View.VISIBLE);
            }
        });
        // 防止快速点击
        RxView.clicks(mSubmitButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitClickAction.create(this));
    }

    /**
     * Receives one throttled submit click and runs the password checks.
     */
    void onSubmitClick(Void aVoid) {
        checkAndSubmitPassword();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_password_verification_code_delete_image_view:
                // Clearing happens only for a non-empty field, so tapping the icon on an empty
                // field leaves focus where it is.
                if (!mVerificationCodeET.getText().toString().isEmpty()) {
                    mVerificationCodeET.setText("");
                    mVerificationCodeET.requestFocus();
                }
                break;
            case R.id.modify_password_get_verification_code_text_view:
                sendVerificationCode();
                break;
            case R.id.modify_password_figure_test_delete_image_view:
                if (!mFigureTestET.getText().toString().isEmpty()) {
                    mFigureTestET.setText("");
                    mFigureTestET.requestFocus();
                }
                break;
            case R.id.modify_password_another_text_view:
                // Without a network, showFailure gets an empty url that never matches the code
                // request, so it only shows the connection toast.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    loadFigureTestImage();
                } else {
                    showFailure("");
                }
                break;
            case R.id.modify_password_password_delete_image_view:
                if (!mPasswordET.getText().toString().isEmpty()) {
                    mPasswordET.setText("");
                    mPasswordET.requestFocus();
                }
                break;
            case R.id.modify_password_again_password_delete_image_view:
                if (!mAgainPasswordEt.getText().toString().isEmpty()) {
                    mAgainPasswordEt.setText("");
                    mAgainPasswordEt.requestFocus();
                }
                break;
            case R.id.header_go_back_image_view:
                // Besides finishing, the activity is removed from ActivityStack so that the stack
                // no longer holds it.
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        String phoneNumber;
        String figureTest;
        // The number comes from the label filled in initView, not from user input.
        phoneNumber = mCurPhoneNumberTV.getText().toString().trim();
        // The image code is sent only once setItemValue has revealed its area; before that an
        // empty string goes to the presenter.
        if (mFigureTestLL.getVisibility() == View.VISIBLE) {
            figureTest = mFigureTestET.getText().toString().trim();
        } else {
            figureTest = "";
        }
        presenter.sendValidateCode(phoneNumber, "2", figureTest);
    }

    /**
     * 验证密码和密码规则并提交
     */
    final void checkAndSubmitPassword() {
        // Allows 6 to 20 visible ASCII characters (0x21 to 0x7E), so any inner space or non-ASCII
        // character fails the match. Leading and trailing spaces are trimmed away before the
        // match.
        Pattern pattern = Pattern.compile("^[\\x21-\\x7E]{6,20}$");
        String password = mPasswordET.getText().toString().trim();
        String againPassword = mAgainPasswordEt.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            // The length is checked apart from the regex so that too short and too long each get
            // their own hint. For example, "abc" shows the minimum-length hint, and a 25-character
            // entry shows the maximum one.
            if (password.length() >= 6
                    && password.length() <= 20) {
                if (pattern.matcher(password).matches()) {
                    if (!TextUtils.isEmpty(againPassword)) {
                        // Both entries are compared after trimming, so "secret1 " and "secret1"
                        // count as equal.
                        if (password.equals(againPassword)) {
                            // The request is sent only when isHxLoggedIn() is true and the user id
                            // is non-empty; otherwise a login prompt is shown and the login screen
                            // is opened.
                            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                                //调用修改密码的请求
                                presenter.resetPassword(getCurrentUserId(), password);
                            } else {
                                showSuccess(getString(R.string.please_login_first));
                                startLoginActivity(context);
                            }
                        } else {
                            showSuccess(getString(R.string.register_password_different));
                        }
                    } else {
                        showSuccess(getString(R.string.login_again_input_new_password_hint));
                        //再次输入密码
                        mAgainPasswordEt.requestFocus();
                    }
                } else {
                    showSuccess(getString(R.string.register_password_rule));
                    mPasswordET.requestFocus();
                }
            } else {
                if (password.length() < 6) {
                    showSuccess(getString(R.string.register_password_length_min_hint));
                } else if (password.length() > 20) {
                    showSuccess(getString(R.string.register_password_length_max_hint));
                }
                //请输入密码
                mPasswordET.requestFocus();
            }
        } else {
            showSuccess(getString(R.string.register_password_not_null_hint));
            //请输入密码
            mPasswordET.requestFocus();
        }
    }

    /**
     * 加载图形验证码
     */
    private void loadFigureTestImage() {
        // Math.random() gives each request a different URL, so a tap on the refresh text fetches a
        // new image instead of reusing the one Glide has cached.
        String params = ApiRetrofit.getBaseUrl() + "phone/user/getCodeIsMoreImg.do?mobile=" + mCurPhoneNumberTV.getText().toString() + "&id=" + Math.random();
        Glide.with(context).load(params).crossFade().into(mFigureTestContentIV);
    }

    @Override
    public void showLoading(String message) {
        // Shows the fixed modifying text whatever message is passed in.
        progressHud.show(getString(R.string.login_modifying));
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void setItemChecked(boolean success, String message) {
        // On success, a success status is shown and a runnable built from this activity is posted
        // after 1500 ms. On failure, the server message is shown, or a fixed failure text when the
        // message is null or empty.
        if (success) {
            progressHud.showSuccessWithStatus(getString(R.string.modify_success));
            new Handler().postDelayed(ModifyPasswordRunnable.create(this), 1500);
        } else {
            if (message != null && !message.isEmpty()) {
                progressHud.showFailure(message);
            } else {
                progressHud.showFailure(getString(R.string.modify_failed));
            }

        }
    }

    /**
     * 显示吐丝
     *
     * @param message 吐丝内容
     */
    @Override
    public void showSuccess(String message) {
        // Null or empty messages are dropped without a toast, e.g. a null errorMsg from
        // showRequestError.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isShowToast) {
        // Uses the same connection toast as showFailure; isShowToast does not change what is
        // shown.
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String jsonString, Boolean isShowToast) {

    }

    @Override
    public void showFailure(String requestUrl) {
        // Only a failed code request resets the code button, so the user can request a code again
        // at once.
        if (requestUrl.equals(REQUEST_GET_VERIFICATION_CODE)) {
            updateCodeButton(0, 0);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String errorMsg) {
        // Only an error on the code request resets the code button; every errorMsg is then passed
        // on as a toast.
        if (url.equals(REQUEST_GET_VERIFICATION_CODE)) {
            updateCodeButton(0, 0);
        }
        showSuccess(errorMsg);
    }

    @Override
    public void showError(String error) {
        showSuccess(error);
        // Starts the 60 s countdown that disables the code button until onFinish resets it.
        countDownTimer.start();
    }

    @Override
    public void setItemValue(int code, String errorMsg) {
        // Whatever the code, the button first goes back to its idle state, which also stops a
        // countdown label from showing. The timer itself is not cancelled, so a later tick can set
        // the label again.
        updateCodeButton(0, 0);
        if (code == -1) {
            mFigureTestET.requestFocus();
            showSuccess(errorMsg);
        } else if (code == -15) {
            showSuccess(errorMsg);
        } else if (code == -110) {
            // -110 and -111 both reveal the image area, focus it and load a fresh image. -110
            // shows a fixed hint, while -111 shows the server's message.
            mFigureTestLL.setVisibility(View.VISIBLE);
            mFigureTestET.requestFocus();
            loadFigureTestImage();
            showSuccess(context.getString(R.string.input_figure_test_hint));
        } else if (code == -111) {
            mFigureTestLL.setVisibility(View.VISIBLE);
            mFigureTestET.requestFocus();
            loadFigureTestImage();
            showSuccess(errorMsg);
        } else {
            // Any other code shows the message and reloads the image, but does not make the area
            // visible.
            showSuccess(errorMsg);
            loadFigureTestImage();
        }
    }

    /**
     * Same steps as the back button: finish, then remove the activity from ActivityStack.
     */
    void closeAfterSuccess() {
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * 更新验证码按钮状态
     *
     * @param state  状态
     * @param millis 倒计时时间
     */
    private void updateCodeButton(int state, long millis) {
        // State 0 is idle (enabled, dark text, "get code"), and state 1 is counting (disabled,
        // red, remaining seconds). Any other value leaves the button unchanged.
        switch (state) {
            case 0:
                mGetVerificationCodeTV.setEnabled(true);
                mGetVerificationCodeTV.setTextColor(Color.parseColor("#262827"));
                mGetVerificationCodeTV.setText(R.string.register_get_verification_code);
                break;
            case 1:
                mGetVerificationCodeTV.setEnabled(false);
                mGetVerificationCodeTV.setTextColor(Color.RED);
                // Integer division truncates, so 42750 ms remaining shows as "42".
                String time = String.valueOf(millis / 1000);
                mGetVerificationCodeTV.setText(getString(R.string.register_again_verification_code, time));
                break;
        }
    }

    /**
     * 验证码倒计时器
     */
    class VerificationCountDownTimer extends CountDownTimer {

        /**
         * Both values are in milliseconds; initView passes 60000 and 1000.
         */
        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button returns to its idle, enabled state.
            updateCodeButton(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds remaining.
            updateCodeButton(1, millisUntilFinished);
        }
    }
}
