/*
 * Forwards the refresh view's gestures on MyIncomeActivity to presenter.loadIncomes, passing true
 * for a pull-down refresh and false for a pull-up load-more. It first checks that the user is
 * logged in and that the user id is non-empty. If either check fails, it toasts a login prompt and
 * opens the login screen. The gesture is recorded in activity.refreshing, which onStop reads.
 */
package com.solveno.doctor.ui.my_income;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

class MyIncomeRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final MyIncomeActivity activity;

    MyIncomeRefreshListener(MyIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Set before the login check, so onStop sees a refresh even when no request was sent.
        activity.refreshing = true;
        if (activity.isHxLoggedIn() && !activity.getCurrentUserId().isEmpty()) {
            activity.presenter.loadIncomes(activity.getCurrentUserId(), true);
            // Posted only on the logged-in refresh path, one second after the request is sent.
            activity.handler.postDelayed(MyIncomeRefreshRetry.create(this), 1000);
        } else {
            activity.showSuccess(activity.getString(R.string.please_login_first));
            activity.startLoginActivity(activity.context);
        }
        super.onRefresh(isPullDown);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.refreshing = false;
        if (activity.isHxLoggedIn() && !activity.getCurrentUserId().isEmpty()) {
            activity.presenter.loadIncomes(activity.getCurrentUserId(), false);
        } else {
            activity.showSuccess(activity.getString(R.string.please_login_first));
            activity.startLoginActivity(activity.context);
        }
        super.onLoadMore(isSilence);
    }

    /**
     * Clears the end-of-data mark so load-more works again after an earlier setLoadComplete(true),
     * then calls show(false) on the footer.
     */
    static void runRefreshRetry(MyIncomeRefreshListener owner) {
        owner.activity.mXRefreshView.setLoadComplete(false);
        owner.activity.footer.show(false);
    }
}
