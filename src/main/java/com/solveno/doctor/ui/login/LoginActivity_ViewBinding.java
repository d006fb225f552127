/*
 * Fills LoginActivity's twenty view fields from its layout and clears them again. The constructor
 * looks up each view by id under a root view and writes it straight into the activity's field, so
 * those fields cannot be private and the layout must contain every id. unbind() nulls the same
 * fields and the binding's own reference, after which the binding cannot be used again.
 */
package com.solveno.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
   /**
    * The activity whose fields are filled; it is null once unbind() has run, which is how a second
    * unbind is detected.
    */
   private LoginActivity target;

   /**
    * Uses the window's decor view as the search root, so it must run after the activity's content
    * view is set or none of the layout's ids can be found.
    */
   @UiThread
   public LoginActivity_ViewBinding(LoginActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public LoginActivity_ViewBinding(LoginActivity target, View source) {
      // Each lookup throws, naming the quoted field, when its id is absent under source or, for
      // the typed lookups, when the view is not of the given class. The first failure ends the
      // constructor and leaves the fields already assigned in place.
      this.target = target;
      target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
      target.mPhoneNumberTitleTV = Utils.findRequiredViewAsType(source, R.id.login_phone_number_title_text_view, "field 'mPhoneNumberTitleTV'", TextView.class);
      target.mPhoneNumberET = Utils.findRequiredViewAsType(source, R.id.login_phone_number_et, "field 'mPhoneNumberET'", EditText.class);
      target.mPhoneNumberDeleteIV = Utils.findRequiredViewAsType(source, R.id.login_phone_number_delete_image_view, "field 'mPhoneNumberDeleteIV'", ImageView.class);
      target.mInputVerificationCodeOrPasswordET = Utils.findRequiredViewAsType(source, R.id.login_input_verification_code_or_password_et, "field 'mInputVerificationCodeOrPasswordET'", EditText.class);
      target.mVerificationAndPasswordDeleteIV = Utils.findRequiredViewAsType(source, R.id.login_verification_password_delete_image_view, "field 'mVerificationAndPasswordDeleteIV'", ImageView.class);
      // The divider is looked up without a type, so any View subclass is accepted for it and no
      // cast check happens.
      target.mVerificationCodeOrPasswordDivideView = Utils.findRequiredView(source, R.id.login_input_verification_code_or_password_divide_view, "field 'mVerificationCodeOrPasswordDivideView'");
      target.mGetVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.login_get_verification_code_text_view, "field 'mGetVerificationCodeTV'", TextView.class);
      target.mVerificationCodeAndPasswordFunctionChangeTV = Utils.findRequiredViewAsType(source, R.id.login_verification_code_and_password_function_change_text_view, "field 'mVerificationCodeAndPasswordFunctionChangeTV'", TextView.class);
      target.mFindPasswordTV = Utils.findRequiredViewAsType(source, R.id.login_find_password_text_view, "field 'mFindPasswordTV'", TextView.class);
      target.mInputFigureTestET = Utils.findRequiredViewAsType(source, R.id.login_input_figure_test_et, "field 'mInputFigureTestET'", EditText.class);
      target.mFigureTestDeleteIV = Utils.findRequiredViewAsType(source, R.id.login_figure_test_delete_image_view, "field 'mFigureTestDeleteIV'", ImageView.class);
      target.mFigureTestContentIV = Utils.findRequiredViewAsType(source, R.id.login_figure_test_content_image_view, "field 'mFigureTestContentIV'", ImageView.class);
      target.mAnotherTV = Utils.findRequiredViewAsType(source, R.id.login_another_text_view, "field 'mAnotherTV'", TextView.class);
      target.mInputFigureTestLL = Utils.findRequiredViewAsType(source, R.id.login_input_figure_test_ll, "field 'mInputFigureTestLL'", LinearLayout.class);
      target.mAgreementCB = Utils.findRequiredViewAsType(source, R.id.login_agreement_check_box, "field 'mAgreementCB'", CheckBox.class);
      target.mAgreementContent = Utils.findRequiredViewAsType(source, R.id.login_agreement_content_title_text_view, "field 'mAgreementContent'", TextView.class);
      target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_login_button, "field 'mLogin'", Button.class);
      target.mRegister = Utils.findRequiredViewAsType(source, R.id.login_user_register_button, "field 'mRegister'", Button.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies the target to a local so the binding's own reference can be cleared before the
      // activity's fields. A second call finds null and throws, so callers must unbind exactly
      // once.
      LoginActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBack = null;
         target.mTitle = null;
         target.mPhoneNumberTitleTV = null;
         target.mPhoneNumberET = null;
         target.mPhoneNumberDeleteIV = null;
         target.mInputVerificationCodeOrPasswordET = null;
         target.mVerificationAndPasswordDeleteIV = null;
         target.mVerificationCodeOrPasswordDivideView = null;
         target.mGetVerificationCodeTV = null;
         target.mVerificationCodeAndPasswordFunctionChangeTV = null;
         target.mFindPasswordTV = null;
         target.mInputFigureTestET = null;
         target.mFigureTestDeleteIV = null;
         target.mFigureTestContentIV = null;
         target.mAnotherTV = null;
         target.mInputFigureTestLL = null;
         target.mAgreementCB = null;
         target.mAgreementContent = null;
         target.mLogin = null;
         target.mRegister = null;
      }
   }
}
