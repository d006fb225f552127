/*
 * Runs a phone-number login screen with two modes, verification code and password, plus an
 * image-captcha row that the server's reply codes can make appear. A tap on login is checked
 * locally and then passed to the injected presenter. Its results come back through the
 * PasswordView callbacks, which show toasts, reveal the captcha row or restart the code countdown.
 * After a successful login, onRegistered saves the user, loads member data, logs into the
 * Hyphenate chat client and binds a Umeng push alias. The chat login's success callback then opens
 * MainActivity. The passwordLogin flag and the captcha row's visibility are shared state that
 * decide which request is sent and which captcha image is loaded.
 */
package com.solveno.doctor.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.util.AppUtils;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.hx.db.ChatDataManager;
import com.solveno.doctor.ui.hx.user.ChatUserInfoHelper;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.login.module.LoginViewModule;
import com.solveno.doctor.ui.login.presenter.LoginPresenter;
import com.solveno.doctor.ui.login.view.PasswordView;
import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.register.RegisterActivity;
import com.solveno.doctor.ui.web.IWebActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：登录
 */

public class LoginActivity extends BaseActivity implements PasswordView {

    /**
     * Supplied by the Dagger component in onCreate, so it is null until the inject call there has
     * run.
     */
    @Inject
    LoginPresenter presenter;
    /**
     * Gates the login button: its checked state is mirrored into mLogin's enabled flag in
     * initData.
     */
    @BindView(R.id.login_agreement_check_box)
    CheckBox mAgreementCB;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    /**
     * 手机号码
     */
    @BindView(R.id.login_phone_number_title_text_view)
    TextView mPhoneNumberTitleTV;
    @BindView(R.id.login_phone_number_et)
    EditText mPhoneNumberET;
    @BindView(R.id.login_phone_number_delete_image_view)
    ImageView mPhoneNumberDeleteIV;
    /**
     * Divider shown only in verification-code mode, next to the get-code text.
     */
    @BindView(R.id.login_input_verification_code_or_password_divide_view)
    View mVerificationCodeOrPasswordDivideView;

    /**
     * 输入验证码或输入密码
     */
    @BindView(R.id.login_input_verification_code_or_password_et)
    EditText mInputVerificationCodeOrPasswordET;
    /**
     * Tapped to request a verification code; updateCountdownButton disables it and shows the
     * remaining seconds while a countdown runs.
     */
    @BindView(R.id.login_get_verification_code_text_view)
    TextView mGetVerificationCodeTV;
    @BindView(R.id.login_verification_password_delete_image_view)
    ImageView mVerificationAndPasswordDeleteIV;

    /**
     * 输入图片验证码
     */
    @BindView(R.id.login_input_figure_test_ll)
    LinearLayout mInputFigureTestLL;
    @BindView(R.id.login_input_figure_test_et)
    EditText mInputFigureTestET;
    @BindView(R.id.login_figure_test_content_image_view)
    ImageView mFigureTestContentIV;
    @BindView(R.id.login_another_text_view)
    TextView mAnotherTV;
    @BindView(R.id.login_figure_test_delete_image_view)
    ImageView mFigureTestDeleteIV;
    //注册
    @BindView(R.id.login_user_register_button)
    Button mRegister;
    //协议
    @BindView(R.id.login_agreement_content_title_text_view)
    TextView mAgreementContent;
    //  登陆
    @BindView(R.id.login_login_button)
    Button mLogin;
    // 切换登陆模式
    @BindView(R.id.login_verification_code_and_password_function_change_text_view)
    TextView mVerificationCodeAndPasswordFunctionChangeTV;
    // 忘记密码
    @BindView(R.id.login_find_password_text_view)
    TextView mFindPasswordTV;

    //是否是密码登陆
    private boolean passwordLogin = false;

    /**
     * Built in initView with 60000 ms and 1000 ms ticks, so the get-code text counts down about a
     * minute; it is started from showHint.
     */
    private CodeCountDownTimer countDownTimer;

    //Umeng
    PushAgent pushAgent;


    /**
     * Views are bound before initView and initData touch them. The presenter is injected before
     * any click handler can call it. EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getAppComponent().plus(new LoginViewModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        //动态请求权限
        requestPermissions();

        pushAgent = PushAgent.getInstance(this);
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.login_user_login);

        // 60000 ms total with 1000 ms ticks gives one label update per second; onTick divides by
        // 1000, so 59400 ms left shows as 59.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }


    /**
     * Every clickable view below goes to onClick(View) except the get-code text, which gets a
     * throttled stream instead.
     */
    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mAgreementContent.setOnClickListener(this);
        mPhoneNumberDeleteIV.setOnClickListener(this);
        mVerificationAndPasswordDeleteIV.setOnClickListener(this);
        mFigureTestDeleteIV.setOnClickListener(this);
        mAnotherTV.setOnClickListener(this);
        mVerificationCodeAndPasswordFunctionChangeTV.setOnClickListener(this);
        mFindPasswordTV.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mLogin.setOnClickListener(this);

        // RxBinding emits the box's current state on subscribe, so the login button starts enabled
        // or disabled to match the initial check.
        RxCompoundButton.checkedChanges(mAgreementCB).
                subscribe(aBoolean -> mLogin.setEnabled(aBoolean));

        RxTextView.afterTextChangeEvents(mPhoneNumberET).
                subscribe(LoginAccountTextAction.create(this));

        RxTextView.afterTextChangeEvents(mInputVerificationCodeOrPasswordET).
                subscribe(LoginPasswordTextAction.create(this));

        RxTextView.afterTextChangeEvents(mInputFigureTestET).
                subscribe(LoginCaptchaTextAction.create(this));

        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // sends one code request.
        RxView.clicks(mGetVerificationCodeTV).throttleFirst(2, TimeUnit.SECONDS).subscribe(
                LoginVoidAction.create(this));

    }

    /**
     * Shows the phone field's clear icon only while the field holds text; an empty edit hides it.
     */
    void onAccountTextChanged(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mPhoneNumberDeleteIV.setVisibility(View.GONE);
        } else {
            mPhoneNumberDeleteIV.setVisibility(View.VISIBLE);
        }
    }

    void onPasswordTextChanged(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mVerificationAndPasswordDeleteIV.setVisibility(View.GONE);
        } else {
            mVerificationAndPasswordDeleteIV.setVisibility(View.VISIBLE);
        }
    }

    void onCaptchaTextChanged(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mFigureTestDeleteIV.setVisibility(View.GONE);
        } else {
            mFigureTestDeleteIV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a throttled get-code tap by validating the phone and requesting a code.
     */
    void onClick(Void aVoid) {
        requestVerificationCode();
    }

    /**
     * POSTING mode runs this on whatever thread posted the event. Positions 1111, 2001 and 9005
     * close the screen with RESULT_OK after broadcasting TagHolder(2000). The 2000 it posts falls
     * into the default case here, so it does not trigger itself again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder event) {
        switch (event.getPosition()) {
            case 1111:
            case 2001:
            case 9005:{
                TagHolder tagHolder = new TagHolder(2000);
                EventBus.getDefault().post(tagHolder);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view: {
                onBackPressed();
                break;
            }
            //删除手机号
            case R.id.login_phone_number_delete_image_view:{
                String phoneNumberString = mPhoneNumberET.getText().toString();
                if (!phoneNumberString.isEmpty()) {
                    mPhoneNumberET.setText("");
                    mPhoneNumberET.requestFocus();
                }
                break;
            }
            //删除验证码和密码
            case R.id.login_verification_password_delete_image_view:{
                String verificationPasswordString =
                        mInputVerificationCodeOrPasswordET.getText().toString();
                if (!verificationPasswordString.isEmpty()) {
                    mInputVerificationCodeOrPasswordET.setText("");
                    mInputVerificationCodeOrPasswordET.requestFocus();
                }
                break;
            }
            case R.id.login_verification_code_and_password_function_change_text_view:
                //切换
                switchLoginMode();
                break;
            case R.id.login_find_password_text_view:
                startActivity(new Intent(context, FindPasswordActivity.class));
                break;
            //删除图片验证码
            case R.id.login_figure_test_delete_image_view:{
                String figureTestString =  mInputFigureTestET.getText().toString();
                if (!figureTestString.isEmpty()) {
                    mInputFigureTestET.setText("");
                    mInputFigureTestET.requestFocus();
                }
                break;
            }
            case R.id.login_another_text_view:
                //换一张
                if(NetworkUtils.isNetworkAvailable(context)) {
                    refreshFigureTest();
                }else{
                    showFailure("");
                }
                break;
            case R.id.login_agreement_content_title_text_view:
                //协议
                Intent intent = new Intent(context, IWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("share", false);
                intent.putExtra("url", ApiCodes.USER_AGREEMENT_URL);
                startActivity(intent);
                break;
            // Passes the field so login2 chooses password login or code login from the current
            // mode.
            case R.id.login_login_button:
                //登陆（注册）
                login2(passwordLogin);
                break;
            case R.id.login_user_register_button:
                //注册
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Dismisses the progress dialog before toasting, so the warning is not hidden behind it.
     */
    @Override
    public void showWarning(String message) {
        hideLoading();
        showSuccess(message);
    }
    /**
     * The mode is read from the switch label's text, not from passwordLogin, so the label and the
     * flag must change together. Each branch flips both, clears the code/password field and the
     * captcha text, and hides the captcha row. For example, a label reading the use-password text
     * switches to password mode, masks input and hides the get-code controls.
     */
    private void switchLoginMode() {
        if (mVerificationCodeAndPasswordFunctionChangeTV.getText().toString().
                equals(context.getString(R.string.login_use_password_login))) {
            mVerificationCodeAndPasswordFunctionChangeTV.
                    setText(context.getString(R.string.login_use_verification_login));
            passwordLogin = true;
            mFindPasswordTV.setVisibility(View.VISIBLE);
            mVerificationCodeOrPasswordDivideView.setVisibility(View.GONE);
            mGetVerificationCodeTV.setVisibility(View.GONE);
            // Password mode masks the text with PasswordTransformationMethod; code mode uses
            // number input and un-masks it.
            mInputVerificationCodeOrPasswordET.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mInputVerificationCodeOrPasswordET.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
            mInputVerificationCodeOrPasswordET.setText("");
            mInputVerificationCodeOrPasswordET.setHint(R.string.login_password_hint);
            mInputFigureTestET.setText("");
            mInputFigureTestLL.setVisibility(View.GONE);
        } else {
            mVerificationCodeAndPasswordFunctionChangeTV.
                    setText(context.getString(R.string.login_use_password_login));
            passwordLogin = false;
            mFindPasswordTV.setVisibility(View.GONE);
            mVerificationCodeOrPasswordDivideView.setVisibility(View.VISIBLE);
            mGetVerificationCodeTV.setVisibility(View.VISIBLE);
            mInputVerificationCodeOrPasswordET.setInputType(InputType.TYPE_CLASS_NUMBER);
            mInputVerificationCodeOrPasswordET.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            mInputVerificationCodeOrPasswordET.setText("");
            mInputVerificationCodeOrPasswordET.setHint(R.string.input_verification_code);
            mInputFigureTestET.setText("");
            mInputFigureTestLL.setVisibility(View.GONE);
        }
    }

    /**
     * Password mode and code mode use different captcha endpoints, both keyed by the typed phone
     * number. The Math.random id makes every URL distinct, so Glide fetches a new image instead of
     * reusing the one cached for the same URL.
     */
    private void refreshFigureTest() {
        //刷新验证码
        if (!passwordLogin) {
            Glide.with(context).load(ApiRetrofit.getBaseUrl() + "phone/user/getCodeIsMoreImg.do?mobile="
                                            + mPhoneNumberET.getText().toString() + "&id="
             + Math.random())
                    .crossFade()
                    .into(mFigureTestContentIV);
        } else {
            Glide.with(context).load(
                    ApiRetrofit.getBaseUrl() + "phone/user/getMorePassErrorImg.do?mobile="
                                            + mPhoneNumberET.getText().toString() + "&id="
             + Math.random())
                     .crossFade()
                    .into(mFigureTestContentIV);
        }
    }

    /**
     * Checks in this order: empty phone, phone format, empty password or code. The first failure
     * shows a toast and moves focus to the field at fault. Only input that passes every check
     * reaches the presenter, after any existing chat session is logged out. The parameter shadows
     * the field of the same name.
     */
    private void login2(boolean passwordLogin){
        String userName = mPhoneNumberET.getText().toString().trim();
        String userPw = mInputVerificationCodeOrPasswordET.getText().toString().trim();

        if (!TextUtils.isEmpty(userName)) {//手机号不空
            if (AppUtils.isPhoneNumber(userName)) {//手机格式正确

                if (!TextUtils.isEmpty(userPw)) {//密码不空

                    logoutChat();
                    if (passwordLogin) {
                        String refreshCa = "";
                        // The captcha text is sent only while its row is shown; otherwise an empty
                        // string goes to the presenter.
                        if (mInputFigureTestLL.getVisibility() == View.VISIBLE) {
                            refreshCa = mInputFigureTestET.getText().toString().trim();
                        }

                        presenter.login(userName, userPw, "1", "1", refreshCa);
                    } else {
                        // In code mode the typed code goes to portalLogin in place of a password.
                        presenter.portalLogin(userName, userPw);
                    }
                } else {
                    // The hint matches the current mode: the password hint for password login and
                    // the code hint for code login.
                    if (passwordLogin) {
                        showSuccess(context.getResources().getString(
                                R.string.login_password_hint));
                    } else {
                        showSuccess(context.getResources().getString(
                                R.string.input_verification_code));
                    }
                    mInputVerificationCodeOrPasswordET.requestFocus();
                }
            } else {
                showSuccess(context.getResources().getString(
                        R.string.login_input_correct_phone_number));
                mPhoneNumberET.requestFocus();
            }
        } else {
            showSuccess(context.getResources().getString(R.string.login_phone_number_hint));
            mPhoneNumberET.requestFocus();
        }
    }

    /**
     * Uses the same phone checks as login2 and attaches the captcha text only when the row is
     * visible. It does not start the countdown; the countdown starts when showHint is called.
     */
    final void requestVerificationCode() {

        String userName = mPhoneNumberET.getText().toString().trim();
        String refreshCa = "";

        if (mInputFigureTestLL.getVisibility() == View.VISIBLE) {
            refreshCa = mInputFigureTestET.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(userName)) {
            if (AppUtils.isPhoneNumber(userName)) {
                presenter.sendValidateCode(userName, "4", refreshCa);
            } else {
                showSuccess(getString(R.string.login_input_correct_phone_number));

                mPhoneNumberET.requestFocus();
            }
        } else {
            showSuccess(getString(R.string.login_phone_number_hint));
            mPhoneNumberET.requestFocus();
        }


    }

    /**
     * Besides toasting the hint, starts the 60-second countdown that keeps the get-code text
     * disabled.
     */
    @Override
    public void showHint(String hint) {
        showSuccess(hint);
        countDownTimer.start();
    }

    /**
     * Reply -110 reveals the captcha row, loads a fresh image and shows a fixed
     * three-wrong-passwords hint. Reply -111 does the same but shows the server's message. Any
     * other code only toasts the message.
     */
    @Override
    public void onSuccess2(BaseBean responseDataEventDo) {
        if (responseDataEventDo.getCode() == -110) {
            mInputFigureTestLL.setVisibility(View.VISIBLE);
            mInputFigureTestET.requestFocus();
            refreshFigureTest();
            showSuccess(context.getString(R.string.
                    password_input_thrice_error_input_figure_test_hint));
        } else if (responseDataEventDo.getCode() == -111) {
            mInputFigureTestLL.setVisibility(View.VISIBLE);
            mInputFigureTestET.requestFocus();
            refreshFigureTest();
            showSuccess(responseDataEventDo.getMsg());
        } else {
            showSuccess(responseDataEventDo.getMsg());
        }
    }

    /**
     * Every error first resets the get-code text to enabled, even if a countdown was running. -1
     * focuses the captcha field. -110 and -111 reveal the captcha and load a new image. Codes not
     * listed also reload the captcha image, whether or not the row is showing.
     */
    @Override
    public void showError(int resultCode, String errorMessage) {
        updateCountdownButton(0, 0);
        if (resultCode == -1) {
            mInputFigureTestET.requestFocus();
            showSuccess(errorMessage);
        } else if (resultCode == -14) {
            showSuccess(errorMessage);
        } else if (resultCode == -15) {
            showSuccess(errorMessage);
        } else if (resultCode == -110) {
            mInputFigureTestLL.setVisibility(View.VISIBLE);
            mInputFigureTestET.requestFocus();
            refreshFigureTest();
            showSuccess(context.getString(R.string.
                    input_figure_test_hint));
        } else if (resultCode == -111) {
            mInputFigureTestLL.setVisibility(View.VISIBLE);
            mInputFigureTestET.requestFocus();
            refreshFigureTest();
            showSuccess(errorMessage);
        } else {
            showSuccess(errorMessage);
            refreshFigureTest();
        }
    }

    /**
     * Drives the get-code label through updateCountdownButton: type 1 on each tick and type 0 when
     * time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            updateCountdownButton(0, 0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdownButton(1, millisUntilFinished);
        }
    }

    /**
     * Type 0 restores the enabled get-code label in its normal colour. Type 1 disables it in red
     * with whole seconds left, e.g. 42800 ms gives 42. Other types do nothing.
     */
    private void updateCountdownButton(int type, long millisUntilFinished) {
        switch (type) {
            case 0:
                mGetVerificationCodeTV.setEnabled(true);
                mGetVerificationCodeTV.setTextColor(Color.parseColor("#262827"));
                mGetVerificationCodeTV.setText(R.string.register_get_verification_code);
                break;
            case 1:
                mGetVerificationCodeTV.setEnabled(false);
                mGetVerificationCodeTV.setTextColor(Color.RED);
                mGetVerificationCodeTV.setText(
                        getString(R.string.register_again_verification_code,
                                String.valueOf(millisUntilFinished / 1000))
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String s) {

        progressHud.show(s);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void showNetworkUnavailable(Boolean aBoolean) {
        showSuccess(getResources().getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String s, String s1, Boolean aBoolean) {

    }

    /**
     * A failure on the send-code path re-enables the get-code text so the user can retry. Any
     * failure shows the network-check message, not the code.
     */
    @Override
    public void showFailure(String code) {
        if (code.equals("/phone/user/newSendValidateCode.do")) {
            updateCountdownButton(0, 0);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    /**
     * Same countdown reset as showFailure for the send-code path, but toasts the message given.
     */
    @Override
    public void showRequestError(String code, String message) {
        if (code.equals("/phone/user/newSendValidateCode.do")) {
            updateCountdownButton(0, 0);
        }
        showSuccess(message);

    }

    /**
     * Null or empty hints are dropped, so callers may pass an empty server message without an
     * empty toast appearing.
     */
    @Override
    public void showSuccess(String hint) {
        if (hint != null && !hint.isEmpty()) {
            ToastUtils.getInstance(context).
                    setGravity(Gravity.CENTER, 0, 0).
                    show(hint);
        }
    }


    /**
     * In code mode the chat credentials come from the returned user's mobile and password, each
     * falling back to an empty string. In password mode they are the typed phone and password. The
     * chat database is closed and the current user name set before the chat login starts.
     */
    private void loginChat(final UserBean bean) {
        String userName;
        String password;
        if (!passwordLogin) {
            userName = "";
            password = "";
            if (bean.getMobile() != null && !bean.getMobile().isEmpty()) {
                userName = bean.getMobile();
                Logger.d("-------------userName-----------" + userName);
            }
            if (bean.getPassword() != null && !bean.getPassword().isEmpty()) {
                password = bean.getPassword();
                Logger.d("-------------password-----------");
            }
        } else {
            userName = mPhoneNumberET.getText().toString().trim();
            password = mInputVerificationCodeOrPasswordET.getText().toString().trim();
        }

        ChatDataManager.getInstance().closeDb();
        ChatHelper.getInstance().setCurrentUserName(userName);
        final long start = System.currentTimeMillis();
        EMClient.getInstance().login(userName, password, new ChatLoginCallback(bean));
    }

    /**
     * The IM login's result: on success the screen moves on to the main screen; on an error the
     * stored user and member are forgotten.
     */
    class ChatLoginCallback implements EMCallBack {
        /**
         * The user returned by the server login, used for the nickname and photo-id avatar URL
         * after chat login.
         */
        private final UserBean bean;

        ChatLoginCallback(UserBean bean) {
            this.bean = bean;
        }

        /**
         * The loading dialog is hidden through runOnUiThread. Chat user info is saved with an
         * empty nickname when none is given, and the avatar URL is built from the base URL and
         * photo id. Groups and conversations are loaded ahead. Then TagHolder(2000) is broadcast,
         * RESULT_OK is set, MainActivity is started and this screen is finished.
         */
        @Override
        public void onSuccess() {
            runOnUiThread(LoginDelayedRunnable.create(this));
            com.solveno.doctor.common.util.Logger.debug("---onSuccess--onSuccess-------");

            ChatUserInfoHelper.saveUserInfo(EMClient.getInstance().getCurrentUser(),
                    bean.getNickName() != null ?
                    bean.getNickName() : "",
                    ApiRetrofit.getBaseUrl() + "file/info/out.do?id="
                            + bean.getPhotoId());

            // preloading

            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
            if (bean != null) {
                // Pushes the nickname to both the push profile and the local profile manager, with
                // the same empty-string fallback and avatar URL as above.
                EMClient.getInstance().pushManager().
                        updatePushNickname(bean.getNickName() != null ?
                        bean.getNickName() : "");
                ChatHelper.getInstance().getUserProfileManager().updateCurrentUserInfo(bean.getNickName() != null ?
                                           bean.getNickName() : "",
                        ApiRetrofit.getBaseUrl() + "file/info/out.do?id="
                        + bean.getPhotoId());
            }

            TagHolder tagHolder = new TagHolder(2000);
            EventBus.getDefault().post(tagHolder);
            setResult(Activity.RESULT_OK, new Intent());
            startActivity(new Intent(context, MainActivity.class));
            finish();
            ActivityStack.getInstance().removeActivity(LoginActivity.this);

        }

        void runDelayed() {
            hideLoading();
        }

        /**
         * Failure handling is queued through runOnUiThread with the chat service's message.
         */
        @Override
        public void onError(int code, String message) {
            com.solveno.doctor.common.util.Logger.debug("---onSuccess--onError-------");
            runOnUiThread(LoginMessageRunnable.create(this, message));
        }

        /**
         * Hides the dialog and deletes the saved user and member records, so a failed chat login
         * leaves no stored user behind, then toasts the message.
         */
        void runWithMessage(String message) {
            hideLoading();
            clearUser();
            clearMember();
            showSuccess(message);
        }

        @Override
        public void onProgress(int progress, String status) {

        }
    }


    /**
     * Removes any stored user before saving the new one from the reply's data. Member loading runs
     * on the io scheduler and is observed on the main thread. The chat login and push binding
     * start at once without waiting for the member result. A null user skips all of this.
     */
    @Override
    public void onRegistered(BaseBean baseBean) {
        clearUser();
        String userPw = mInputVerificationCodeOrPasswordET.getText().toString().trim();
        final UserBean bean = (UserBean) baseBean.getData();
        if (bean != null) {
            if (passwordLogin) {//账密登陆
                if(!userPw.isEmpty()){//密码不空
                    bean.save();
                }else{//密码空
                    bean.save();
                }
            } else {
                bean.save();
            }

            //会员信息
            presenter.loadMember(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(memberBean -> {
                        // Only a success code replaces the stored member. A null member leaves the
                        // old one already cleared and posts no TagHolder(9010). A stream error
                        // only hides the dialog.
                        if (memberBean.getCode() == ApiCodes.SUCCESS_CODE.intValue()) {
                            clearMember();
                            MemberBean member = (MemberBean) memberBean.getData();
                            if (member != null) {
                                member.save();
                                TagHolder tagHolder = new TagHolder(9010);
                                EventBus.getDefault().post(tagHolder);
                            }
                        }
                    }, throwable -> hideLoading());
            //HX登陆
            loginChat(bean);
            //绑定别名，
            bindPushAlias();
        }
    }

    /**
     * The alias is the typed phone number. If push registration is already done, the old alias is
     * deleted first; otherwise the agent registers. In both branches push is then switched on or
     * off to match isPushEnabled.
     */
    private void bindPushAlias() {
        final String userName = mPhoneNumberET.getText().toString().trim();
        //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
        if(DaggerApplication.pushRegistered) {
            pushAgent.deleteAlias(userName, "TYPE_TEST", LoginTrackCallback.create(this, userName));

            setPushEnabled(isPushEnabled());
        } else {
            pushAgent.register(new LoginPushRegisterCallback(this, userName));
            setPushEnabled(isPushEnabled());
        }
    }

    /**
     * Adds the alias after the delete callback whatever the delete's outcome; isSuccess and
     * message are not read.
     */
    void onTrackMessage(String userName, boolean isSuccess, String message) {
        pushAgent.addAlias(userName, "TYPE_TEST", LoginStatusCallback.getInstance());
    }

    /**
     * Only logs the add-alias result; nothing depends on it.
     */
    static void onStatusMessage(boolean success, String msg) {
        com.solveno.doctor.common.util.Logger.debug("--------addAlias---isSuccess-----" + success);
    }

    /**
     * Calls enable or disable on the push agent. Both callbacks only log, so a failure here does
     * not reach the user.
     */
    private void setPushEnabled(boolean enable) {
        if (enable) {
            pushAgent.enable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    com.solveno.doctor.common.util.Logger.debug("---enable--onSuccess-------");
                }

                @Override
                public void onFailure(String s, String s1) {
                    com.solveno.doctor.common.util.Logger.debug("--enable---onFailure-------"+s);
                    com.solveno.doctor.common.util.Logger.debug("--enable---onFailure-------"+s1);
                }
            });
        } else {
            pushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    com.solveno.doctor.common.util.Logger.debug("---disable--onSuccess-------");
                }

                @Override
                public void onFailure(String s, String s1) {
                    com.solveno.doctor.common.util.Logger.debug("--disable---onFailure-------"+s);
                    com.solveno.doctor.common.util.Logger.debug("--disable---onFailure-------"+s1);

                }
            });
        }
    }

    /**
     * Broadcasts TagHolder(9000) and sets RESULT_CANCELED before super finishes the screen, so
     * listeners and the caller both see the cancel.
     */
    @Override
    public void onBackPressed() {
        //点击退出
        TagHolder tagHolder = new TagHolder(9000);
        EventBus.getDefault().post(tagHolder);
        setResult(Activity.RESULT_CANCELED, new Intent());
        ActivityStack.getInstance().removeActivity(LoginActivity.this);
        super.onBackPressed();
    }

    /**
     * The grant result is delivered on the main thread and stored in the application. An
     * IllegalStateException from the request is caught and printed, so the screen still opens.
     */
    private void requestPermissions() {
        try {
            RxPermissions.getInstance(this).
                    request(Manifest.permission.READ_PHONE_STATE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoginBooleanAction.getInstance());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Records whether READ_PHONE_STATE was granted; false is stored as given.
     */
    static void onBooleanEvent(Boolean granted) {
        DaggerApplication.getInstance().setReadPhoneStateGranted(granted);
    }

    /**
     * Runs only when a chat session is already logged in. The logout result is only logged on
     * success and ignored on error, so login goes on regardless.
     */
    private void logoutChat() {
        if (isHxLoggedIn()) {
            ChatHelper.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.d("-------------onSuccess-----------------");
                }

                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
        }
    }

    /**
     * Unregisters from EventBus before super.onDestroy, matching the registration in onCreate so
     * the bus drops this activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
