/*
 * Fills ResetPasswordActivity's eight @BindView fields from its layout and clears them again.
 * Lookups start at the given root view. Each one throws, naming the field, when its id is missing
 * or the view has another type. unbind() nulls its own target first and then all eight fields, so
 * a second call finds null and throws IllegalStateException.
 */
package com.solveno.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
   private ResetPasswordActivity target;

   @UiThread
   public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
      // Searches the window's decor view, so the content view must already be set or the lookups
      // fail.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
      this.target = target;
      target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
      target.mCurPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.reset_password_cur_phone_number_tv, "field 'mCurPhoneNumberTV'", TextView.class);
      target.mInputNewPasswordET = Utils.findRequiredViewAsType(source, R.id.reset_password_password_et, "field 'mInputNewPasswordET'", EditText.class);
      target.mPasswordDeleteIV = Utils.findRequiredViewAsType(source, R.id.reset_password_password_delete_image_view, "field 'mPasswordDeleteIV'", ImageView.class);
      target.mAgainPasswordET = Utils.findRequiredViewAsType(source, R.id.reset_password_again_password_et, "field 'mAgainPasswordET'", EditText.class);
      target.mAgainPasswordDeleteIV = Utils.findRequiredViewAsType(source, R.id.reset_password_again_password_delete_image_view, "field 'mAgainPasswordDeleteIV'", ImageView.class);
      target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.reset_password_submit_button, "field 'mSubmitButton'", Button.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ResetPasswordActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target reference is cleared before the fields, so even a partly finished unbind
         // counts as already cleared.
         this.target = null;
         target.mBack = null;
         target.mTitle = null;
         target.mCurPhoneNumberTV = null;
         target.mInputNewPasswordET = null;
         target.mPasswordDeleteIV = null;
         target.mAgainPasswordET = null;
         target.mAgainPasswordDeleteIV = null;
         target.mSubmitButton = null;
      }
   }
}
