/*
 * Shows the line items of one settlement period in a pull-to-refresh list; the IncomeBean for that
 * period arrives as the "IncomeBean" intent extra. Each onResume starts a refresh.
 * IncomeDetailRefreshListener turns pull-down and pull-up into presenter.loadIncomeDetails calls
 * with refresh true or false. The presenter answers through the IncomeView callbacks, chiefly
 * showIncomeDetails, which replaces or extends the items list that the adapter reads. The
 * refreshing flag, written by the listener, tells onStop which kind of load was started last.
 * TagHolder events from EventBus can also reload the list or close the screen, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.solveno.doctor.ui.my_income;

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
import com.solveno.doctor.ui.my_income.adapter.IncomeDetailAdapter;
import com.solveno.doctor.ui.my_income.module.IncomeModule;
import com.solveno.doctor.ui.my_income.presenter.IncomePresenter;
import com.solveno.doctor.ui.my_income.view.IncomeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeDetailActivity extends BaseActivity implements IncomeDetailAdapter.IncomeDetailItemClickListener, IncomeView {
    /**
     * Load-more footer created in initRecyclerView; the failure and stop paths call
     * onStateFinish(false) on it.
     */
    CustomerFooter footer;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity,
     * normally the main thread, so the delayed tasks posted here run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Stays null when the intent has no IncomeBean extra; every load path checks it, so in that
     * case no detail request is ever sent.
     */
    IncomeBean income;
    /**
     * Set to true by a pull-down refresh and to false by a load-more; onStop reads it. It starts
     * as true, so a stop before any gesture is handled as a refresh.
     */
    Boolean refreshing = true;
    /**
     * Filled by the IncomeModule injection in onCreate, and null before that line runs.
     */
    @Inject
    IncomePresenter presenter;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView mXRefreshView;
    @BindView(R.id.income_detail_start_time_tv)
    TextView mStartTime;
    @BindView(R.id.income_detail_end_time_tv)
    TextView mEndTime;
    @BindView(R.id.income_detail_detail_tv)
    TextView mDetail;
    private IncomeDetailAdapter adapter;
    /**
     * The adapter holds this same list object, so new rows appear only by changing this list and
     * then calling notifyDataSetChanged.
     */
    private List<IncomeDetailBean> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        EventBus.getDefault().register(this);
        // Binding needs the views that setContentView inflated; initView and initListener then use
        // the bound fields.
        ButterKnife.bind(this);
        getAppComponent().plus(new IncomeModule(this)).inject(this);
        initView();
        // Must come after initView, because it uses the adapter that initRecyclerView creates.
        initListener();
    }

    @Override
    protected void onResume() {
        // Starts a refresh each time the screen returns to the foreground; the refresh reaches the
        // listener's onRefresh, so the first page is reloaded, for example after coming back from
        // the login screen.
        mXRefreshView.startRefresh();
        super.onResume();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("远程诊断结算详细");
        initRecyclerView();
        // The header texts are filled only when the extra exists; otherwise they keep their layout
        // defaults and income stays null.
        if ((getIntent() != null) && (getIntent().getParcelableExtra("IncomeBean") != null)) {
            income = getIntent().getParcelableExtra("IncomeBean");
            mStartTime.setText(income.getSettlementBeginDate());
            mEndTime.setText(income.getSettlementEndDate());
            mDetail.setText(income.getAmount());
        }
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        adapter.setOnItemOnclickListener(this);
        // The listener keeps this activity and reads its package-private fields (presenter,
        // income, handler, refreshing) directly.
        mXRefreshView.setXRefreshViewListener(new IncomeDetailRefreshListener(this));
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        adapter = new IncomeDetailAdapter(context, items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // getDimension returns pixels as a float and the cast drops the fraction; for example 16.5
        // px becomes a 16 px gap above each row.
        mRecyclerView.addItemDecoration(new IncomeDetailSpaceDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));
        // Keeps the header pinned for 1000 ms after a refresh finishes.
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Load-more runs only when the user pulls up and releases, not when the list reaches its
        // end.
        mXRefreshView.setAutoLoadMore(false);
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        // The adapter shows the footer as its load-more view at the end of the list.
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // Pulling up stays possible after setLoadComplete(true) has marked the end of the data.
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

    /**
     * ThreadMode.POSTING runs this on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        switch (tagHolder.getPosition()) {
            // Position 2000 reloads the first page for the current user, but only when a
            // settlement period was received.
            case 2000:
                if (income != null) {
                    presenter.loadIncomeDetails(getCurrentUserId(), income.getSettlementBeginDate(), income.getSettlementEndDate(), true);
                }
                break;
            // Position 9000 closes the screen the same way the back button does.
            case 9000:
                finish();
                ActivityStack.getInstance().removeActivity(IncomeDetailActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(IncomeDetailBean incomeDetailBean, int position) {
    }

    /**
     * Presenter callback with one page. The isRefresh flag is unboxed, so it must not be null. For
     * a load-more (false): null stops the load as failed, a non-empty page is appended, and an
     * empty page posts a delayed task. For a refresh (true): null stops the refresh as failed, a
     * non-empty page replaces the list, and an empty page posts a delayed task while the old rows
     * stay. For example, a refresh that returns 3 rows after 10 were shown leaves exactly those 3.
     */
    @Override
    public void showIncomeDetails(List<IncomeDetailBean> items, Boolean isRefresh) {
        if (!isRefresh) {
            if (items == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (items != null && items.size() > 0) {
                this.items.addAll(items);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (items != null && items.isEmpty()) {
                // An empty load-more page adds no rows and does not stop the load here; a task
                // from IncomeDetailRetryLoad is posted to run one second later.
                handler.postDelayed(IncomeDetailRetryLoad.create(this), 1000);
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
                // An empty refresh page does not stop the refresh here; a task from
                // IncomeDetailEmptyRefresh is posted to run one second later.
                handler.postDelayed(IncomeDetailEmptyRefresh.create(this), 1000);
            }
        }
    }

    /**
     * Callback for the list of settlement periods, required by the shared IncomeView contract;
     * this screen ignores it.
     */
    @Override
    public void showIncomes(List<IncomeBean> items, Boolean isRefresh) {

    }

    /**
     * Shows a toast unless the message is null or empty; the error callbacks below use it as a
     * guarded toast.
     */
    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    /**
     * When isLoading is true, the refresh is stopped as failed at once; otherwise a delayed task
     * is posted. The network toast appears in both cases. isLoading must not be null, because it
     * is unboxed.
     */
    @Override
    public void showNetworkUnavailable(Boolean isLoading) {
        if (isLoading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(IncomeDetailFailureRefresh.create(this), 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    /**
     * Ends any pending load on leaving the screen. After a refresh, the view is stopped as failed
     * immediately. After a load-more, an IncomeDetailStopRefresh task is posted to run one second
     * later.
     */
    @Override
    protected void onStop() {
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(IncomeDetailStopRefresh.create(this), 1000);
        }
        super.onStop();
    }

    /**
     * The second argument is toasted through showSuccess, so a null or empty value shows nothing;
     * isLogin chooses between stopping the refresh at once and posting a delayed task.
     */
    @Override
    public void showRequestError(String username, String password, Boolean isLogin) {
        if (isLogin) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(IncomeDetailErrorRefresh.create(this), 1000);
        }
        showSuccess(password);
    }

    /**
     * The message passed in is ignored; the fixed network-connection string is toasted instead.
     */
    @Override
    public void showFailure(String message) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    /**
     * Only the second argument is toasted, and only when it is not null and not empty.
     */
    @Override
    public void showRequestError(String message, String action) {
        showSuccess(action);
    }

    /**
     * Static helpers receive the activity explicitly and use mXRefreshView and footer, so they
     * must run while those views are still bound. This one marks the data as fully loaded.
     */
    static void runRetryLoad(IncomeDetailActivity activity) {
        activity.mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the refresh as successful, then marks that there is no more data to load.
     */
    static void runEmptyRefresh(IncomeDetailActivity activity) {
        activity.mXRefreshView.stopRefresh();
        activity.mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends a load-more as failed and sets the footer's finish state to false; runStopRefresh and
     * runErrorRefresh below do the same two steps.
     */
    static void runFailureRefresh(IncomeDetailActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    static void runStopRefresh(IncomeDetailActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    static void runErrorRefresh(IncomeDetailActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, EventBus no longer holds this activity or delivers events to the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts offset pixels above every row, the first row included; RecyclerView resets the rect to
     * zero before this call, so the left, right and bottom edges stay at zero.
     */
    private class IncomeDetailSpaceDecoration extends RecyclerView.ItemDecoration {
        private int offset;

        public IncomeDetailSpaceDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = offset;
        }
    }
}
