/*
 * Shows a list of message categories with pull-to-refresh and a selection mode for deleting whole
 * categories. Loading goes through the injected presenter, which answers through the
 * MessageManagerView callbacks such as showItems, showRequestError and showNetworkUnavailable.
 * Reloads come from onResume, pull-to-refresh, EventBus TagHolder events, incoming IM messages and
 * finished deletions. Deletion sends server-backed types to presenter.deleteMessages and clears
 * chat conversations locally through the IM client. The selectionMode flag, the header and
 * bottom-bar visibility and the adapter's select mode are always changed together.
 */
package com.solveno.doctor.ui.message_center;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.solveno.doctor.common.data.http.bean.MessageManagerBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.dialog.PGlobalDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.message_center.adapter.MessageManagerAdapter;
import com.solveno.doctor.ui.message_center.module.MsgClassViewModule;
import com.solveno.doctor.ui.message_center.presenter.MsgClassPresenter;
import com.solveno.doctor.ui.message_center.view.MessageManagerView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives three kinds of callbacks: row clicks from the adapter, load and error results from the
 * presenter, and chat events from the IM client.
 */
public class MessageManagerActivity extends BaseActivity implements MessageManagerAdapter.OnItemListener, MessageManagerView, EMMessageListener {

    /**
     * Filled by the component injection in onCreate and null before it, so nothing may call the
     * presenter earlier.
     */
    @Inject
    MsgClassPresenter presenter;

    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_left_text_view)
    TextView mCancel;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_right_text_view)
    TextView mSettings;
    @BindView(R.id.message_manager_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.message_manager_x_refresh_view)
    XRefreshView mXRefreshView;
    @BindView(R.id.message_manager_bottom_all_selected_check_box)
    CheckBox mAllCheckBox;
    @BindView(R.id.message_manager_bottom_delete_selected_text_view)
    TextView mDeleteSelectedTextView;
    @BindView(R.id.message_manager_bottom_selected_linear_layout)
    LinearLayout mSelectedLinearLayout;

    MessageManagerAdapter adapter;
    /**
     * Backs the adapter. showItems changes this list and then notifies the adapter, and the
     * selection and delete code reads each bean's selected flag from it.
     */
    private List<MessageManagerBean> messages;
    /**
     * Main-thread handler used only to post delayed tasks; the IM callbacks use messageHandler
     * instead.
     */
    Handler handler = new Handler();
    /**
     * Records which gesture ran last. A pull-to-refresh sets it to true and a load-more sets it to
     * false, and onStop uses it to choose how to stop the refresh view.
     */
    Boolean refreshing = true;
    /**
     * True while rows show check boxes; in that state a row click opens nothing.
     */
    boolean selectionMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_manager);
        EventBus.getDefault().register(this);
        // Views must be bound before initView touches them, and injection must run before any
        // presenter call.
        ButterKnife.bind(this);
        getAppComponent().plus(new MsgClassViewModule(this)).inject(this);
        // initView must run before initData, because initRecyclerView creates the adapter that
        // initData registers the item listener on.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Every resume reloads with the flag true, so the list is replaced rather than appended.
        // Without an IM login or a user id, it shows a toast and opens login instead.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            presenter.loadMsgClasses(getCurrentUserId(), true);
            handler.postDelayed(MessageManagerOpenTask.create(this), 2000);
        } else {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        }
        // Incoming chat messages reload the counts (onMessageReceived); removed in onStop.
        EMClient.getInstance().chatManager().addMessageListener(this);
        super.onResume();
    }


    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        mCancel.setText(R.string.hj_cancel);
        mTitle.setText(R.string.message_manager);
        mSettings.setText(R.string.hj_settings);
        mSettings.setVisibility(View.VISIBLE);
        mSettings.setTextColor(Color.parseColor("#FFFFFF"));
        initRecyclerView();
        // The refresh listener is attached only later in initData, after this call.
        mXRefreshView.startRefresh();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mSettings.setOnClickListener(this);
        adapter.setOnItemListener(this);
        mXRefreshView.setXRefreshViewListener(new RefreshListener());
        // The click streams are subscribed here with no unsubscribe in this class.
        RxView.clicks(mCancel).subscribe(ManagerVoidAction.create(this));
        RxView.clicks(mSettings).subscribe(ManagerCompletionAction.create(this));
        // RxBinding emits the box's current checked state on subscription, so this action also
        // runs once here, not only on user taps.
        RxCompoundButton.checkedChanges(mAllCheckBox).subscribe(ManagerBooleanAction.create(this));
        RxView.clicks(mDeleteSelectedTextView).subscribe(ManagerRefreshAction.create(this));
    }

    /**
     * The pull-to-refresh listener of the list.
     */
    class RefreshListener extends XRefreshView.SimpleXRefreshListener {
        @Override
        public void onRefresh(boolean isRefresh) {
            // Marks the last gesture as a refresh for onStop, before the load is started.
            refreshing = true;
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                presenter.loadMsgClasses(getCurrentUserId(), true);
                // The delayed task gets this listener, not the activity, so it can reach the
                // listener's own resetLoadComplete.
                handler.postDelayed(ResetRefreshRunnable.create(this), 2000);
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }
            super.onRefresh(isRefresh);
        }

        @Override
        public void onLoadMore(boolean isLoadMore) {
            refreshing = false;
            super.onLoadMore(isLoadMore);
        }

        /**
         * Clears the "no more data" state so that load-more can trigger again.
         */
        void resetLoadComplete() {
            mXRefreshView.setLoadComplete(false);
        }
    }

    /**
     * Leaves selection mode. The same reset of views and adapter appears in onKeyDown and
     * onDeleteCompleted, so keep all three in step when changing it.
     */
    void onCancelClick(Void v) {
        selectionMode = false;
        mBack.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        mSettings.setVisibility(View.VISIBLE);
        mSelectedLinearLayout.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    void onSettingsClick(Void v) {
        startActivity(new Intent(context, MessageSettingsActivity.class));
    }

    void onDeleteSelectedClick(Void v) {
        deleteSelected();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // A fresh list is created and passed to the adapter here; later code adds to and clears
        // this list rather than replacing it.
        messages = new ArrayList<>();
        adapter = new MessageManagerAdapter(context, messages);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // Finishes the screen and also drops it from the app's ActivityStack.
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        // 2000 reloads the message list, 9000 closes this screen
        switch (holder.getPosition()) {
            case 2000:
                presenter.loadMsgClasses(getCurrentUserId(), true);
                break;
            case 9000:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(MessageManagerBean data, int position) {
        // Each type opens its own screen, and a type not listed here does nothing.
        if (!selectionMode) {
            switch (data.getType()) {
                case "SYS_MSG":
                    startActivity(new Intent(context, SystemMessageActivity.class));
                    break;
                case "SUBSCRIPTION_CONTENT":

                    break;
                case "ADVISORY_MOVE":
                    startActivity(new Intent(context, ConsultingInteractiveActivity.class));
                    break;
                case "ACTIVITY_INFORM":
                    startActivity(new Intent(context, EventNoticeActivity.class));
                    break;
            }
        }

    }

    @Override
    public void onItemLongClick(MessageManagerBean data, int position) {
        selectionMode = true;
        mBack.setVisibility(View.GONE);
        mCancel.setVisibility(View.VISIBLE);
        mSettings.setVisibility(View.GONE);
        mSelectedLinearLayout.setVisibility(View.VISIBLE);
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckBoxClick(MessageManagerBean data, CheckBox checkBox, int position) {
        // Copies the box's state into the bean, which is the flag deleteSelected filters on.
        data.setSelected(checkBox.isChecked());
    }

    void setAllSelected(boolean selected) {
        // Sets every bean to the same state, then redraws all rows so their check boxes match.
        Observable.from(messages).subscribe(ManagerSelectAction.create(selected));
        adapter.notifyDataSetChanged();
    }

    static void markSelected(boolean selected, MessageManagerBean bean) {
        bean.setSelected(selected);
    }

    final void deleteSelected() {
        List<MessageManagerBean> selectedList = new ArrayList<>();
        // Collects the beans whose selected flag is set. For example, with three rows where only
        // the second is ticked, selectedList holds one bean and the dialog is shown.
        Observable.from(messages).filter(SelectedFilterFunc.getInstance()).subscribe(CollectBeansAction.create(selectedList));
        Logger.log((Object) ("-------------selectedList-------size-=" + selectedList.size()));
        // With an empty list, nothing happens and no toast is shown. With rows present but none
        // ticked, a toast asks the user to tick some.
        if (!messages.isEmpty()) {
            if (selectedList.isEmpty()) {
                showSuccess("请勾选要删除的选项!");
            } else {
                showDeleteDialog(selectedList);
            }
        }
    }

    private void showDeleteDialog(List<MessageManagerBean> list) {
        // 删除确认框
        PGlobalDialog dialog = new PGlobalDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("content", getString(R.string.delete_selected_hint));
        dialog.setArguments(bundle);
        dialog.setNoButton(R.string.hj_cancel, ConfirmDialogClickListener.getInstance());
        // Only the confirm button carries the list; cancel just dismisses the dialog.
        dialog.setYesButton(R.string.hj_confirm, MessageManagerSelectListener.create(this, list));
        dialog.setNoTextColor("#3fca91");
        dialog.setYesTextColor("#979a99");
        dialog.setContentGravity(Gravity.CENTER);
    }

    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * The dialog is dismissed before the loading indicator from deleteMessages appears.
     */
    void onDeleteConfirmed(List<MessageManagerBean> list, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        deleteMessages(list);
    }

    private void deleteMessages(List<MessageManagerBean> list) {
        showLoading("");
        // The Observable is synchronous: every bean goes through deleteByType, then
        // onDeleteCompleted runs once. For server-backed types the requests have only started
        // then, so each successful result reloads the list again.
        Observable.from(list).doOnCompleted(MessageManagerCompleteAction.create(this)).subscribe(MessageManagerBeanAction.create(this));
    }

    void onDeleteCompleted() {
        Logger.log((Object) "-------------------doOnCompleted----------");
        hideLoading();
        selectionMode = false;
        mBack.setVisibility(View.VISIBLE);
        mCancel.setVisibility(View.GONE);
        mSettings.setVisibility(View.VISIBLE);
        mSelectedLinearLayout.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        // Runs right after the delete calls are issued, so this reload can come before the server
        // has answered.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            presenter.loadMsgClasses(getCurrentUserId(), true);
        } else {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        }
    }

    void deleteByType(MessageManagerBean bean) {
        // Each bean's type picks its deletion path; a type not listed is skipped silently.
        switch (bean.getType()) {
            case "SYS_MSG":
                // The request runs on the io scheduler, and its result comes back on the main
                // thread so handlers can touch views.
                presenter.deleteMessages(getCurrentUserId(), bean.getType()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ManagerBeanResultAction.create(this), ManagerErrorAction.create(this));
                break;
            case "ADVISORY_MOVE":
                // chat messages live in the IM client, not on the server
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                    // Only one-to-one chat conversations are cleared; other conversation types are
                    // only marked read by the call above.
                    if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                        conversation.markAllMessagesAsRead();
                        conversation.clearAllMessages();
                    }
                }
                break;
            case "ACTIVITY_INFORM":
                presenter.deleteMessages(getCurrentUserId(), bean.getType()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ManagerBeanAction.create(this), ManagerThrowableAction.create(this));
                break;
            case "SUBSCRIPTION_CONTENT":
                presenter.deleteMessages(getCurrentUserId(), bean.getType()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ManagerResponseAction.create(this), ManagerFailureAction.create(this));
                break;
        }
    }

    void onDeleteResult(BaseBean result) {
        // SUCCESS_CODE is unboxed for the comparison. Any other code counts as a failed delete and
        // does not reload.
        if (result.getCode() == ApiCodes.SUCCESS_CODE.intValue()) {
            showSuccess("删除成功");
            presenter.loadMsgClasses(getCurrentUserId(), true);
        } else {
            showSuccess("删除失败");
        }
    }

    void onDeleteError(Throwable throwable) {
        // The shared error handling runs first, then a failure toast is shown.
        handleError(throwable);
        showSuccess("删除失败");
    }

    @Override
    public void showItems(List<MessageManagerBean> data, Boolean loadMore) {
        // The flag decides append versus replace. With false, the data is added to the rows
        // already shown. With true, the list is replaced: five current rows and three new beans
        // leave exactly the three new ones.
        if (!loadMore) {
            if (data == null) {
                // A null result ends load-more as failed; an empty list is handled by a task
                // posted one second later.
                mXRefreshView.stopLoadMore(false);
            } else if (data != null && data.size() > 0) {
                messages.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (data != null && data.isEmpty()) {
                handler.postDelayed(MessageManagerDeleteTask.create(this), 1000);
            }
        } else {
            if (data == null) {
                // Same three cases for the replace path: null fails the refresh, new data replaces
                // the list, and an empty result posts a task after one second.
                mXRefreshView.stopRefresh(false);
            } else if (data != null && data.size() > 0) {
                messages.clear();
                messages.addAll(data);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (data != null && data.isEmpty()) {
                handler.postDelayed(MessageManagerRefreshTask.create(this), 1000);
            }
        }
    }

    void resetLoadComplete() {
        mXRefreshView.setLoadComplete(false);
    }

    void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends the refresh animation and marks that there is no more data to load.
     */
    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    void failLoadMore() {
        mXRefreshView.stopLoadMore(false);
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there whatever thread the IM client calls back on.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    presenter.loadMsgClasses(getCurrentUserId(), true);
                    break;
            }
        }
    };

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Every batch of received messages sends one what=0 message, which reloads the full list.
        Message message = messageHandler.obtainMessage();
        message.what = 0;
        messageHandler.sendMessage(message);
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

    @Override
    public void showSuccess(String msg) {
        // Null or empty messages are ignored, so the error callbacks can pass server messages
        // through without checking them.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context).show(msg);
        }
    }


    @Override
    public void showNetworkUnavailable(Boolean result) {
        // true means a refresh, which stops at once as failed; otherwise a task is posted after
        // one second. The network toast is shown in both cases.
        if (result) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MessageManagerSyncTask.create(this), 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode, back only leaves that mode and consumes the key. Otherwise the
            // screen finishes and the key still goes to the superclass.
            if (selectionMode) {
                selectionMode = false;
                mBack.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.GONE);
                mSettings.setVisibility(View.VISIBLE);
                mSelectedLinearLayout.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
                return true;
            } else {
                finish();
                ActivityStack.getInstance().removeActivity(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // A refresh still showing is stopped as failed. After a load-more, a task is posted one
        // second later instead.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MessageManagerLoadTask.create(this), 1000);
        }
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onStop();
    }

    @Override
    public void showRequestError(String code, String message, Boolean refresh) {
        // Same split as showNetworkUnavailable: refresh stops now, load-more after 1 s.
        if (refresh) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(MessageManagerClearTask.create(this), 1000);
        }
        showSuccess(message);
    }

    @Override
    public void showFailure(String message) {
        // The passed message is ignored; the network-check string is always shown.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String code, String message) {
        // Shows the server message, with no change to the refresh view.
        showSuccess(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so TagHolder events stop arriving once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
