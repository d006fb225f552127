/*
 * Shows the signed-in user's system push messages in a pull-to-refresh list and lets the user open
 * or delete single messages. onCreate binds views, injects a PushMsgPresenter through
 * PushMsgViewModule, builds the list and registers with EventBus; onResume starts a refresh each
 * time the screen comes back. RefreshListener asks the presenter for a first page or a further
 * page, and the presenter answers through the SystemMessageView callbacks, chiefly showItems,
 * which edits the messages list the adapter draws. The refreshing flag remembers which kind of
 * request came last, so onStop knows which loading state to end.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.TreatmentPatientDetailActivity;
import com.solveno.doctor.ui.message_center.adapter.SystemMessageAdapter;
import com.solveno.doctor.ui.message_center.module.PushMsgViewModule;
import com.solveno.doctor.ui.message_center.presenter.PushMsgPresenter;
import com.solveno.doctor.ui.message_center.view.SystemMessageView;
import com.solveno.doctor.ui.web.IWebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemMessageActivity extends BaseActivity implements SystemMessageAdapter.SystemMessageItemListener, SystemMessageView {

    /**
     * Dagger sets this during onCreate, so it is null before that injection, and it must not be
     * private for field injection to reach it.
     */
    @Inject
    PushMsgPresenter presenter;

    SystemMessageAdapter adapter;
    /**
     * The adapter is built on this same list instance, so it is changed in place with clear,
     * addAll and remove, each followed by a notify call, and never reassigned.
     */
    List<SystemMessageBean> messages;//系统消息列表
    CustomerFooter footer;// xRefreshView 自定义底部
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_x_refresh_view)
    XRefreshView mXRefreshView;
    @BindView(R.id.header_x_refresh_recycler_view_parent_view)
    LinearLayout mParentView;
    /**
     * Created while the activity is constructed on the main thread, so every task it posts with a
     * delay runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * True after a pull-down refresh starts and false after a load-more starts; onStop and nothing
     * else reads it. It starts true because onResume always begins with a refresh.
     */
    Boolean refreshing = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);
        EventBus.getDefault().register(this);
        // Views must be bound before initView touches them, and initView must run before initData
        // because it creates the adapter that initData attaches the click listener to.
        ButterKnife.bind(SystemMessageActivity.this);
        getAppComponent().plus(new PushMsgViewModule(this)).inject(SystemMessageActivity.this);
        initView();
        initData();
    }

    @Override protected void onResume() {
        // Starting a pull-down refresh here reloads the first page on the first start and on every
        // return to the screen.
        mXRefreshView.startRefresh();
        super.onResume();
    }

    @Override protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.message_center);
        initRecyclerView();
        mParentView.setBackgroundResource(R.color.color_F5F5F5);
    }

    @Override protected void initData() {
        mBack.setOnClickListener(this);
        adapter.setOnItemOnclickListener(this);
        mXRefreshView.setXRefreshViewListener(new RefreshListener());
    }

    /**
     * The pull-to-refresh listener of the list.
     */
    class RefreshListener extends XRefreshView.SimpleXRefreshListener {
        /**
         * A request is sent only when the chat login holds and the user id is non-empty; otherwise
         * a toast asks the user to log in and the login screen opens.
         */
        @Override public void onRefresh(boolean isPullDown) {
            refreshing = true;
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                SystemMessageActivity.this.presenter.loadPushMsgs(getCurrentUserId(), true);
                // One second after the first-page request is issued, a task built from this
                // listener runs on the main thread.
                handler.postDelayed(SystemMessageOwnerTask.create(this), 1000);
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(SystemMessageActivity.this.context);
            }
            super.onRefresh(isPullDown);
        }

        @Override public void onLoadMore(boolean isSilence) {
            // Marks the pending request as a load-more, so showRequestError-style callbacks and
            // onStop take the load-more branch.
            refreshing = false;
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                SystemMessageActivity.this.presenter.loadPushMsgs(getCurrentUserId(), false);
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(SystemMessageActivity.this.context);
            }
            super.onLoadMore(isSilence);
        }

        /**
         * Undoes a load-complete state so pulling up can load again, and hides the custom footer.
         */
        void resetLoadComplete() {
            mXRefreshView.setLoadComplete(false);
            footer.show(false);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        messages = new ArrayList<>();
        adapter = new SystemMessageAdapter(context, messages);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // getDimension returns pixels, truncated to int; on a screen of density 3, dp_8 at 8dp
        // gives 24.0 and so a 24-pixel gap.
        mRecyclerView.addItemDecoration(
                new SpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dp_8)));
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // With automatic loading off and release-to-load on, a further page is requested only when
        // the user pulls up past the end and lets go.
        mXRefreshView.setAutoLoadMore(false);
        // 设置 Footer 为 自定义 Footer
        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        // Pulling up stays possible even after setLoadComplete(true), which resetLoadComplete
        // later clears.
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // The activity is also dropped from the app's ActivityStack so that stack no
                // longer lists it after finish.
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on whichever thread posts the TagHolder. Positions 10005 and 2000 both reload the first
     * page, without the login check or the refreshing update that onRefresh does; every other
     * position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        switch (holder.getPosition()) {
            case 10005:
            case 2000:
                presenter.loadPushMsgs(getCurrentUserId(), true);
                break;
            default:
                break;
        }
    }

    @Override public void onItemClick(SystemMessageBean item, int position) {
        // Runs SystemMessageDeleteAction on every message, then redraws only the tapped position.
        Observable.from(messages).subscribe(SystemMessageDeleteAction.getInstance());
        adapter.notifyItemChanged(position);
    }

    /**
     * A static per-message helper that clears the delete-view flag, in a shape usable as an
     * element callback.
     */
    static void hideDeleteView(SystemMessageBean message) {
        message.setShowDeleteView(false);
    }

    @Override
    public void onDetailClick(SystemMessageBean item, int position) {
        // Switching on a null String would throw NullPointerException, so a null open type becomes
        // "" and falls to the default branch.
        switch (item.getAppOpenType() != null ? item.getAppOpenType() : "") {
            case "ACTIVITY":
                Intent intent = new Intent(context, TreatmentPatientDetailActivity.class);
                // Each nullable field is replaced by "" so the receiving screen never reads a null
                // extra; keywordName is always the fixed "msId", paired with extParamTwo.
                intent.putExtra("openActivity", item.getAppOpenActivity() != null ? item.getAppOpenActivity() : "");
                intent.putExtra("keywordName", "msId");
                intent.putExtra("keywordValue", item.getExtParamTwo() != null ? item.getExtParamTwo() : "");
                intent.putExtra("msgId", item.getMsgId() != null ? item.getMsgId() : "");
                startActivity(intent);
                break;
            case "URL":
                Intent i = new Intent(context, IWebActivity.class);
                i.putExtra("title", item.getMsgTitle() != null ? item.getMsgTitle() : "");
                i.putExtra("share", false);
                // The relative appOpenUrl is appended to the server address. A null path opens the server
                // root.
                i.putExtra("url", ApiRetrofit.getBaseUrl().replaceFirst("/$", "") + (item.getAppOpenUrl() != null ? item.getAppOpenUrl() : ""));
                startActivity(i);
                break;
            // Any other open type, including the "" from a null one, makes a tap do nothing.
            default:
                break;
        }
    }

    @Override public void onItemLongClick(SystemMessageBean item, int position) {
        // Only a row not already showing its delete control reacts; SystemMessageReadAction runs
        // over all messages first, and only then is this row's flag set and redrawn.
        if (!item.isShowDeleteView()) {
            Observable.from(messages).subscribe(SystemMessageReadAction.getInstance());
            item.setShowDeleteView(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override public void onDeleteClick(SystemMessageBean item, int position) {
        // Offline, no request is sent. The endpoint path passed here is ignored by
        // showFailure, which shows generic text.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The request runs on an io thread and its result arrives on the main thread; success
            // goes to an action built with this activity and the item, and any error goes to
            // showFailure, which ignores the throwable's text.
            presenter.fetchPushMsgs(getCurrentUserId(), item.getMsgId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SystemMessageBeanAction.create(this, item), throwable -> showFailure(throwable.getMessage()));
        } else {
            showFailure("/phone/syspushmsgcenterdetail/delOneMsg.do");
        }
    }

    /**
     * The item is removed by equals only when the server code equals ApiCodes.SUCCESS; any other
     * code shows the server message as a toast, or nothing when it is null or empty. With an empty
     * list nothing is removed or redrawn.
     */
    void onDeleteResult(SystemMessageBean item, BaseBean result) {
        if (result.getCode() == ApiCodes.SUCCESS.intValue()) {
            if (!messages.isEmpty()) {
                messages.remove(item);
                adapter.notifyDataSetChanged();
            }
        } else {
            showSuccess(result.getMsg());
        }
    }

    /**
     * isRefresh is unboxed, so a null flag throws. A null list ends the spinner as failed, a
     * non-empty list replaces the messages on refresh or appends them on load-more, and an empty
     * list ends the request through a task posted one second later. For example, a refresh of 10
     * items and then a load-more of 10 leaves 20 rows.
     */
    @Override
    public void showItems(List<SystemMessageBean> items, Boolean isRefresh) {
        if (!isRefresh) {//刷新判断
            if (items == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if (items != null && items.size() > 0) {
                messages.addAll(items);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (items != null && items.isEmpty()) {
                handler.postDelayed(SystemMessageRefreshTask.create(this), 1000);
            }
        } else {
            if (items == null) {
                mXRefreshView.stopRefresh(false);
            } else if (items != null && items.size() > 0) {
                messages.clear();
                messages.addAll(items);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (items != null && items.isEmpty()) {
                handler.postDelayed(SystemMessageLoadTask.create(this), 1000);
            }
        }
    }

    /**
     * Tells the refresh view there are no further pages, so no more load-more happens until
     * resetLoadComplete.
     */
    void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the pull-down spinner as a success and also marks that no more pages follow.
     */
    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the load-more as failed and shows the footer's failed finish state.
     */
    void failLoadMore() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    /**
     * Despite its name this is the single toast path for errors as well; a null or empty message
     * shows nothing.
     */
    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean networkAvailable) {
        // True ends the refresh spinner as failed at once; false defers through a task posted one
        // second later. The network toast shows in both cases.
        if (networkAvailable) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(SystemMessageSyncTask.create(this), 1000);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    protected void onStop() {
        // Ends the pending refresh as failed at once, or defers the load-more cleanup through a
        // task posted one second later, so no loading state is left running while the screen is
        // hidden.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(SystemMessageClearTask.create(this), 1000);
        }
        super.onStop();
    }

    @Override
    public void showRequestError(String errorCode, String message, Boolean refresh) {
        // The refresh flag picks the same immediate-or-delayed split as showNetworkUnavailable,
        // then the server message is toasted.
        if (refresh) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(SystemMessageUpdateTask.create(this), 1000);
        }
        showSuccess(message);
    }

    /**
     * The message argument is always ignored; the toast always shows the generic check-network
     * text.
     */
    @Override public void showFailure(String message) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String errorCode, String message) {
        showSuccess(message);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate, so this destroyed activity no longer
        // receives TagHolder events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets only the top offset, so every row, including the first, gets the gap above it;
     * RecyclerView resets the other sides to zero before each call.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.top = spacing;
        }
    }
}
