/*
 * Lists the user's settlement periods in a pull-to-refresh list; tapping a row opens
 * IncomeDetailActivity for that period. Each onResume starts a refresh. MyIncomeRefreshListener
 * turns pull-down and pull-up into presenter.loadIncomes calls with refresh true or false. The
 * presenter answers through showIncomes, which replaces or extends the items list that the adapter
 * reads. The listener records the last gesture in refreshing for onStop. TagHolder events from
 * EventBus can reload the list or close the screen, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package com.solveno.doctor.ui.my_income;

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
import com.solveno.doctor.common.data.http.bean.IncomeBean;
import com.solveno.doctor.common.data.http.bean.IncomeDetailBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.my_income.adapter.MyIncomeAdapter;
import com.solveno.doctor.ui.my_income.module.IncomeModule;
import com.solveno.doctor.ui.my_income.presenter.IncomePresenter;
import com.solveno.doctor.ui.my_income.view.IncomeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIncomeActivity extends BaseActivity implements MyIncomeAdapter.MyIncomeItemClickListener, IncomeView {
    CustomerFooter footer;
    /**
     * Bound to the looper of the creating thread, normally the main thread, so the tasks posted
     * here run on the UI thread one second later.
     */
    Handler handler = new Handler();
    /**
     * Written by the listener: true for refresh, false for load-more. It starts as true before any
     * gesture.
     */
    Boolean refreshing = true;
    /**
     * Filled by the IncomeModule injection in onCreate and used by both the listener and the event
     * handler.
     */
    @Inject
    IncomePresenter presenter;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_x_refresh_view)
    XRefreshView mXRefreshView;
    private MyIncomeAdapter adapter;
    /**
     * The adapter shares this list object; rows change only by changing the list and then calling
     * notifyDataSetChanged.
     */
    private List<IncomeBean> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);
        EventBus.getDefault().register(this);
        // Binding needs the layout from setContentView; initListener later uses the adapter that
        // initView creates.
        ButterKnife.bind(this);
        getAppComponent().plus(new IncomeModule(this)).inject(this);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        // Starts a refresh each time the screen comes back, which reaches the listener's onRefresh
        // and reloads the first page, for example after returning from a detail screen.
        mXRefreshView.startRefresh();
        super.onResume();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.my_income);
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        adapter.setOnItemOnclickListener(this);
        mXRefreshView.setXRefreshViewListener(new MyIncomeRefreshListener(this));
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        adapter = new MyIncomeAdapter(context, items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The float pixel size is truncated by the cast; for example 16.5 px gives a 16 px gap
        // above each row.
        mRecyclerView.addItemDecoration(new MyIncomeSpaceDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Together with enableReleaseToLoadMore, the next page loads only after the user pulls up
        // and releases.
        mXRefreshView.setAutoLoadMore(false);
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // Pulling up stays possible even after setLoadComplete(true) has marked the end.
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // Also removes the screen from ActivityStack, so that stack no longer holds a
                // finished activity.
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        switch (tagHolder.getPosition()) {
            // Position 2000 reloads the first page directly, without the login check that the
            // refresh listener makes.
            case 2000:
                presenter.loadIncomes(getCurrentUserId(), true);
                break;
            // Position 9000 closes the screen as the back button does.
            case 9000:
                finish();
                ActivityStack.getInstance().removeActivity(MyIncomeActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(IncomeBean incomeBean, int position) {
        Bundle bundle = new Bundle();
        // The key must match the one IncomeDetailActivity reads; if it differs, the detail screen
        // gets no period and loads nothing.
        bundle.putParcelable("IncomeBean", incomeBean);
        // The outer Intent is a copy of the inner one, so it has the same IncomeDetailActivity
        // target.
        Intent intent = new Intent(new Intent(context, IncomeDetailActivity.class));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Callback for detail rows from the shared IncomeView contract; this list screen ignores it.
     */
    @Override
    public void showIncomeDetails(List<IncomeDetailBean> items, Boolean isRefresh) {

    }

    /**
     * Presenter callback with one page of periods, and isRefresh must not be null. For a
     * load-more, null stops as failed, non-empty rows are appended, and an empty page posts a
     * delayed task. For a refresh, null stops as failed, non-empty rows replace the list, and an
     * empty page posts a delayed task while the old rows stay. For example, 4 more rows after 10
     * give 14.
     */
    @Override
    public void showIncomes(List<IncomeBean> items, Boolean isRefresh) {
        if (!isRefresh) {
            if (items == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (items != null && items.size() > 0) {
                this.items.addAll(items);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (items != null && items.isEmpty()) {
                handler.postDelayed(MyIncomeRetryLoad.create(this), 1000);
            }
        } else {
            if (items == null) {
                mXRefreshView.stopRefresh(false);
            } else if (items != null && items.size() > 0) {
                // The list is cleared first so that a refresh replaces the rows instead of
                // duplicating them.
                this.items.clear();
                this.items.addAll(items);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (items != null && items.isEmpty()) {
                handler.postDelayed(MyIncomeEmptyRefresh.create(this), 1000);
            }
        }
    }

    /**
     * Shows a toast only for a message that is not null and not empty; the error callbacks reuse
     * it.
     */
    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    /**
     * true stops the refresh as failed at once; false posts a MyIncomeFailureRefresh task. The
     * network toast appears in both cases.
     */
    @Override
    public void showNetworkUnavailable(Boolean isLoading) {
        if (isLoading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MyIncomeFailureRefresh.create(this), 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    /**
     * After a refresh, the view is stopped as failed right away; after a load-more, a
     * MyIncomeStopRefresh task is posted for one second later.
     */
    @Override
    protected void onStop() {
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MyIncomeStopRefresh.create(this), 1000);
        }
        super.onStop();
    }

    /**
     * The second argument is what gets toasted; isLogin chooses between stopping the refresh now
     * and posting a delayed task.
     */
    @Override
    public void showRequestError(String username, String password, Boolean isLogin) {
        if (isLogin) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MyIncomeErrorRefresh.create(this), 1000);
        }
        showSuccess(password);
    }

    /**
     * The message passed in is ignored in favour of the fixed network-connection string.
     */
    @Override
    public void showFailure(String message) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String message, String action) {
        showSuccess(action);
    }

    /**
     * The static helpers take the activity as a parameter and use its bound views; this one marks
     * that there is no more data.
     */
    static void runRetryLoad(MyIncomeActivity activity) {
        activity.mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the refresh as successful, then marks that there is no more data to load.
     */
    static void runEmptyRefresh(MyIncomeActivity activity) {
        activity.mXRefreshView.stopRefresh();
        activity.mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends a load-more as failed and sets the footer's finish state to false; the next two helpers
     * do the same.
     */
    static void runFailureRefresh(MyIncomeActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    static void runStopRefresh(MyIncomeActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    static void runErrorRefresh(MyIncomeActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, EventBus no longer holds this activity or delivers events to it
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts offset pixels above every row, the first included; the other edges keep the zero that
     * RecyclerView sets before this call.
     */
    private class MyIncomeSpaceDecoration extends RecyclerView.ItemDecoration {
        private int offset;

        public MyIncomeSpaceDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = offset;
        }
    }
}
