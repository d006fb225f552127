/*
 * Bridges the list's pull gestures to InviteActivity by reaching into its package-private fields.
 * Each gesture first sets activity.refreshing, so that stopLoading later ends the matching
 * indicator. The gesture then asks the presenter for page one or the next page, or sends the user
 * to log in. A refresh also schedules a runnable 1000 ms later.
 */
package com.solveno.doctor.ui.invite;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

/**
 * Sends pull-to-refresh and load-more gestures of the member list to the presenter, when a user
 * is logged in.
 */
class InviteRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final InviteActivity activity;

    InviteRefreshListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        activity.refreshing = true;
        if (activity.isHxLoggedIn() && !activity.getCurrentUserId().isEmpty()) {
            activity.presenter.loadMembers(activity.getCurrentUserId(), true);
            activity.handler.postDelayed(InviteActivityAnonymousRunnable.create(this), 1000);
        } else {
            activity.showSuccess(activity.getString(R.string.please_login_first));
            activity.startLoginActivity(activity.context);
        }
        // The superclass call runs after the request has been started, and in the logged-out case
        // too.
        super.onRefresh(isPullDown);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.refreshing = false;
        if (activity.isHxLoggedIn() && !activity.getCurrentUserId().isEmpty()) {
            activity.presenter.loadMembers(activity.getCurrentUserId(), false);
        } else {
            activity.showSuccess(activity.getString(R.string.please_login_first));
            activity.startLoginActivity(activity.context);
        }
        super.onLoadMore(isSilence);
    }

    /** After a refresh, more pages may be loaded again. */
    void reopenLoadMore() {
        // Undoes the setLoadComplete(true) that finishEmptyRefresh and finishEmptyLoad leave
        // behind, so pulling up can ask for pages again.
        activity.mXRefreshView.setLoadComplete(false);
        activity.footer.show(false);
    }
}
