/*
 * Shows the signed-in user's inquiry records as a paged, pull-to-refresh list with an empty-state
 * placeholder. onCreateView injects an InquiryRecordPresenter, binds views, registers with
 * EventBus and then sets up the RecyclerView, the footer and the XRefreshView listener in that
 * order. Pull-down and pull-up call presenter.loadTreatments with a refresh flag. The presenter
 * answers through showTreatments or the error callbacks, which replace or append to the shared
 * treatments list, stop the matching animation and toggle the empty view. The refreshing field
 * records which kind of request was last started so onStop can end the right animation, and
 * becoming visible in a pager or certain EventBus positions also trigger a reload.
 */
package com.solveno.doctor.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseFragment;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.main.adapter.TreatmentAdapter;
import com.solveno.doctor.ui.main.di.InquiryRecordModule;
import com.solveno.doctor.ui.main.presenter.InquiryRecordPresenter;
import com.solveno.doctor.ui.main.view.InquiryRecordView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryRecordFragment extends BaseFragment implements TreatmentAdapter.ItemClickListener, InquiryRecordView, EMMessageListener {

    /**
     * Filled by the inject call in onCreateView before any listener that uses it is attached.
     */
    @Inject InquiryRecordPresenter presenter;
    Unbinder unbinder;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.x_refresh_view) XRefreshView mXRefreshView;

    @BindView(R.id.empty_data_parent_ll) LinearLayout emptyDataParentLL;
    @BindView(R.id.empty_data_icon_iv) ImageView emptyDataIconIV;
    @BindView(R.id.empty_data_title_tv) TextView emptyDataTitleTV;

    private TreatmentAdapter adapter;
    /**
     * The adapter reads this same list instance, so it is only changed in place (clear, addAll)
     * followed by notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private ArrayList<TreatmentBean> treatments;
    /**
     * Load-more footer used by the refresh listener, the error callbacks and onStop.
     */
    CustomerFooter footer;
    /**
     * Last visibility hint received; starts false.
     */
    private boolean visibleToUser = Boolean.FALSE;

    /**
     * Created on the thread that constructs the fragment; used only for the one-second delayed UI
     * actions.
     */
    Handler handler = new Handler();
    /**
     * Set true when a pull-down refresh starts and false when a load-more starts; onStop reads it
     * to pick which animation to stop. Starts true.
     */
    Boolean refreshing = true;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.x_refresh_recycler_view, container, false);

        getAppComponent()
                .plus(new InquiryRecordModule(this))
                .inject(this);

        // Binding must precede initView, which reads the bound views; injection precedes initData,
        // whose listeners call the presenter.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; accepted because onAnythingEvent carries
        // @Subscribe.
        EventBus.getDefault().register(this);

        initView();
        initData();

        return view;

    }

    @Override
    protected void initView() {
        emptyDataIconIV.setImageResource(R.mipmap.empty_data_inquiry_record);
        emptyDataTitleTV.setText(R.string.inquiry_record_empty_data_hint);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // adapter exists only after initView has run initRecyclerView, so initData must come after
        // initView.
        adapter.setOnItemOnclickListener(this);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                refreshing = true;

                // Loading needs both a chat login and a non-empty user id; otherwise the user gets
                // a toast and the login screen instead of a request.
                if (isHxLoggedIn() && !getUserId().isEmpty()) {
                    // isBegined is "1"; a refresh replaces the list with the first page.
                    presenter.loadTreatments(getUserId(), "1", true);
                    // One second later, clears the load-complete state and hides the footer, so
                    // pull-up loading works again after a list that had reached its end.
                    handler.postDelayed(() -> {
                        mXRefreshView.setLoadComplete(false);
                        footer.show(false);
                    }, 1000);
                } else {
                    showSuccess(getString(R.string.please_login_first));
                    startLoginActivity(context);
                }
                super.onRefresh(isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshing = false;

                if (isHxLoggedIn() && !getUserId().isEmpty()) {
                    // Load-more asks again for isBegined "1"; the presenter moves on to the next page.
                    presenter.loadTreatments(getUserId(), "1", false);
                } else {
                    showSuccess(getString(R.string.please_login_first));
                    startLoginActivity(context);
                }
                super.onLoadMore(isSilence);
            }

        });

        // throttleFirst passes the first tap and drops further taps for the next two seconds, so
        // rapid taps on the empty icon trigger at most one action per window.
        RxView.clicks(emptyDataIconIV).throttleFirst(2, TimeUnit.SECONDS).subscribe(InquiryRecordRefreshAction.create(this));
    }

    /**
     * Shows the list area before starting the refresh, because updateEmptyView(true) had made the
     * refresh view invisible. The Void parameter is ignored.
     */
    void refreshInquiry(Void v) {
        updateEmptyView(false);
        mXRefreshView.startRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        treatments = new ArrayList<>();
        adapter = new TreatmentAdapter(context, treatments);
        mRecyclerView.setAdapter(adapter);
        // dp_8 is truncated to whole pixels and becomes the top spacing of every row but the
        // first.
        mRecyclerView.addItemDecoration(new TopSpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Pull-up loading is enabled but not started automatically; it relies on the
        // release-to-load settings below.
        mXRefreshView.setAutoLoadMore(false);

        // The footer is given both to the RecyclerView and to the adapter as its load-more view,
        // and the callbacks later show, hide and finish it.
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder event) {
        // Positions 2000 and 9009 reload the first page as a refresh without starting the
        // pull-down animation; 9000 finishes the host activity; any other position is only logged.
        Logger.log("------------EVENT--------" + event.getPosition());
        switch (event.getPosition()) {
            case 2000:
            case 9009:
                presenter.loadTreatments(getUserId(), "1", true);
                break;
            case 9000:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(TreatmentBean bean, int position) {
        // Sends the clicked bean as a Parcelable under the key TreatmentBean, which
        // TreatmentPatientDetailActivity must read with the same key; position is not used.
        Bundle bundle = new Bundle();
        bundle.putParcelable("TreatmentBean", bean);
        Intent intent = new Intent(context, TreatmentPatientDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        // Added here and removed in onStop, so chat messages are only heard between those two
        // calls.
        EMClient.getInstance().chatManager().addMessageListener(this);
        super.onResume();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; work posted to it runs
     * there, not on the thread that delivers chat messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    public void showSuccess(String message) {
        // Null or empty text produces no toast; the showRequestError variants rely on this to skip
        // blank server text.
        if (message != null && !message.isEmpty())
        ToastUtils.getInstance(context).show(message);
    }
    @Override
    public void showNetworkUnavailable(Boolean refresh) {
        // A failed refresh stops at once; a failed load-more waits one second, then stops and
        // marks the footer unsuccessful. In both cases the list keeps its previous rows.
        if(refresh){
            mXRefreshView.stopRefresh(false);
        }else{
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
        // For example, a failure on a list never loaded shows the empty view, while a failure with
        // 20 rows keeps them visible.
        updateEmptyView(treatments.isEmpty());
    }
    @Override
    public void showRequestError(String key, String value, Boolean refresh) {
        if(refresh){
            mXRefreshView.stopRefresh(false);
        }else{
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        // Toasts the server's value text through showSuccess, which skips it when it is null or
        // empty.
        showSuccess(value);
        updateEmptyView(treatments.isEmpty());
    }
    @Override
    public void showFailure(String message) {
        // Ignores message and shows the network hint.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }
    @Override
    public void showRequestError(String key, String message) {
        showSuccess(message);
    }
    @Override
    public void showTotal(int count, Boolean refresh) {}

    /**
     * Load-more results (refresh false) append and refresh results replace; in both branches null
     * means failure and an empty list means there is no more data.
     */
    @Override
    public void showTreatments(ArrayList<TreatmentBean> data, Boolean refresh) {
        if (!refresh) {
            // A null load-more result stops loading as failed and leaves the rows unchanged.
            if(data == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }else if(data != null && data.size() > 0) {
                // For example, 20 existing rows plus 10 returned gives 30.
                treatments.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            }else if(data != null && data.isEmpty()) {
                // An empty page marks loading complete after one second so the footer shows its
                // end state; the next onRefresh clears it again.
                handler.postDelayed(() -> mXRefreshView.setLoadComplete(true), 1000);
            }
        } else {
            // A failed refresh clears the list, so the empty view appears below.
            if(data == null) {
                treatments.clear();
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh(false);
            }else if(data != null && data.size() > 0) {
                treatments.clear();
                treatments.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            }else if(data != null && data.isEmpty()) {
                // No records: the list is cleared, then after one second the refresh stops and
                // loading is marked complete, since there is nothing to page.
                treatments.clear();
                adapter.notifyDataSetChanged();
                handler.postDelayed(() -> {
                    mXRefreshView.stopRefresh();
                    mXRefreshView.setLoadComplete(true);
                }, 1000);
            }
        }
        // Runs after every branch, so the empty view matches the list as it stands after this
        // call.
        updateEmptyView(treatments.isEmpty());
    }

    /**
     * INVISIBLE hides the refresh view but keeps its space in the layout, while GONE on the
     * placeholder removes its space.
     */
    private void updateEmptyView(boolean empty) {
        if (empty) {
            emptyDataParentLL.setVisibility(View.VISIBLE);
            mXRefreshView.setVisibility(View.INVISIBLE);
        } else {
            emptyDataParentLL.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Every batch, whatever its size, becomes a single message with what 0.
        Message message1 = this.messageHandler.obtainMessage();
        message1.what = 0;
        this.messageHandler.sendMessage(message1);
    }
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }
    @Override
    public void onMessageRead(List<EMMessage> list) {

    }
    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }
    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    /**
     * Ends whichever animation the last started request uses; load-more is ended one second later
     * on handler, as in the error callbacks.
     */
    @Override
    public void onStop() {
        if(refreshing) {
            mXRefreshView.stopRefresh(false);
        }else{
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        // Pairs with the add in onResume.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Net effect of both branches: visibleToUser ends equal to isVisibleToUser.
        if (isVisibleToUser) {
            //当前可见
            this.visibleToUser = true;

        } else {
            //当前不可见
            if (visibleToUser) {
                this.visibleToUser = false;
            }
        }
        // Each time the fragment becomes visible it starts a refresh; the null check skips this
        // when the hint arrives before onCreateView has bound the views.
        if(visibleToUser && mXRefreshView != null){
            mXRefreshView.startRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Adds spacing above every item except the one at adapter position 0.
     */
    private class TopSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public TopSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = spacing;
            }
        }
    }

}
