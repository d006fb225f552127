/*
 * Shows a searchable, pull-to-refresh list of ConsultingInteractiveBean entries and opens a chat
 * screen when one is tapped. FriendPresenter is asked for data with refresh set and the current
 * keyword on each pull-down, on each resume and after any incoming chat message. The results
 * return through showItems, which replaces or extends the items list shared with the adapter and
 * ends the XRefreshView animation. Text typed in the header search box is debounced, filtered and
 * handed on through onKeywordChanged, which stores it as the keyword. The chat listener is added
 * in onResume and removed in onStop, and the EventBus registration spans onCreate to onDestroy.
 */
package com.solveno.doctor.ui.message_center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.SearchView;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.hx.ChatActivity;
import com.solveno.doctor.ui.message_center.adapter.ConsultingInteractiveAdapter;
import com.solveno.doctor.ui.message_center.module.FriendViewModule;
import com.solveno.doctor.ui.message_center.presenter.FriendPresenter;
import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;
import com.solveno.progress.SVProgressHUD;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultingInteractiveActivity extends BaseActivity implements ConsultingInteractiveAdapter.OnItemListener, ConsultingInteractiveView, EMMessageListener {
    @Inject
    FriendPresenter presenter;

    /**
     * Bound fields are package-visible so the generated view binding class can assign them.
     */
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;

    @BindView(R.id.header_title_text_view)
    TextView mTitle;

    @BindView(R.id.header_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_x_refresh_view)
    XRefreshView mXRefreshView;

    /**
     * Same list instance that the adapter renders; showItems mutates it in place and then notifies
     * the adapter, so replacing the reference would detach it from the adapter.
     */
    private List<ConsultingInteractiveBean> items;
    private ConsultingInteractiveAdapter adapter;
    private SearchView searchView;


    /**
     * Handler created with the activity, used to post the XRefreshView follow-up tasks one second
     * after the event that schedules them.
     */
    Handler uiHandler = new Handler();

    /**
     * Set true by a pull-down refresh and false by a load-more; onStop reads it to choose how to
     * end the pending XRefreshView state.
     */
    boolean isRefreshing;
    //记录关键字
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getAppComponent().plus(new FriendViewModule(this)).inject(this);

        // ButterKnife.bind must come first because initView touches the bound views, and initView
        // must precede initData, which uses the adapter and search view that initView creates.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);

        mTitle.setText(R.string.consultant_interactive);
        initRecyclerView();
        //首次进入时刷新
        mXRefreshView.startRefresh();

    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        adapter.setOnItemListener(this);

        // The search pipeline below reads searchView, which exists only after initRecyclerView has
        // found it in the adapter header.
        mXRefreshView.setXRefreshViewListener(new RefreshListener());


        //内容改变300毫秒之后发出搜索请求
        RxTextView.textChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(ClearDeleteViewFunc.getInstance())
                .subscribe(ConsultingTextAction.create(this));

    }

    /**
     * The pull-to-refresh listener of the list.
     */
    class RefreshListener extends XRefreshView.SimpleXRefreshListener {
        @Override
        public void onRefresh(boolean isPullDown) {
            isRefreshing = true;
            // A pull-down reloads with refresh set and the keyword last stored by
            // onKeywordChanged, empty at first, then schedules ConsultingOwnerTask with this
            // listener one second later.
            presenter.loadMyFriends(getCurrentUserId(), getMemberEmergMobile(), keyword, true);
            uiHandler.postDelayed(ConsultingOwnerTask.create(this), 1000L);
            super.onRefresh(isPullDown);
        }

        @Override
        public void onLoadMore(boolean isSilence) {
            // Each refresh loads the whole list, so load-more has nothing further to load.
            isRefreshing = false;
            mXRefreshView.setLoadComplete(true);
            super.onLoadMore(isSilence);
        }

        /**
         * Clears the load-complete mark so the list can be pulled up to load again.
         */
        void resetLoadComplete() {
            mXRefreshView.setLoadComplete(false);
        }
    }

    /**
     * True for empty text or text with any non-whitespace character, false only for whitespace.
     * Examples: an empty box gives true, two spaces give false, " a " gives true.
     */
    static Boolean hasKeyword(CharSequence charSequence) {
        return charSequence.length() == 0 || charSequence.toString().trim().length() > 0;
    }

    /**
     * The keyword stored here is the one every later load in onRefresh and onResume sends.
     */
    void onKeywordChanged(CharSequence charSequence) {
        // Whitespace-only text never reaches here; an empty box clears the keyword.
        // The keyword is stored untrimmed.
        keyword = charSequence.toString();
        uiHandler.post(ConsultingCloseTask.create(this));
    }

    void startRefresh() {
        mXRefreshView.startRefresh();
    }

    @Override
    protected void onResume() {

        // Every return to the foreground reloads with refresh set and the current keyword, then
        // adds this activity as chat message listener; onStop removes it, keeping the two calls
        // paired.
        presenter.loadMyFriends(getCurrentUserId(), getMemberEmergMobile(), keyword, true);

        EMClient.getInstance().chatManager().addMessageListener(this);

        super.onResume();
    }

    /**
     * Turns a message with what set to 0 into a pull-down refresh and ignores any other code;
     * posting through this handler runs startRefresh on the handler's thread rather than in the
     * sender.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mXRefreshView.startRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Creates items and the adapter and looks up searchView inside the header view the adapter
        // inflates, so searchView is null until this has run.
        mRecyclerView.setHasFixedSize(true);

        items = new ArrayList<>();
        adapter = new ConsultingInteractiveAdapter(context, items);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        View headerView = adapter.setHeaderView(R.layout.search_center_header, mRecyclerView);
        searchView = (SearchView) headerView.findViewById(R.id.search_center_header_search_view);
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(false);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    public void showLoading(String message) {
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(ConsultingInteractiveActivity.this);
                break;
        }
    }


    @Override
    public void onItemClick(ConsultingInteractiveBean b, int position) {
        Bundle bundle = new Bundle();
       // The chat screen receives the entry's mobile as its userId extra, or an empty string when
       // the mobile is null.
       bundle.putString("userId", b.getMobile() != null ? b.getMobile() : "");
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Any batch of incoming messages, whatever it holds, triggers one refresh through
        // refreshHandler instead of a direct startRefresh call.
        Message message = refreshHandler.obtainMessage();
        message.what = 0;
        refreshHandler.sendMessage(message);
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
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        tagHolder.getPosition();
    }

    /**
     * 刷新或加载列表之后调用
     */
    @Override
    public void showItems(List<ConsultingInteractiveBean> b, Boolean refresh) {

        // Example: a refresh with 3 entries clears items, adds the 3, notifies and stops
        // refreshing; a load-more with 3 appends them after the existing entries; a load-more with
        // an empty list only posts ConsultingRefreshTask one second later.
        if (!refresh) { //进行加载
            if (b == null) {//加载数据失败
                mXRefreshView.stopLoadMore(false);
            } else if (b != null && b.size() > 0) {
                items.addAll(b);  //添加数据到 items 中
                adapter.notifyDataSetChanged();
                //加载数据成功
                mXRefreshView.stopLoadMore();

            } else if (b != null && b.isEmpty()) {
                //没有数据了
                uiHandler.postDelayed(ConsultingRefreshTask.create(this), 1000L);
            }
        } else { //进行刷新
            /**
             * b == null ->刷新失败
             * b !=null   会进行刷新大于0或者等于0的情况
             * 大于0
             *      先清空数据,仅显示更新后的最新数据
             *等于0
             *      表示没有数据
             */

            if (b == null) { //刷新失败的情况
                //刷新失败
                mXRefreshView.stopRefresh(false);

            } else if (b != null && b.size() > 0) { //刷新成功的情况,需要在刷新结束之后,更新下数据
                items.clear(); //清空数据,并添加以后数据
                items.addAll(b);  //添加数据到 items 中
                adapter.notifyDataSetChanged(); //更新数据
                //刷新成功
                mXRefreshView.stopRefresh();

            } else if (b != null && b.isEmpty()) { //刷新成功的情况
                // An empty refresh still clears items so old rows disappear, then toasts
                // data_is_empty through showSuccess.
                items.clear();
                items.addAll(b);  //添加数据到 items 中
                adapter.notifyDataSetChanged();
                //刷新成功
                uiHandler.postDelayed(ConsultingLoadTask.create(this), 1000L);
                showSuccess(context.getString(R.string.data_is_empty));
            }
        }
    }


    /**
     * markLoadComplete, finishEmptyRefresh and failLoadMore are package-visible one-step
     * operations on mXRefreshView, so other classes in this package can call them.
     */
    void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    void failLoadMore() {
        mXRefreshView.stopLoadMore(false);
    }

    @Override
    public void showSuccess(String b) {
        // Null or empty text shows no toast, so an empty error message passed to showRequestError
        // produces no message.
        if (b != null && !b.isEmpty()) {
            ToastUtils.getInstance(context).show(b);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean refresh) {

        if (refresh) {
            //刷新失败
            mXRefreshView.stopRefresh(false);

        } else {
            //加载数据失败
            uiHandler.postDelayed(ConsultingSyncTask.create(this), 1000L);

        }
        // Shown in both branches, after the refresh or load-more state has been handled.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String methodName, String errorMessage, Boolean refresh) {
        if (refresh) {
            //刷新失败
            mXRefreshView.stopRefresh(false);

        } else {
            //加载数据失败
            uiHandler.postDelayed(ConsultingClearTask.create(this), 1000L);
        }
        showSuccess(errorMessage);
    }

    @Override
    public void showFailure(String str) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String key, String value) {

    }

    @Override
    public void onStop() {
        // After a pull-down the refresh is ended as failed at once; after a load-more
        // ConsultingUpdateTask is posted one second later instead.
        if (isRefreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            uiHandler.postDelayed(ConsultingUpdateTask.create(this), 1000L);
        }
        // Removes the listener added in onResume, so no chat callbacks reach this activity while
        // it is stopped.
        EMClient.getInstance().chatManager().removeMessageListener(this);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
