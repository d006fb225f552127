/*
 * Binds the main screen's views to MainActivity's fields and releases them again. The views cover
 * the app bar (menu, avatar, doctor details, message count), the toolbar, the tab layout and view
 * pager, the navigation drawer header and items, and the user-guide overlay. The constructors find
 * each view by resource id under a root view and assign it to the activity. unbind clears the held
 * activity and then nulls every field it set, and it may be called only once.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solveno.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Searches the window's decor view, so every lookup succeeds only once the activity's content
   * view already holds these ids.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in a fixed order, and the first id that is missing or has the wrong view
   * type stops the binding with an error that names the quoted field.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // App bar views: the menu icon, the doctor's avatar, name, job, certification status and
    // hospital, the customer-service and message-center entries, and the red message-count badge.
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.main_app_bar_menu_image_view, "field 'mMenu'", ImageView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_avatar_image_view, "field 'mAvatarIV'", CircleImageView.class);
    target.mDoctorNameTV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_doctor_name_text_view, "field 'mDoctorNameTV'", TextView.class);
    target.mJobTV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_job_text_view, "field 'mJobTV'", TextView.class);
    target.mCertificationStatus = Utils.findRequiredViewAsType(source, R.id.main_app_bar_certification_status_text_view, "field 'mCertificationStatus'", TextView.class);
    target.mHospitalNameTV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_hospital_name_text_view, "field 'mHospitalNameTV'", TextView.class);
    target.mCustomerServiceTV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_customer_service_text_view, "field 'mCustomerServiceTV'", TextView.class);
    target.mMessageCenterTV = Utils.findRequiredViewAsType(source, R.id.main_app_bar_message_center_text_view, "field 'mMessageCenterTV'", TextView.class);
    target.mMessageBellNumber = Utils.findRequiredViewAsType(source, R.id.main_app_bar_red_count_number_text_view, "field 'mMessageBellNumber'", TextView.class);
    // Toolbar, tab strip, view pager and drawer container, which the activity presumably wires
    // together after binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_app_bar_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Drawer header (avatar, name, certification status) followed by the navigation items for
    // personal information, income, settings, invite and customer service.
    target.mNavAvatarIV = Utils.findRequiredViewAsType(source, R.id.main_nav_header_avatar_image_view, "field 'mNavAvatarIV'", CircleImageView.class);
    target.mNavDoctorNameTV = Utils.findRequiredViewAsType(source, R.id.main_nav_header_doctor_name_text_view, "field 'mNavDoctorNameTV'", TextView.class);
    target.mNavCertificationStatusTV = Utils.findRequiredViewAsType(source, R.id.main_nav_header_certification_status_text_view, "field 'mNavCertificationStatusTV'", TextView.class);
    target.mNavPersonalInformationTV = Utils.findRequiredViewAsType(source, R.id.main_drawer_nav_item_personal_information_text_view, "field 'mNavPersonalInformationTV'", TextView.class);
    target.mNavMyIncomeTV = Utils.findRequiredViewAsType(source, R.id.main_drawer_nav_item_my_income_text_view, "field 'mNavMyIncomeTV'", TextView.class);
    target.mNavSettingsTV = Utils.findRequiredViewAsType(source, R.id.main_drawer_nav_item_settings_text_view, "field 'mNavSettingsTV'", TextView.class);
    target.mNavInviteTV = Utils.findRequiredViewAsType(source, R.id.main_drawer_nav_item_invite_text_view, "field 'mNavInviteTV'", TextView.class);
    target.mNavCustomerServiceTV = Utils.findRequiredViewAsType(source, R.id.main_drawer_nav_item_contact_customer_service_text_view, "field 'mNavCustomerServiceTV'", TextView.class);
    // User-guide overlay image and its parent; the view under the parent's id must be a
    // LinearLayout or this lookup fails.
    target.userGuideIV = Utils.findRequiredViewAsType(source, R.id.user_guide_iv, "field 'userGuideIV'", ImageView.class);
    target.userGuideLL = Utils.findRequiredViewAsType(source, R.id.user_guide_view_parent_fl, "field 'userGuideLL'", LinearLayout.class);
  }

  /**
   * Releases the bindings so the activity no longer references its views; it must not be called
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reading the field into a local first lets the check and the clearing below work on the same
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is stopped by the check above.
    this.target = null;

    // Nulls exactly the fields set in the constructor; a field added there must also be cleared
    // here.
    target.mMenu = null;
    target.mAvatarIV = null;
    target.mDoctorNameTV = null;
    target.mJobTV = null;
    target.mCertificationStatus = null;
    target.mHospitalNameTV = null;
    target.mCustomerServiceTV = null;
    target.mMessageCenterTV = null;
    target.mMessageBellNumber = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.mNavAvatarIV = null;
    target.mNavDoctorNameTV = null;
    target.mNavCertificationStatusTV = null;
    target.mNavPersonalInformationTV = null;
    target.mNavMyIncomeTV = null;
    target.mNavSettingsTV = null;
    target.mNavInviteTV = null;
    target.mNavCustomerServiceTV = null;
    target.userGuideIV = null;
    target.userGuideLL = null;
  }
}
