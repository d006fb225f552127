/*
 * Lists customers for one user with pull-to-refresh and lets the doctor confirm a multitap request
 * to one of them. onCreate registers with EventBus, binds views, injects the CustomerPresenter,
 * builds the list, then wires listeners; a pull-down asks the presenter for customers, and it
 * answers through showItems or one of the error callbacks. Tapping an online customer opens a
 * confirm dialog whose positive listener is built from this activity and the tapped customer;
 * onMultitapConfirmed sends the token, that customer's mobile and the intent's userId. showResult
 * closes the screen on success. The items list, the single dialog and the refreshing flag are
 * shared between these paths.
 */
package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;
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
import com.solveno.doctor.common.data.http.bean.MultitapBean;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.dialog.DoctorDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.message_center.adapter.MultitapAdapter;
import com.solveno.doctor.ui.message_center.module.CustomerViewModule;
import com.solveno.doctor.ui.message_center.presenter.CustomerPresenter;
import com.solveno.doctor.ui.message_center.view.MultitapView;
import com.solveno.progress.SVProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultitapActivity extends BaseActivity implements MultitapAdapter.OnItemClickListener, MultitapView {

    @Inject CustomerPresenter presenter;

    @BindView(R.id.header_go_back_image_view) ImageView mBack;
    @BindView(R.id.header_title_text_view) TextView mTitle;
    @BindView(R.id.header_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.header_x_refresh_view) XRefreshView mXRefreshView;
    private List<MultitapBean> items;
    private MultitapAdapter adapter;
    private DoctorDialog dialog;
    /**
     * Set by a pull-down and cleared only by a load-more; onStop reads it.
     */
    boolean refreshing;

    /**
     * Taken from the intent's "userId" extra; stays null when the extra is missing and is sent as
     * is with the request.
     */
    String userId;
    /**
     * Created with the activity on the main thread, so the delayed tasks posted below run on the
     * UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);
        // This registration is undone in onDestroy; without that, EventBus would keep holding the
        // finished activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Injection must precede initView, since a refresh started there goes through the
        // presenter.
        getAppComponent().plus(new CustomerViewModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.multitap);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("userId") != null) {
                userId = getIntent().getStringExtra("userId");
            }
        }
        setupRecyclerView();
        // startRefresh runs before initData attaches RefreshListener.
        mXRefreshView.startRefresh();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        // The adapter is created in setupRecyclerView inside initView, so initData must run after
        // it or this call gets a null adapter.
        adapter.setOnItemOnclickListener(this);
        mXRefreshView.setXRefreshViewListener(new RefreshListener());
    }

    /**
     * The pull-to-refresh listener of the list.
     */
    class RefreshListener extends XRefreshView.SimpleXRefreshListener {
        @Override
        public void onRefresh(boolean isPullDown) {
            refreshing = true;
            // true marks the request as a refresh, so showItems replaces the list rather than
            // appending.
            presenter.loadCustomers(true);
            // The task is given this listener and runs two seconds after the request, whether or
            // not the response has arrived.
            handler.postDelayed(MultitapOwnerTask.create(this), 2000);
            super.onRefresh(isPullDown);
        }

        @Override
        public void onLoadMore(boolean isSilence) {
            refreshing = false;
            // Only clears refreshing; no request to the presenter is made from here.
            super.onLoadMore(isSilence);
        }

        void resetLoadComplete() {
            // Clears the view's load-complete state; the listener itself is what
            // MultitapOwnerTask.create receives.
            mXRefreshView.setLoadComplete(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // items is the list passed to the adapter; showItems edits it in place and then notifies
        // the adapter.
        items = new ArrayList<>();
        adapter = new MultitapAdapter(context, items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Pull-up loading is enabled but not automatic, so the user has to pull past the footer.
        mXRefreshView.setAutoLoadMore(false);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(MultitapBean customerBean, int position) {
        // Offline customers get no dialog at all.
        if (customerBean.isOnlineSta()) {
            // Only one dialog is kept: a new one is built when none exists or the last one is
            // closed, and a tap while one is open is ignored, so dialogs never stack.
            if (dialog == null) {
                DoctorDialog.DoctorDialogBuilder builder = new DoctorDialog.DoctorDialogBuilder(this);
                builder.setType(2);
                builder.setTitleVisibility(View.VISIBLE);
                builder.setTitle(R.string.are_you_multitap_service);
                builder.setService(customerBean);
                builder.setPositiveButton(getString(R.string.hj_confirm), MultitapBeanClickListener.create(this, customerBean));
                builder.setNegativeButton(getString(R.string.hj_cancel), MultitapDismissClickListener.getInstance());
                dialog = builder.create();
                dialog.show();
            } else {
                if (!dialog.isShowing()) {
                    DoctorDialog.DoctorDialogBuilder builder = new DoctorDialog.DoctorDialogBuilder(this);
                    builder.setType(2);
                    builder.setTitleVisibility(View.VISIBLE);
                    builder.setTitle(R.string.are_you_multitap_service);
                    builder.setService(customerBean);
                    // This branch wires the MultitapItemClickListener and
                    // MultitapCancelClickListener classes rather than the ones used for the first
                    // dialog.
                    builder.setPositiveButton(getString(R.string.hj_confirm), MultitapItemClickListener.create(this, customerBean));
                    builder.setNegativeButton(getString(R.string.hj_cancel), MultitapCancelClickListener.getInstance());
                    dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    void onMultitapConfirmed(MultitapBean customerBean, DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before the request starts, so the result is reported through the
        // progress HUD rather than inside the dialog.
        dialogInterface.dismiss();
        presenter.multitap(getToken(), customerBean.getMobile(), userId);
    }

    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(final TagHolder tagHolder) {
        tagHolder.getTag();
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // Only ApiCodes.SuccessCode counts as success; any other code keeps the screen open and
        // shows the server message, or the default text when the message is null.
        if (baseBean.getCode() == ApiCodes.SuccessCode) {
            progressHud.showSuccessWithStatus(getString(R.string.multitap_success));
            finish();
            ActivityStack.getInstance().removeActivity(this);
        } else {
            if (baseBean.getMsg() != null) {
                progressHud.showFailure(baseBean.getMsg());
            } else {
                progressHud.showFailure(getString(R.string.multitap_failed));
            }
        }
    }

    /**
     * isRefresh is unboxed, so it must not be null. Example: a refresh returning three customers
     * clears items, adds the three and stops the refresh; a load-more returning three appends them
     * to the existing ones.
     */
    @Override
    public void showItems(List<MultitapBean> list, Boolean isRefresh) {
        if (!isRefresh) {
            // A null list means the load failed, so the footer is stopped in its failed state.
            if (list == null) {
                mXRefreshView.stopLoadMore(false);
            } else if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (list != null && list.isEmpty()) {
                // An empty page is not added; the task runs one second later.
                handler.postDelayed(MultitapRefreshTask.create(this), 1000);
            }
        } else {
            if (list == null) {
                mXRefreshView.stopRefresh(false);
            } else if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (list != null && list.isEmpty()) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                // An empty refresh still clears the old rows, so the screen shows nothing, and the
                // task runs one second later.
                handler.postDelayed(MultitapReloadTask.create(this), 1000);
                showSuccess(context.getString(R.string.data_is_empty));
            }
        }
    }

    void markLoadComplete() {
        mXRefreshView.setLoadComplete(true);
    }

    /**
     * Stopping the refresh and marking loading complete together ends the pull-down and stops
     * further load-more.
     */
    void finishEmptyRefresh() {
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        // Only a refresh needs its spinner stopped here; an error during load-more leaves the
        // footer as it is.
        if (isRefresh) {
            mXRefreshView.stopRefresh(false);
        }
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String responseResult, String msg, Boolean isRefresh) {
        if (isRefresh) {
            mXRefreshView.stopRefresh(false);
        }
        showSuccess(msg);
    }

    @Override
    public void showRequestError(String responseResult, String msg) {

    }

    @Override
    public void showFailure(String msg) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void onStop() {
        //刷新状态复位
        if (refreshing) {
            // Stopping as failed returns the header to rest when the screen leaves the foreground
            // during a pull-down.
            mXRefreshView.stopRefresh(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
