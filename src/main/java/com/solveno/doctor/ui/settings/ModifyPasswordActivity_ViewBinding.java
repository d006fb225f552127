/*
 * Wires seventeen views of the password screen into ModifyPasswordActivity's fields by id: the
 * header, the phone number label, the code, image-code and password fields with their delete
 * icons, and the submit button. unbind sets those fields to null again. The one-argument
 * constructor roots the search at the window's decor view, and each binding can be unbound only
 * once.
 */
package com.solveno.doctor.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the decor view, so setContentView must run before binding; the activity does this in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception that
    // includes the quoted field description. The layout and the field types must therefore be
    // changed together.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mCurPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.reset_password_cur_phone_number_tv, "field 'mCurPhoneNumberTV'", TextView.class);
    target.mVerificationCodeET = Utils.findRequiredViewAsType(source, R.id.modify_password_input_verification_code_et, "field 'mVerificationCodeET'", EditText.class);
    target.mVerificationCodeDeleteIV = Utils.findRequiredViewAsType(source, R.id.modify_password_verification_code_delete_image_view, "field 'mVerificationCodeDeleteIV'", ImageView.class);
    target.mGetVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.modify_password_get_verification_code_text_view, "field 'mGetVerificationCodeTV'", TextView.class);
    target.mVerificationCodeLL = Utils.findRequiredViewAsType(source, R.id.modify_password_input_verification_code_ll, "field 'mVerificationCodeLL'", LinearLayout.class);
    target.mFigureTestET = Utils.findRequiredViewAsType(source, R.id.modify_password_input_figure_test_et, "field 'mFigureTestET'", EditText.class);
    target.mFigureTestDeleteIV = Utils.findRequiredViewAsType(source, R.id.modify_password_figure_test_delete_image_view, "field 'mFigureTestDeleteIV'", ImageView.class);
    target.mFigureTestContentIV = Utils.findRequiredViewAsType(source, R.id.modify_password_figure_test_content_image_view, "field 'mFigureTestContentIV'", ImageView.class);
    target.mAnotherTV = Utils.findRequiredViewAsType(source, R.id.modify_password_another_text_view, "field 'mAnotherTV'", TextView.class);
    // The activity reads this area's visibility to decide whether the image code is sent, so it
    // must be bound along with the input fields.
    target.mFigureTestLL = Utils.findRequiredViewAsType(source, R.id.modify_password_input_figure_test_ll, "field 'mFigureTestLL'", LinearLayout.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.modify_password_password_et, "field 'mPasswordET'", EditText.class);
    target.mPasswordDeleteIV = Utils.findRequiredViewAsType(source, R.id.modify_password_password_delete_image_view, "field 'mPasswordDeleteIV'", ImageView.class);
    target.mAgainPasswordEt = Utils.findRequiredViewAsType(source, R.id.modify_password_again_password_et, "field 'mAgainPasswordEt'", EditText.class);
    target.mAgainPasswordDeleteIV = Utils.findRequiredViewAsType(source, R.id.modify_password_again_password_delete_image_view, "field 'mAgainPasswordDeleteIV'", ImageView.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.modify_password_submit_button, "field 'mSubmitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so any later use of them
    // sees null.
    target.mBack = null;
    target.mTitle = null;
    target.mCurPhoneNumberTV = null;
    target.mVerificationCodeET = null;
    target.mVerificationCodeDeleteIV = null;
    target.mGetVerificationCodeTV = null;
    target.mVerificationCodeLL = null;
    target.mFigureTestET = null;
    target.mFigureTestDeleteIV = null;
    target.mFigureTestContentIV = null;
    target.mAnotherTV = null;
    target.mFigureTestLL = null;
    target.mPasswordET = null;
    target.mPasswordDeleteIV = null;
    target.mAgainPasswordEt = null;
    target.mAgainPasswordDeleteIV = null;
    target.mSubmitButton = null;
  }
}
