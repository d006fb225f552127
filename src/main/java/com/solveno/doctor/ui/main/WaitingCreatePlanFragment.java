/*
 * Shows a pull-to-refresh list of MyDoctorBean rows in a RecyclerView wrapped by an XRefreshView
 * and implements the MyDoctorListView callbacks. onCreateView inflates the layout, injects the
 * presenter through a WaitingCreatePlanModule built with this fragment, binds the views, registers
 * on EventBus, and then runs initView before initData, because initData uses the adapter that
 * initView creates. Results arrive in showDoctors, which appends on load-more and replaces the
 * list on refresh. Failure and empty paths either stop an indicator at once or post a
 * WaitingCreatePlan runnable one second later. isRefreshing records which gesture was last
 * started.
 */
package com.solveno.doctor.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseFragment;
import com.solveno.doctor.common.data.http.bean.MyDoctorBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.main.adapter.WaitingCreatePlanAdapter;
import com.solveno.doctor.ui.main.di.WaitingCreatePlanModule;
import com.solveno.doctor.ui.main.presenter.WaitingCreatePlanComponent;
import com.solveno.doctor.ui.main.view.MyDoctorListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingCreatePlanFragment
        extends BaseFragment
        implements WaitingCreatePlanAdapter.ItemClickListener
                , MyDoctorListView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView mXRefreshView;
    @Inject
    WaitingCreatePlanComponent presenter;

    /**
     * Mirrors the last visibility hint given to setUserVisibleHint.
     */
    private boolean userVisible = false;

    WaitingCreatePlanAdapter adapter;
    /**
     * Backing list the adapter was created over; it is changed in place and followed by
     * notifyDataSetChanged rather than being handed to the adapter again.
     */
    List<MyDoctorBean> doctorList;
    CustomerFooter footer;
    Unbinder unbinder;

    /**
     * Bound to the Looper of the thread that constructs the fragment, so the delayed runnables
     * posted here run on that thread.
     */
    Handler handler = new Handler();
    /**
     * True after a pull-down refresh starts and false after load-more starts; onStop reads it to
     * pick the indicator to end. It starts true, so onStop before any gesture takes the refresh
     * branch.
     */
    Boolean isRefreshing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.x_refresh_recycler_view
                , container
                , false);
        getAppComponent().plus(new WaitingCreatePlanModule(this))
                .inject(this);
        unbinder = ButterKnife.bind(this, v);
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay matched.
        EventBus.getDefault()
                .register(this);
        // initView must come first: it creates doctorList, the adapter and the footer that
        // initData and the refresh listener use.
        initView();
        initData();

        return v;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        adapter.setOnItemOnclickListener(this);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {

                isRefreshing = true;

                // Each pull-down appends one default MyDoctorBean, so three refreshes add three
                // rows on top of any loaded items.
                MyDoctorBean bean = new MyDoctorBean();
                doctorList.add(bean);
                adapter.notifyDataSetChanged();

                // One second later the header is stopped, the load-complete flag is cleared so
                // load-more works again, and the footer is hidden.
                handler.postDelayed(() -> {
                    mXRefreshView.stopRefresh();
                    mXRefreshView.setLoadComplete(false);
                    footer.show(false);
                }, 1000);
                super.onRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only records load-more as the active gesture before the library default runs.
                isRefreshing = false;
                super.onLoadMore(isSilence);
            }
        });


    }

    private void initRecyclerView() {

        mRecyclerView.setHasFixedSize(true);

        doctorList = new ArrayList<>();

        adapter = new WaitingCreatePlanAdapter(context, doctorList);
        mRecyclerView.setAdapter(adapter);
        // getDimension returns pixels as a float, truncated here; for example, an 8dp value at
        // density 2.0 gives a 16 px gap.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration((int) context.getResources()
                .getDimension(R.dimen.dp_8)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Auto load-more is off; loading more relies on the pull-up and release-to-load options
        // enabled below.
        mXRefreshView.setAutoLoadMore(false);
        // The footer is tied to this RecyclerView and installed as the adapter's load-more view;
        // the stop helpers reset it later with onStateFinish(false).
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        // Runs on whichever thread posted the event and only logs its position.
        Logger.log("------------EVENT--------" + tagHolder.getPosition());
        tagHolder.getPosition();
    }

    @Override
    public void onItemClick(MyDoctorBean item, int position) {

        // Opens TreatmentPatientDetailActivity for every row; the clicked item and its position
        // are not added to the Intent.
        startActivity(new Intent(context, TreatmentPatientDetailActivity.class));


    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSuccess(String msg) {
        // Toasts only a non-null, non-empty message, which lets other callbacks pass optional
        // server text; for example, an empty msg shows nothing.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context)
                    .show(msg);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        // isRefresh is unboxed, so it must not be null. A failed refresh ends the header at once;
        // a failed load-more posts WaitingCreatePlanRunnable one second later. The network message
        // is toasted in both cases.
        if (isRefresh) mXRefreshView.stopRefresh(false);
        else handler.postDelayed(WaitingCreatePlanRunnable.create(this), 1000);
        ToastUtils.getInstance(context)
                .show(getString(R.string.check_network_connection));
    }

    /**
     * Ends whichever indicator is active in the same way as showNetworkUnavailable, then toasts viewpoint when
     * it is non-empty.
     */
    @Override
    public void showRequestError(String platform, String viewpoint, Boolean isRefresh) {
        if (isRefresh) mXRefreshView.stopRefresh(false);
        else handler.postDelayed(WaitingCreatePlanSecondRunnable.create(this), 1000);
        showSuccess(viewpoint);
    }

    @Override
    public void showFailure(String msg) {
        // Always shows the generic network message whatever msg holds, and stops no indicator,
        // unlike showNetworkUnavailable.
        ToastUtils.getInstance(context)
                .show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String type, String msg) {
        // Only msg affects the result; it is toasted when non-empty.
        showSuccess(msg);
    }

    @Override
    public void showDoctors(List<MyDoctorBean> doctorBeanList, Boolean isRefresh) {

        // isRefresh must be non-null. false appends a page and true replaces the list; in both
        // modes null means failure and an empty list posts a runnable one second later. For
        // example, load-more with 5 beans on 10 rows leaves 15, while a refresh with 5 leaves 5.
        if (!isRefresh) {
            // Result of loading more
            if (doctorBeanList == null) {
                // Load-more failed: stop it in the failed state and finish the footer the same
                // way.
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (doctorBeanList != null && doctorBeanList.size() > 0) {
                doctorList.addAll(doctorBeanList);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (doctorBeanList != null && doctorBeanList.isEmpty()) {
                // Nothing more to load
                handler.postDelayed(WaitingCreatePlanThirdRunnable.create(this), 1000);
            }
        } else {
            // Result of a refresh
            if (doctorBeanList == null) {
                // Refresh failed: end the header in its failed state and keep the current rows.
                mXRefreshView.stopRefresh(false);
            } else if (doctorBeanList != null && doctorBeanList.size() > 0) {
                // Clearing before adding makes the refresh replace the rows; an empty result skips
                // this branch and keeps the old rows.
                doctorList.clear();
                doctorList.addAll(doctorBeanList);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();

            }
            else if (doctorBeanList != null && doctorBeanList.isEmpty()) {
                handler.postDelayed(WaitingCreatePlanFourthRunnable.create(this), 1000);
            }
        }

    }

    @Override
    public void onStop() {
        // Ends the indicator of the last started gesture: a refresh stops at once, and load-more
        // is ended by a runnable posted one second later.
        if (isRefreshing) mXRefreshView.stopRefresh(false);
        else handler.postDelayed(WaitingCreatePlanFifthRunnable.create(this), 1000);

        super.onStop();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // After every call, userVisible equals isVisibleToUser; the nested check adds nothing
        // beyond that.
        if (isVisibleToUser) {
            userVisible = true;
        } else {
            if (userVisible) {
                userVisible = false;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreateView.
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    /**
     * Ends load-more in its failed state and resets the footer; stopLoadMoreOnFailure and
     * stopLoadMoreOnStop do exactly the same.
     */
    void stopLoadMoreOnOffline() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    void stopLoadMoreOnFailure() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    /**
     * Sets load-complete, the flag that the onRefresh lambda clears again.
     */
    void completeLoadMore() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the refresh and also sets load-complete.
     */
    void completeRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    void stopLoadMoreOnStop() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    /**
     * Adds a top offset to every row except adapter position 0. For positions 0, 1 and 2 with a 16
     * px space, the offsets are 0, 16 and 16, so the first row sits flush.
     */
    private class SpacingItemDecoration
            extends RecyclerView.ItemDecoration {

        private int space;

        public SpacingItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Space above every item except the first
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.top = space;
        }
    }
}
