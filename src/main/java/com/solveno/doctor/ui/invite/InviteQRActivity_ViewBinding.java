/*
 * Binds six views of the QR invite screen into the activity's fields when constructed, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be in the window when it runs. Each lookup is required: a missing id or a
 * view of the wrong type throws at binding time, with the quoted field name in the message.
 */
package com.solveno.doctor.ui.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteQRActivity_ViewBinding implements Unbinder {
  private InviteQRActivity target;

  @UiThread
  public InviteQRActivity_ViewBinding(InviteQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteQRActivity_ViewBinding(InviteQRActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mQR = Utils.findRequiredViewAsType(source, R.id.invite_qr_image_view, "field 'mQR'", ImageView.class);
    target.mMemberAvatar = Utils.findRequiredViewAsType(source, R.id.invite_qr_avatar_image_view, "field 'mMemberAvatar'", CircleImageView.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.invite_qr_name_text_view, "field 'mMemberName'", TextView.class);
    target.mInviteMember = Utils.findRequiredViewAsType(source, R.id.invite_qr_invite_member_text_view, "field 'mInviteMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteQRActivity target = this.target;
    // A second unbind throws here, because target is set to null on the first call. The local copy
    // keeps the fields reachable so they can be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mQR = null;
    target.mMemberAvatar = null;
    target.mMemberName = null;
    target.mInviteMember = null;
  }
}
