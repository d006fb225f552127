/*
 * Shows the referral list for one treatment in a pull-to-refresh, load-more list. The treatment
 * arrives as an intent extra; a pull or load-more asks the injected presenter for data. It calls
 * loadReferrals when the treatment's table name is "subscribe" and loadMcsReferrals otherwise,
 * with true for a refresh and false for load-more. The presenter answers through the ReferralView
 * callbacks, which replace or append to the shared mReferrals list behind the adapter and settle
 * the XRefreshView state. Some of that settling is posted a second later on mHandler. An EventBus
 * tag of 9008 restarts the refresh from outside.
 */
package com.solveno.doctor.ui.main;

import android.content.Intent;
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
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.ReferralBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.ReferralManagerAdapter;
import com.solveno.doctor.ui.main.di.ReferralModule;
import com.solveno.doctor.ui.main.presenter.ReferralPresenter;
import com.solveno.doctor.ui.main.view.ReferralView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReferralManagerActivity
    extends BaseActivity
    implements
      ReferralManagerAdapter.ReferralItemClickListener,
        ReferralView
{

    @Inject
    ReferralPresenter mPresenter;

    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.referral_manager_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.referral_manager_x_refresh_view)
    XRefreshView mXRefreshView;
    CustomerFooter mFooter;
    Handler    mHandler       = new Handler();
    /**
     * Records whether the most recent request was a refresh (true) or a load-more (false). onStop
     * uses it to decide which pending XRefreshView state to end.
     */
    Boolean    mRefreshing    = true;


    private ArrayList<ReferralBean>         mReferrals  = new ArrayList<>();
    private ReferralManagerAdapter mAdapter;
    /**
     * Stays null when the intent carries no "TreatmentBean" extra; in that case the refresh and
     * load-more listeners send no request at all.
     */
    TreatmentBean       mTreatment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_manager);
        // Registered here and unregistered in onDestroy, so onAnythingEvent receives TagHolder
        // events for the whole lifetime of the activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Injection fills mPresenter before any listener that calls it is installed in initData.
        getAppComponent().plus(
                new ReferralModule(this)).inject(this);
        // initView must run first: it calls initViews, which creates mAdapter, and initData
        // dereferences mAdapter when setting the item click listener.
        initView();
        initData();
    }


    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.referral_manager);

        if (getIntent() != null && getIntent().getParcelableExtra("TreatmentBean") != null){
            mTreatment = getIntent().getParcelableExtra("TreatmentBean");
        }


        initViews();
        //开启刷新
        mXRefreshView.startRefresh();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        //设置item点击事件的监听
        mAdapter.setOnItemOnclickListener(this);

        //     刷新、上拉加载的监听事件
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                mRefreshing = true;
                // The request needs a treatment with a non-empty ms id and a non-empty table name.
                // Exactly "subscribe" selects loadReferrals; any other name, for example
                // "consult", selects loadMcsReferrals. true marks this as a refresh that replaces
                // the list.
                if (mTreatment != null && !mTreatment.getMsId().isEmpty() && mTreatment.getTableName() != null && !mTreatment.getTableName().isEmpty()){
                    if (mTreatment.getTableName().equals("subscribe")){
                        mPresenter.loadReferrals(mTreatment.getMsId(), true);
                    } else {
                        mPresenter.loadMcsReferrals(mTreatment.getMsId(), true);
                    }
                }
                // One second after each refresh, the load-complete flag is cleared and the footer
                // is shown again. An earlier "no more data" state set by markLoadComplete or
                // stopRefreshComplete therefore does not block load-more on the fresh list.
                mHandler.postDelayed(() -> {
                    mXRefreshView.setLoadComplete(false);
                    mFooter.show(false);
                }, 1000);
                super.onRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                mRefreshing = false;
                // Same request rule as onRefresh, but with false, so showReferrals appends the
                // returned page instead of replacing the list.
                if (mTreatment != null && !mTreatment.getMsId().isEmpty() && mTreatment.getTableName() != null && !mTreatment.getTableName().isEmpty()){
                    if (mTreatment.getTableName().equals("subscribe")){
                        mPresenter.loadReferrals(mTreatment.getMsId(), false);
                    } else {
                        mPresenter.loadMcsReferrals(mTreatment.getMsId(), false);
                    }
                }

                super.onLoadMore(isSilence);
            }
        });
    }


    private void initViews() {
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        // 创建Adapter，并指定数据集
        mAdapter = new ReferralManagerAdapter(context, mReferrals);
        // 设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置刷新完成以后，headerview固定的时间
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(false);
        //添加底部加载自定义布局
        mFooter = new CustomerFooter(context);
        mFooter.setRecyclerView(mRecyclerView);
        mAdapter.setCustomLoadMoreView(mFooter);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;

        }
    }


    /**
     * The clicked position is not used: every item opens SelectReceptionDoctorActivity with the
     * same treatment this screen was opened with.
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TreatmentBean", mTreatment);
        Intent intent = new Intent(context, SelectReceptionDoctorActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        // POSTING delivers on the poster's thread. Tag 9008 restarts the refresh; the null check
        // skips it when the view field is not bound.
        switch (tagHolder.getPosition()) {
            case 9008:
                if (mXRefreshView != null) {
                    mXRefreshView.startRefresh();
                }
                break;
        }
    }

    @Override
    public void showInquiryDoctors(List<InquiryDoctorBean> bean, Boolean refreshing) {

    }

    @Override
    public void showResult(BaseBean bean) {

    }

    @Override
    public void showReferrals(List<ReferralBean> referralFlows, Boolean refreshing) {
        // The refreshing flag routes the result. For load-more, null ends loading as failed, a
        // non-empty page is appended (10 rows plus 5 gives 15), and an empty page posts a
        // completion task after 1000 ms. For a refresh, each non-null result clears the list
        // first; null also clears it, then stops the refresh as failed.
        if (!refreshing){
            if (referralFlows == null){
                mXRefreshView.stopLoadMore(false);
                mFooter.onStateFinish(false);
            } else if (referralFlows != null && referralFlows.size() > 0){
                mReferrals.addAll(referralFlows);
                mAdapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (referralFlows != null && referralFlows.isEmpty()){//为空
                mHandler.postDelayed(ReferralManagerLoadCompleteRunnable.create(this), 1000);
            }


        } else {
            if (referralFlows == null){
                mReferrals.clear();
                mAdapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh(false);
            } else if (referralFlows != null && referralFlows.size() > 0){
                mReferrals.clear();
                mReferrals.addAll(referralFlows);
                mAdapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (referralFlows != null && referralFlows.isEmpty()){//为空
                mReferrals.clear();
                mAdapter.notifyDataSetChanged();
                mHandler.postDelayed(ReferralManagerStopRefreshCompleteRunnable.create(this), 1000);
            }


        }
    }


    /**
     * Sets XRefreshView's load-complete flag. The refresh listener clears it again one second
     * after the next pull-down.
     */
    final void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends a refresh that returned an empty list and also marks loading complete, so pulling up on
     * the empty list does not look for more rows.
     */
    final void stopRefreshComplete() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    /** Stops the load-more as failed. */
    final void stopLoadMoreFailed() {
        mXRefreshView.stopLoadMore(false);
        mFooter.onStateFinish(false);
    }

    @Override
    public void showSuccess(String msg) {
        if (msg != null && !msg.isEmpty()){
            ToastUtils.getInstance(context).show(msg);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean pullToRefresh) {
        // A failed refresh is stopped at once; a failed load-more is ended by a task posted 1000
        // ms later. Both paths show the network message.
        if (pullToRefresh){
            mXRefreshView.stopRefresh(false);
        }else {
            mHandler.postDelayed(ReferralManagerStopLoadMoreOnNoNetworkRunnable.create(this), 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String account, String password, Boolean stopRefresh) {
        if (stopRefresh){
            mXRefreshView.stopRefresh(false);
        }else {
            mHandler.postDelayed(ReferralManagerStopLoadMoreOnRequestErrorRunnable.create(this), 1000);
        }
        // The second parameter is what the user sees: showSuccess shows it as a toast only when it
        // is non-null and non-empty.
        showSuccess(password);
    }

    @Override
    public void showFailure(String msg) {
        // The given message is ignored; the user always sees the generic network-connection text.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String existCache) {

    }

    @Override
    public void onStop() {
        // Leaving the screen ends whichever request mRefreshing says is in progress. A refresh is
        // stopped as failed at once; a load-more is handled through a task posted 1000 ms later.
        if (mRefreshing){
            mXRefreshView.stopRefresh(false);
        } else {
            mHandler.postDelayed(ReferralManagerStopLoadMoreOnStopRunnable.create(this), 1000);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
