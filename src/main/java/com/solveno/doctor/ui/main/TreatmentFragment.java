/*
 * Shows the logged-in user's treatments in a pull-to-refresh list, with an empty-state panel in
 * its place when the list has no rows. onCreateView injects the presenter, binds the views and
 * registers for EventBus, then builds the adapter and refresh settings and attaches the refresh
 * listener. The listener asks the presenter for treatments, and the presenter answers through the
 * InquiryRecordView callbacks. Those callbacks change treatmentList, which the adapter wraps, and
 * then switch between the list and the empty panel. EventBus tags, becoming visible and taps on
 * the empty icon also start reloads, and the refreshing flag tells onStop which loading indicator
 * to stop.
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
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.main.adapter.TreatmentAdapter;
import com.solveno.doctor.ui.main.view.InquiryRecordView;
import com.solveno.doctor.ui.main.di.InquiryRecordModule;
import com.solveno.doctor.ui.main.presenter.InquiryRecordPresenter;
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

public class TreatmentFragment extends BaseFragment implements TreatmentAdapter.ItemClickListener, InquiryRecordView, EMMessageListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TreatmentAdapter adapter;

    @BindView(R.id.x_refresh_view)
    XRefreshView mXRefreshView;

    @BindView(R.id.empty_data_icon_iv)
    ImageView emptyDataIconIV;

    @BindView(R.id.empty_data_title_tv)
    TextView emptyDataTitleTV;

    @BindView(R.id.empty_data_parent_ll)
    LinearLayout emptyDataParentLL;

    private boolean isFragmentVisible = false;

    @Inject
    InquiryRecordPresenter presenter;
    private ArrayList<TreatmentBean> treatmentList;
    CustomerFooter footer;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.x_refresh_recycler_view, container, false);
        // The presenter is injected before initView and initData run, because the refresh listener
        // set up in initData calls it.
        getAppComponent().plus(new InquiryRecordModule(this)).inject(this);
        // Binding must come before initView, which reads the bound view fields. The returned
        // Unbinder is kept so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // initView must run first: its call to setupViews creates the adapter that initData
        // registers the click listener on.
        initView();
        initData();
        return view;
    }

    @Override
    protected void initView() {
        emptyDataIconIV.setImageResource(R.mipmap.empty_data_wait_treatment);
        emptyDataTitleTV.setText(R.string.wait_treatment_empty_data_hint);

        setupViews();
        mXRefreshView.startRefresh();
    }

    @Override
    protected void initData() {
        adapter.setOnItemOnclickListener(this);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshing = true;
                // A request needs both a logged-in chat session and a non-empty user id. Otherwise
                // the user sees a toast and is sent to login, and super.onRefresh still runs.
                if (isHxLoggedIn() && !getUserId().isEmpty()) {
                    presenter.loadTreatments(getUserId(), "0", true);
                    // One second after a refresh starts, the load-complete state and the footer
                    // are reset, so a list that had reached its end can load more again.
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
            public void onLoadMore(boolean silent) {
                refreshing = false;
                if (isHxLoggedIn() && !getUserId().isEmpty()) {
                    // Load-more also asks for "0", the same argument as a refresh; only the
                    // boolean tells the two apart in showTreatments.
                    presenter.loadTreatments(getUserId(), "0", false);
                } else {
                    showSuccess(getString(R.string.please_login_first));
                    startLoginActivity(context);
                }
                super.onLoadMore(silent);
            }
        });

        // throttleFirst keeps the first tap and drops any tap in the next 2 seconds. For taps at 0
        // s, 1 s and 2.5 s, the first and third are handled.
        RxView.clicks(emptyDataIconIV)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(TreatmentEmptyIconAction.create(this));
    }

    void onEmptyIconClick(Void v) {
        // The empty panel is hidden first so the refresh view is visible while it reloads.
        updateEmptyView(false);
        mXRefreshView.startRefresh();
    }

    /**
     * Sets only the top offset, so every row, the first one included, gets the same gap above it.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;
        }
    }

    private void setupViews() {
        mRecyclerView.setHasFixedSize(true);
        treatmentList = new ArrayList<>();
        // The adapter holds this same list object. Later updates clear it or add to it and then
        // call notifyDataSetChanged; they never replace it, or the adapter would keep showing the
        // old list.
        adapter = new TreatmentAdapter(context, treatmentList);
        mRecyclerView.setAdapter(adapter);
        // getDimension returns pixels and the cast drops the fraction. For example, 8dp at a
        // density of 2.75 is 22.0, which becomes 22.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // With auto load-more off, more rows load only when the user pulls up and releases,
        // because release-to-load is enabled below.
        mXRefreshView.setAutoLoadMore(false);

        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);

        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    /**
     * Tags 2000 and 9009 reload through the presenter without the refresh animation. Tags 10002
     * and 10003 run a full refresh, 9000 closes the host activity, and any other tag is ignored.
     * The null check covers events that arrive while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        switch (tagHolder.getPosition()) {
            case 2000:
            case 9009:
                presenter.loadTreatments(getUserId(), "0", true);
                break;
            case 10002:
            case 10003:
                if (mXRefreshView != null) {
                    mXRefreshView.startRefresh();
                }
                break;
            case 9000:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(TreatmentBean treatmentBean, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the bean as a Parcelable under the key "TreatmentBean", so
        // the reader must use the same key.
        bundle.putParcelable("TreatmentBean", treatmentBean);
        Intent intent = new Intent(context, TreatmentPatientDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onResume() {
        // The chat listener is added on every resume and removed in onStop.
        EMClient.getInstance().chatManager().addMessageListener(this);
        super.onResume();
    }

    @Override
    public void showSuccess(String message) {
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty())
            ToastUtils.getInstance(context).show(message);
    }

    @Override
    public void showNetworkUnavailable(Boolean loading) {
        // true means a pull-down failed, so the refresh stops at once as failed. false means a
        // load-more failed: after one second, load-more stops and the footer shows the failed
        // state. In both cases the empty panel then follows the current list.
        if (loading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
        updateEmptyView(treatmentList.isEmpty());
    }

    @Override
    public void showRequestError(String account, String password, Boolean isSendEvent) {
        // Same split as showNetworkUnavailable, keyed on isSendEvent. The second string argument
        // is the text shown in the toast.
        if (isSendEvent) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        showSuccess(password);
        updateEmptyView(treatmentList.isEmpty());
    }

    @Override
    public void showFailure(String message) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String what, String message) {
        showSuccess(message);
    }

    @Override
    public void showTreatments(ArrayList<TreatmentBean> data, Boolean isRefresh) {
        // Load-more results: null stops loading as failed, rows are appended, and an empty list
        // marks the end of the data after one second. With 10 rows shown, a page of 5 gives 15.
        if (!isRefresh) {
            if (data == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (data != null && data.size() > 0) {
                treatmentList.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (data != null && data.isEmpty()) {
                handler.postDelayed(() -> mXRefreshView.setLoadComplete(true), 1000);
            }
        } else {
            // Refresh results: each case clears the list first. Null stops as failed, rows replace
            // the old list, and an empty list stops the refresh and marks the end after one
            // second. With 10 rows shown, a refresh returning 3 leaves 3.
            if (data == null) {
                treatmentList.clear();
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh(false);
            } else if (data != null && data.size() > 0) {
                treatmentList.clear();
                treatmentList.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (data != null && data.isEmpty()) {
                treatmentList.clear();
                adapter.notifyDataSetChanged();
                handler.postDelayed(() -> {
                    mXRefreshView.stopRefresh();
                    mXRefreshView.setLoadComplete(true);
                }, 1000);
            }
        }
        // Runs after every branch, so the empty panel always matches the list as it is now.
        updateEmptyView(treatmentList.isEmpty());
    }

    private void updateEmptyView(boolean empty) {
        if (empty) {
            emptyDataParentLL.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the refresh view's space in the layout while the empty
            // panel shows.
            mXRefreshView.setVisibility(View.INVISIBLE);
        } else {
            emptyDataParentLL.setVisibility(View.GONE);
            mXRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * every delayed callback above runs there.
     */
    Handler handler = new Handler();

    @Override
    public void onStop() {
        // Stops whichever indicator the last request started: refresh at once, or load-more with
        // the footer after one second.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(() -> {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            }, 1000);
        }
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onStop();
    }

    @Override
    public void showTotal(int chatNumber, Boolean isClickBy) {
        // The count is forwarded only when isClickBy is true and a callback has been set.
        if (isClickBy && chatNumberCallback != null) {
            chatNumberCallback.onChatNumber(chatNumber);
        }
    }

    // true while a pull-down refresh runs, false while loading more
    Boolean refreshing = true;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        Message message = messageHandler.obtainMessage();
        message.what = 0;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    /**
     * Static, so one callback is shared by every instance of this fragment, and the last setter
     * call wins.
     */
    private static ChatNumberCallback chatNumberCallback;

    public interface ChatNumberCallback {
        void onChatNumber(int number);
    }

    public void setOnChatNumberCallBackListener(ChatNumberCallback chatNumberCallback) {
        this.chatNumberCallback = chatNumberCallback;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isFragmentVisible ends up equal to isVisibleToUser. Each time the page is shown a
        // refresh starts, and the null check skips it before onCreateView has bound the views.
        if (isVisibleToUser) {
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
        }
        if (isFragmentVisible) {

            if (mXRefreshView != null) {
                mXRefreshView.startRefresh();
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
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
