package com.solveno.doctor.ui.invite;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Forwards share board clicks to InviteQRActivity.share. It keeps the activity referenced
 * for as long as the board holds this listener.
 */
final class InviteQRActivityShareListener implements ShareBoardlistener {
  private final InviteQRActivity activity;

  private InviteQRActivityShareListener(InviteQRActivity activity) {
    this.activity = activity;
  }

  public static ShareBoardlistener create(InviteQRActivity activity) {
    return new InviteQRActivityShareListener(activity);
  }

  @Override
  public void onclick(final SnsPlatform platform, final SHARE_MEDIA share_media) {
    // Both the platform entry and the media type are passed on unchanged.
    activity.share(platform, share_media);
  }
}
