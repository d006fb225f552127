/*
 * Shows event notices in a pull-to-refresh list and opens a tapped notice in a web page. Each
 * resume starts a refresh; the listener asks the presenter for messages with true for a refresh
 * and false for a load-more. The view callbacks take a flag whose true branch ends a refresh and
 * whose false branch ends a load-more. dataList is the list the adapter draws from, so it is
 * changed in place and followed by notifyDataSetChanged. EventBus events with position 2000 or
 * 10006 also reload the first page.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.EventNoticeBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.message_center.adapter.EventNoticeAdapter;
import com.solveno.doctor.ui.message_center.module.SysMsgViewModule;
import com.solveno.doctor.ui.message_center.presenter.SysMsgPresenter;
import com.solveno.doctor.ui.message_center.view.EventNoticeView;
import com.solveno.doctor.ui.web.IWebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件通知页面
 */
public class EventNoticeActivity extends BaseActivity implements EventNoticeAdapter.OnItemClickListener, EventNoticeView {

    @BindView(R.id.header_go_back_image_view)//返回button
            ImageView mBack;
    @BindView(R.id.header_recycler_view)//recyclerview
            RecyclerView mRecyclerView;
    @BindView(R.id.header_x_refresh_view)//refreshview
    XRefreshView mXRefreshView;
    @BindView(R.id.header_title_text_view)//标题
    TextView mTitle;

    @Inject
    SysMsgPresenter presenter;

    /**
     * Created in setupRecyclerView, so it is null until initView has run.
     */
    private EventNoticeAdapter adapter;
    /**
     * The same instance is handed to the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<EventNoticeBean> dataList;
    /**
     * Built while the activity is constructed on the main thread, so the tasks posted one second
     * later also run on that thread.
     */
    Handler handler = new Handler();
    /**
     * True after a refresh starts and false after a load-more starts; onStop uses it to choose
     * which operation to end.
     */
    Boolean refreshing = true;
    CustomerFooter footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);

        // Paired with unregister in onDestroy, so events still arrive while the activity is
        // stopped.
        EventBus.getDefault().register(this);

        // Must come before initView, because the bound view fields are null until bound.
        ButterKnife.bind(this);

        // Injects presenter, which the refresh listener needs before the first refresh in
        // onResume.
        getAppComponent().plus(new SysMsgViewModule(this))
                .inject(this);

        // initView creates the adapter, and initData then sets its click listener, so this order
        // must be kept.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the web page reloads the list.
        mXRefreshView.startRefresh();
        super.onResume();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.event_message);

        setupRecyclerView();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        adapter.setOnItemClickListener(this);

        //下拉刷新执行的操作
        mXRefreshView.setXRefreshViewListener(new RefreshListener());

    }

    /**
     * The pull-to-refresh listener of the list.
     */
    class RefreshListener extends XRefreshView.SimpleXRefreshListener {
        @Override
        public void onRefresh(boolean isPullDown) {
            refreshing = true;
            // getCurrentUserId must not return null here, or isEmpty throws; a user without a
            // login gets a toast and the login screen instead of a request.
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                presenter.loadSysMsgs(getCurrentUserId(), true);
                handler.postDelayed(EventNoticeOwnerTask.create(this), 1000);
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }
            super.onRefresh(isPullDown);
        }

        @Override
        public void onLoadMore(boolean isPullUp) {
            // Marks a load-more as the pending operation for onStop.
            refreshing = false;
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                presenter.loadSysMsgs(getCurrentUserId(),false);
            }else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }
            super.onLoadMore(isPullUp);
        }

        /**
         * Clears the load-complete state and hides the footer, which makes load-more possible
         * again after setLoadComplete(true).
         */
        void resetLoadComplete() {
            mXRefreshView.setLoadComplete(false);
            footer.show(false);
        }
    }

    //初始化recyclerView
    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        dataList = new ArrayList<>();
        adapter = new EventNoticeAdapter(context, dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // With auto load-more on, reaching the end of the list calls onLoadMore.
        mXRefreshView.setAutoLoadMore(true);
        // The footer is shared by the list and the adapter; the load-more failure paths set its
        // finish state.
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // Removes this activity from ActivityStack as well as finishing it.
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    //eventbus事件传递者
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        // Runs on the posting thread, and it does not set refreshing, so onStop still follows the
        // last listener call.
        switch (holder.getPosition()) {
            case 2000:
            case 10006:
                presenter.loadSysMsgs(
                        getCurrentUserId(), true);
                break;

        }
    }

    //recycleview点击事件
    @Override
    public void onItemClick(EventNoticeBean bean, int position) {
        // The title is the message tag and sharing is off; one trailing slash is stripped from the
        // base URL, so a base ending in "/" plus "/n/1" gives a single slash.
        Intent intentWeb = new Intent(new Intent(context, IWebActivity.class));
        intentWeb.putExtra("title", bean.getMsgTag());
        intentWeb.putExtra("share",false);
        // openUrl is appended straight to the server address, so it must bring its own leading slash,
        // e.g. "/n/1" gives the host followed by "/n/1".
        intentWeb.putExtra("url", ApiRetrofit.getBaseUrl().replaceFirst("/$", "") + bean.getOpenUrl());
        startActivity(intentWeb);
    }

    //加载recyclerview的Item
    @Override
    public void showItems(List<EventNoticeBean> list, Boolean pullUpLoading) {
        // The false branch handles a load-more: null ends it as failed, items are appended, and an
        // empty list schedules a delayed task. The true branch handles a refresh: items replace
        // the old ones, so 3 items returned over 10 shown leave 3.
        if (!pullUpLoading) {
            if (list == null) {
                //数据为空后关闭加载更多
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (list != null && list.size() > 0) {
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (list != null && list.isEmpty()) {
                handler.postDelayed(EventNoticeRefreshTask.create(this), 1000);
            }
        } else {
            if (list == null) {
                mXRefreshView.stopRefresh(false);
            } else if (list != null && list.size() > 0) {
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (list != null && list.isEmpty()) {
                handler.postDelayed(EventNoticeLoadTask.create(this), 1000);
            }
        }
    }

    /**
     * Tells XRefreshView there are no more pages, so auto load-more stops.
     */
    void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the refresh as a success and then marks loading complete.
     */
    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Makes the same two calls as the null load-more branch of showItems.
     */
    void failLoadMore() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    @Override
    public void showSuccess(String success) {
        // Used for every message, not only successes; a null or empty text shows nothing.
        if (success != null && !success.isEmpty()) {
            ToastUtils.getInstance(context).show(success);
        }
    }

    //加载网络失败
    @Override
    public void showNetworkUnavailable(Boolean pullUpLoading) {
        // True ends a refresh as failed, and false schedules a delayed task; the network hint is
        // shown in both cases.
        if (pullUpLoading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(EventNoticeSyncTask.create(this), 1000);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    protected void onStop() {
        // Ends a running refresh as failed, so the header does not stay in its refreshing state.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(EventNoticeClearTask.create(this), 1000);
        }
        super.onStop();
    }

    @Override
    public void showRequestError(String result, String msg, Boolean pullUpLoading) {
        // Same split as showNetworkUnavailable, but the server message is shown instead of the network
        // hint.
        if (pullUpLoading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(EventNoticeUpdateTask.create(this), 1000);
        }
        showSuccess(msg);
    }

    @Override
    public void showFailure(String error) {
        // Ignores error and always shows the network hint.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String code, String message) {
        // Only shows the message and leaves the refresh and load-more state unchanged.
        showSuccess(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts spacing above every item, including the first one.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;
        }
    }
}
