/*
 * Turns the refresh view's pull-down and pull-up gestures into detail loads for the
 * IncomeDetailActivity that owns it. Both paths first record the gesture in activity.refreshing. A
 * load runs only when the user is logged in, the user id is non-empty, and a settlement period
 * exists. Otherwise a login prompt is toasted and the login screen opens. A refresh also posts a
 * task one second later.
 */
package com.solveno.doctor.ui.my_income;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

class IncomeDetailRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final IncomeDetailActivity activity;

    IncomeDetailRefreshListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Set before the login check, so onStop sees a refresh even when no request was sent.
        activity.refreshing = true;
        // getCurrentUserId must not return null here, because isEmpty is called on it directly.
        if (activity.isHxLoggedIn() && !activity.getCurrentUserId().isEmpty()) {
            if (activity.income != null) {
                activity.presenter.loadIncomeDetails(activity.getCurrentUserId(),
                        activity.income.getSettlementBeginDate(),
                        activity.income.getSettlementEndDate(), true);
            }
            // Posted whenever the user is logged in, even when income is null and nothing was
            // loaded.
            activity.handler.postDelayed(IncomeDetailRefreshRetry.create(this), 1000);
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
            if (activity.income != null) {
                activity.presenter.loadIncomeDetails(activity.getCurrentUserId(),
                        activity.income.getSettlementBeginDate(),
                        activity.income.getSettlementEndDate(), false);
            }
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
    static void runRefreshRetry(IncomeDetailRefreshListener owner) {
        owner.activity.mXRefreshView.setLoadComplete(false);
        owner.activity.footer.show(false);
    }
}
