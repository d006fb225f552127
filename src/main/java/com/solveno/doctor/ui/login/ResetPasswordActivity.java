/*
 * Lets a user set a new password for the account given by the userId and phoneNumber intent
 * extras. onCreate binds the views, injects the RegisterPresenter, then runs initView and
 * initData, which read the extras and attach the click listeners and text-change subscriptions.
 * Pressing submit checks both password fields locally and calls presenter.resetPassword only when
 * they pass. The PhoneVerifyView overrides close the screen on success and turn some failures into
 * a toast or a HUD message. Helpers for Umeng push aliases and the chat login take their input
 * from the phone text view and the new-password field.
 */
package com.solveno.doctor.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.hx.db.ChatDataManager;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.login.presenter.RegisterPresenter;
import com.solveno.doctor.ui.login.view.PhoneVerifyView;
import com.hyphenate.chat.EMClient;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity implements PhoneVerifyView {
   @BindView(R.id.reset_password_again_password_delete_image_view)
   ImageView mAgainPasswordDeleteIV;
   @BindView(R.id.reset_password_again_password_et)
   EditText mAgainPasswordET;
   @BindView(R.id.header_go_back_image_view)
   ImageView mBack;
   @BindView(R.id.reset_password_cur_phone_number_tv)
   TextView mCurPhoneNumberTV;
   @BindView(R.id.reset_password_password_et)
   EditText mInputNewPasswordET;
   @BindView(R.id.reset_password_password_delete_image_view)
   ImageView mPasswordDeleteIV;
   @BindView(R.id.reset_password_submit_button)
   Button mSubmitButton;
   @BindView(R.id.header_title_text_view)
   TextView mTitle;
   /**
    * Umeng push client assigned in initView. registerUmengAlias and setPushEnabled depend on
    * initView having run first.
    */
   PushAgent pushAgent;
   /**
    * Set by the Dagger injection in onCreate; it is used only once submit passes validation.
    */
   @Inject
   RegisterPresenter presenter;
   /**
    * Copied from the phoneNumber extra and shown in mCurPhoneNumberTV; it stays null when the
    * extra is absent.
    */
   private String phoneNumber;
   /**
    * Copied from the userId extra and sent to the presenter with the new password; it stays null
    * when the extra is absent.
    */
   private String userId;

   /**
    * Picks the chat login credentials. The phone text and the typed new password win whenever they
    * are non-empty after trimming. The bean's mobile or password is used only when the screen
    * value is empty and the bean value is non-null and non-empty. Example: an empty phone view
    * with a set mobile logs in as that mobile. Any text in the phone view is used as is.
    */
   private void loginEaseMob(UserBean bean) {
      String inputPhone = this.mCurPhoneNumberTV.getText().toString().trim();
      String inputPassword = this.mInputNewPasswordET.getText().toString().trim();
      String account = inputPhone;
      if(inputPhone.isEmpty()) {
         account = inputPhone;
         if(bean.getMobile() != null) {
            account = inputPhone;
            if(!bean.getMobile().isEmpty()) {
               account = bean.getMobile();
            }
         }
      }

      String loginPassword = inputPassword;
      if(inputPassword.isEmpty()) {
         loginPassword = inputPassword;
         if(bean.getPassword() != null) {
            loginPassword = inputPassword;
            if(!bean.getPassword().isEmpty()) {
               loginPassword = bean.getPassword();
            }
         }
      }

      // Closes the chat database and records the account as the current user before the
      // asynchronous login starts. ResetPasswordChatLoginCallback gets this activity and the bean
      // and handles the outcome.
      ChatDataManager.getInstance().closeDb();
      ChatHelper.getInstance().setCurrentUserName(account);
      long startTime = System.currentTimeMillis();
      EMClient.getInstance().login(account, loginPassword, new ResetPasswordChatLoginCallback(this, bean));
   }

   /**
    * Ties push to the phone number shown on screen under alias type "TYPE_TEST". When push is
    * already registered, the alias for that phone is deleted through a track callback built for
    * the phone. Otherwise registration starts, with a callback that also carries the phone. In
    * both cases setPushEnabled runs right after the call is started, not from its callback, to
    * match isPushEnabled().
    */
   private void registerUmengAlias() {
      String phone = this.mCurPhoneNumberTV.getText().toString().trim();
      if(DaggerApplication.pushRegistered) {
         this.pushAgent.deleteAlias(phone, "TYPE_TEST", ResetPasswordTrackCallback.create(this, phone));
         this.setPushEnabled(this.isPushEnabled());
      } else {
         this.pushAgent.register(new ResetPasswordPushRegisterCallback(this, phone));
         this.setPushEnabled(this.isPushEnabled());
      }
   }

   // Adds the alias again once the old one has been deleted.
   void onTrackMessage(String alias, boolean isSuccess, String message) {
      // Uses the same alias type as the delete in registerUmengAlias. The add runs whatever
      // isSuccess the delete reported, and its own result goes to the shared status callback.
      this.pushAgent.addAlias(alias, "TYPE_TEST", ResetPasswordStatusCallback.getInstance());
   }

   /**
    * Only writes the add-alias result to the log; nothing is shown to the user.
    */
   static void onStatusMessage(boolean isSuccess, String message) {
      Logger.log("--------addAlias---isSuccess-----" + isSuccess);
   }

   /**
    * Switches Umeng push on or off. Both callbacks only log, so a failed enable or disable shows
    * nothing to the user and is not retried.
    */
   private void setPushEnabled(boolean enabled) {
      if(enabled) {
         this.pushAgent.enable(new IUmengCallback() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
               Logger.log("--enable---onFailure-------" + errorCode);
               Logger.log("--enable---onFailure-------" + errorMessage);
            }

            @Override
            public void onSuccess() {
               Logger.log("---enable--onSuccess-------");
            }
         });
      } else {
         this.pushAgent.disable(new IUmengCallback() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
               Logger.log("--disable---onFailure-------" + errorCode);
               Logger.log("--disable---onFailure-------" + errorMessage);
            }

            @Override
            public void onSuccess() {
               Logger.log("---disable--onSuccess-------");
            }
         });
      }

   }

   /**
    * Checks the fields in a fixed order and stops at the first problem, toasting a hint: empty new
    * password, length outside 6 to 20, characters outside the pattern, empty repeat, then
    * mismatch. Both values are trimmed first, so leading or trailing spaces never count.
    */
   private void submitNewPassword() {
      // Accepts printable ASCII from '!' to '~', with no space, 6 to 20 characters long. Example:
      // "abc 1234" passes the length test but fails here because of its inner space.
      Pattern pattern = Pattern.compile("^[\\x21-\\x7E]{6,20}$");
      String password = this.mInputNewPasswordET.getText().toString().trim();
      String againPassword = this.mAgainPasswordET.getText().toString().trim();
      if(TextUtils.isEmpty(password)) {
         this.showSuccess(this.getString(R.string.register_password_not_null_hint));
         this.mInputNewPasswordET.requestFocus();
      } else if(password.length() >= 6 && password.length() <= 20) {
         if(!pattern.matcher(password).matches()) {
            this.showSuccess(this.getString(R.string.register_password_rule));
            this.mInputNewPasswordET.requestFocus();
         } else if(TextUtils.isEmpty(againPassword)) {
            this.showSuccess(this.getString(R.string.login_again_input_new_password_hint));
            this.mAgainPasswordET.requestFocus();
         } else if(!password.equals(againPassword)) {
            // Example: "secret1" against "secret2" lands here. Focus is not moved in this case.
            this.showSuccess(this.getString(R.string.register_password_different));
         } else {
            // Reached only with a confirmed password that matches the pattern; the result arrives
            // later through the view callbacks.
            this.presenter.resetPassword(this.userId, password);
         }
      } else {
         // Here the length is outside 6 to 20 and not zero, since empty input was handled first,
         // so exactly one of these two messages is shown. Example: a 21-character entry gets the
         // maximum-length hint.
         if(password.length() < 6) {
            this.showSuccess(this.getString(R.string.register_password_length_min_hint));
         } else if(password.length() > 20) {
            this.showSuccess(this.getString(R.string.register_password_length_max_hint));
         }

         this.mInputNewPasswordET.requestFocus();
      }

   }

   @Override
   public void onClick(View view) {
      // One listener serves the back arrow, both clear icons and the submit button. Any other id
      // does nothing.
      switch(view.getId()) {
      case R.id.header_go_back_image_view:
         // Besides finishing, the activity is dropped from the app's ActivityStack so that list no
         // longer holds it.
         this.finish();
         ActivityStack.getInstance().removeActivity(this);
         break;
      case R.id.reset_password_password_delete_image_view:
         // An already empty field is left alone, so focus does not move in that case.
         if(!this.mInputNewPasswordET.getText().toString().isEmpty()) {
            this.mInputNewPasswordET.setText("");
            this.mInputNewPasswordET.requestFocus();
         }
         break;
      case R.id.reset_password_again_password_delete_image_view:
         if(!this.mAgainPasswordET.getText().toString().isEmpty()) {
            this.mAgainPasswordET.setText("");
            this.mAgainPasswordET.requestFocus();
         }
         break;
      case R.id.reset_password_submit_button:
         this.submitNewPassword();
      }

   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Order matters: the layout must exist before ButterKnife binds. The presenter is injected
      // before initView and initData run.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_reset_password);
      ButterKnife.bind(this);
      this.getAppComponent().plus(new RegisterViewModule(this)).inject(this);
      this.initView();
      this.initData();
   }

   @Override
   protected void initData() {
      this.mBack.setOnClickListener(this);
      this.mSubmitButton.setOnClickListener(this);
      this.mPasswordDeleteIV.setOnClickListener(this);
      this.mAgainPasswordDeleteIV.setOnClickListener(this);
      RxTextView.afterTextChangeEvents(this.mInputNewPasswordET).subscribe(ResetPasswordTextAction.create(this));
      RxTextView.afterTextChangeEvents(this.mAgainPasswordET).subscribe(ResetPasswordConfirmTextAction.create(this));
   }

   // Shows the clear icon only while the new password field has text.
   void onPhoneTextChanged(TextViewAfterTextChangeEvent event) {
      if(event.editable().toString().isEmpty()) {
         // 8 is View.GONE, so the hidden icon takes no space; 0 is View.VISIBLE.
         this.mPasswordDeleteIV.setVisibility(8);
      } else {
         this.mPasswordDeleteIV.setVisibility(0);
      }
   }

   // Shows the clear icon only while the repeated password field has text.
   void onCodeTextChanged(TextViewAfterTextChangeEvent event) {
      if(event.editable().toString().isEmpty()) {
         this.mAgainPasswordDeleteIV.setVisibility(8);
      } else {
         this.mAgainPasswordDeleteIV.setVisibility(0);
      }
   }

   @Override
   protected void initView() {
      // The header views come from a shared layout, so the back arrow and title are made visible
      // and titled here.
      this.mBack.setVisibility(0);
      this.mTitle.setVisibility(0);
      this.mTitle.setText(R.string.setting_password);
      this.pushAgent = PushAgent.getInstance(this);
      // Each extra is copied only when present. Otherwise the field stays null and, for the phone,
      // the text view keeps its layout text.
      if(this.getIntent() != null && this.getIntent().getStringExtra("userId") != null) {
         this.userId = this.getIntent().getStringExtra("userId");
      }

      if(this.getIntent() != null && this.getIntent().getStringExtra("phoneNumber") != null) {
         this.phoneNumber = this.getIntent().getStringExtra("phoneNumber");
         this.mCurPhoneNumberTV.setText(this.phoneNumber);
      }

   }

   @Override
   public void onSuccess3(BaseBean bean) {
      // Confirms on the progress HUD, then closes the screen and removes it from ActivityStack, as
      // the back arrow does.
      this.progressHud.showSuccessWithStatus(this.getString(R.string.password_modify_success));
      this.finish();
      ActivityStack.getInstance().removeActivity(this);
   }

   @Override
   public void showRequestError(String first, String second, Boolean flag) {
   }

   @Override
   public void showNetworkUnavailable(Boolean loading) {
      // Ignores its argument and shows the same network hint that showFailure shows.
      this.showSuccess(this.getString(R.string.check_network_connection));
   }

   @Override
   public void setLoading2(Boolean loading) {
   }

   @Override
   public void showError(int code, String message) {
   }

   @Override
   public void showFailure(String message) {
      this.showSuccess(this.getString(R.string.check_network_connection));
   }

   @Override
   public void showHint(String message) {
   }

   @Override
   public void showInfo(String message) {
   }

   @Override
   public void showSuccess(String message) {
      // Shared toast helper that also carries every validation hint in this class. A null or empty
      // message is dropped without notice.
      if(message != null && !message.isEmpty()) {
         ToastUtils.getInstance(this.context).setGravity(17, 0, 0).show(message);
      }

   }

   @Override
   public void showTip(String message) {
      // Ignores message and always shows the fixed modify-failed text on the HUD.
      this.progressHud.showFailure(this.getString(R.string.modify_failed));
   }

   @Override
   public void showWarning(String message) {
   }

   @Override
   public void showRequestError(String key, String message) {
      // Unlike the three-argument overload, which does nothing, this one shows the given message
      // as a toast.
      this.showSuccess(message);
   }
}
