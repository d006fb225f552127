/*
 * Member list screen that keeps its rows in items, which the adapter shows, and drives an
 * XRefreshView from two sides: InviteRefreshListener starts requests, and the presenter's answers
 * end them. The refreshing flag, set by the listener, tells stopLoading which indicator to end.
 * showMembers and setLoadFailed end the refresh or load-more indicator either at once or through
 * runnables posted to handler a second later. The handler is emptied in onDestroy, so no posted
 * step reaches the views afterwards.
 */
package com.solveno.doctor.ui.invite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.InviteBean;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.invite.adapter.InviteAdapter;
import com.solveno.doctor.ui.invite.module.InviteModule;
import com.solveno.doctor.ui.invite.presenter.InvitePresenter;
import com.solveno.doctor.ui.invite.view.InviteView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我邀请的会员：分页列表；头部右侧打开邀请二维码
 */
public class InviteActivity extends BaseActivity implements InviteView {

    @Inject
    InvitePresenter presenter;

    ImageView mBack;
    TextView mTitle;
    TextView mInvite;
    RecyclerView mRecyclerView;
    XRefreshView mXRefreshView;
    CustomerFooter footer;
    /**
     * Every delayed step of this screen goes through this one handler, which is what lets
     * onDestroy drop them all at once.
     */
    Handler handler = new Handler();
    /** Whether the last request was a refresh (true) or a load-more (false), for onStop. */
    Boolean refreshing = true;
    private InviteAdapter adapter;
    /**
     * Shared with the adapter: rows change only here, then notifyDataSetChanged tells the list.
     */
    private final List<InviteBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);
        // Injects presenter before initListener installs InviteRefreshListener, which calls
        // activity.presenter on each gesture.
        getAppComponent().plus(new InviteModule(this)).inject(this);
        mBack = (ImageView) findViewById(R.id.header_go_back_image_view);
        mTitle = (TextView) findViewById(R.id.header_title_text_view);
        mInvite = (TextView) findViewById(R.id.header_right_text_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.header_recycler_view);
        mXRefreshView = (XRefreshView) findViewById(R.id.header_x_refresh_view);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded again each time the screen comes back.
        handler.post(InviteActivityStartRunnable.create(this));
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.my_invite);
        mInvite.setVisibility(View.VISIBLE);
        mInvite.setText(R.string.invite_member);
        mRecyclerView.setHasFixedSize(true);
        adapter = new InviteAdapter(context, items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setPullLoadEnable(true);
        // With auto load-more off and release-to-load on, a further page is asked for only when a
        // pull-up is released.
        mXRefreshView.setAutoLoadMore(false);
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        mInvite.setOnClickListener(this);
        mXRefreshView.setXRefreshViewListener(new InviteRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.header_right_text_view:
                startActivity(new Intent(context, InviteQRActivity.class));
                break;
        }
    }

    void startRefresh() {
        mXRefreshView.startRefresh();
    }

    /** A refresh found no members: the rows shown stay, and there is nothing more to load. */
    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    /** A further page came back empty: there is nothing more to load. */
    void finishEmptyLoad() {
        mXRefreshView.setLoadComplete(true);
    }

    void failLoadMore() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    /** Ends whichever indicator still runs. */
    void stopLoading() {
        // InviteRefreshListener sets refreshing to true in onRefresh and false in onLoadMore, so
        // this ends the indicator of the last gesture.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            // The load-more branch always stops as a failure, footer included.
            failLoadMore();
        }
    }

    /**
     * A null list means the request failed, an empty one that there is no more; a refresh
     * replaces the rows, a further page is appended.
     */
    @Override
    public void showMembers(List<InviteBean> members, Boolean isRefresh) {
        if (members == null) {
            setLoadFailed(isRefresh);
        } else if (members.isEmpty()) {
            // No rows change and the indicator is left running; a runnable is posted for 1000 ms
            // later instead.
            handler.postDelayed(isRefresh ? InviteActivityRefreshRunnable.create(this)
                    : InviteActivityLoadRunnable.create(this), 1000);
        } else {
            if (isRefresh) {
                // Example: a refresh of 10 rows on a list of 20 leaves 10 rows, while a load-more
                // of 10 on the same list leaves 30.
                items.clear();
            }
            items.addAll(members);
            adapter.notifyDataSetChanged();
            if (isRefresh) {
                // The no-argument stops end as success, unlike the stopRefresh(false) of
                // setLoadFailed.
                mXRefreshView.stopRefresh();
            } else {
                mXRefreshView.stopLoadMore();
            }
        }
    }

    private void setLoadFailed(Boolean isRefresh) {
        // A failed refresh stops at once as failed; a failed load-more is deferred 1000 ms through
        // a posted runnable.
        if (isRefresh) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(InviteActivityUpdateRunnable.create(this), 1000);
        }
    }

    @Override
    public void showSuccess(String message) {
        // Every toast of this screen passes here. Null or empty text shows nothing, so the empty
        // message of the presenter's error path only ends the indicator.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        // No network is handled like a failed request for the pending indicator, with a fixed hint
        // added.
        setLoadFailed(isRefresh);
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        setLoadFailed(isRefresh);
        showSuccess(message);
    }

    /**
     * These two overloads carry no isRefresh, so they only show a toast and leave any indicator as
     * it is.
     */
    @Override
    public void showFailure(String urlPath) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        showSuccess(message);
    }

    @Override
    protected void onStop() {
        // Posted rather than run, so the runnable executes only after onStop has returned.
        handler.post(InviteActivityCleanupRunnable.create(this));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, the 1000 ms ones included, so none of them
        // runs after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
