/*
 * Runs a chat screen for one treatment record passed in the launching Intent, showing its messages
 * in a list and letting the user send new ones or end the visit. View fields are bound by
 * ButterKnife and the presenter is injected in onCreate before initView and initData run, because
 * both use them. Loads go through presenter.loadChatPage, and results come back through the
 * ConsultingInfoView callbacks, which fill consultingList, stop the pull-down spinner and
 * re-enable the send button. EventBus events and push messages can close the screen, mark the
 * visit ended or trigger a reload, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.solveno.doctor.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ConsultingInfoBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.ConsultingAdapter;
import com.solveno.doctor.ui.main.di.ConsultingModule;
import com.solveno.doctor.ui.main.presenter.ChitchatPresenter;
import com.solveno.doctor.ui.main.view.ConsultingInfoView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ConsultingInfoView {
    @Inject
    ChitchatPresenter presenter;
    private ConsultingAdapter consultingAdapter;

    /**
     * Read from the "TreatmentBean" Intent extra in initView; its msId is the key for every load
     * and send, and each of those checks that msId is non-empty first.
     */
    TreatmentBean treatment;

    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_right_text_view)
    TextView mEndChat;
    @BindView(R.id.consulting_refresh_tv)
    TextView mRefreshTV;
    @BindView(R.id.consulting_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.consulting_input_edit_text)
    EditText mInputET;
    @BindView(R.id.consulting_send_button)
    Button mSend;
    @BindView(R.id.consulting_swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Backing list shared by reference with ConsultingAdapter, so showConsultingInfo changes it in
     * place and then notifies the adapter instead of replacing it.
     */
    private ArrayList<ConsultingInfoBean> consultingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        getAppComponent()
                .plus(new ConsultingModule(this))
                .inject(this);

        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);

        consultingList = new ArrayList<>();

        // The theme-aware getColor overload exists only from API 23 (M), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSwipeLayout.setColorSchemeColors(resources.getColor(R.color.color_20CEC8, getTheme()));
        } else {
            mSwipeLayout.setColorSchemeColors(resources.getColor(R.color.color_20CEC8));
        }

        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("TreatmentBean") != null) {
                treatment = getIntent().getParcelableExtra("TreatmentBean");
                mTitle.setText(treatment.getMemberName() + getString(R.string.title_consulting_hint));

                // The end-visit button appears only when tableName is "subscribe"; an
                // isInterrogation value of "1" shows the already-ended text, which onEndChatClick
                // then ignores.
                if (treatment.getTableName() != null && !treatment.getTableName().isEmpty()) {
                    if (treatment.getTableName().equals("subscribe")) {
                        mEndChat.setVisibility(View.VISIBLE);
                        if (treatment.getIsInterrogation().equals("1")) {
                            mEndChat.setText(R.string.already_end_visit_chat);
                        } else {
                            mEndChat.setText(R.string.end_visit_chat);
                        }
                    } else {
                        mEndChat.setVisibility(View.GONE);
                    }
                } else {
                    mEndChat.setVisibility(View.GONE);
                }

                // Without a chat login or a current user id, nothing loads; the user gets a toast
                // and is sent to the login screen instead.
                if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                    if (treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                        // The spinner starts at once and the first page loads 2000 ms later. The
                        // spinner is stopped by showConsultingList, showNetworkUnavailable or showRequestError.
                        mSwipeLayout.setRefreshing(true);
                        new Handler().postDelayed(ConsultingActivityRunnable.create(this), 2000);
                    }
                } else {
                    showSuccess(getString(R.string.please_login_first));
                    startLoginActivity(context);
                }
            }
        }

        setupRecyclerView();

    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mSwipeLayout.setOnRefreshListener(this);

        // Each button's click stream keeps only the first tap in any 2-second window, so a double
        // tap starts one action.
        RxView.clicks(mRefreshTV)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ConsultingRefreshAction.create(this));

        RxView.clicks(mSend)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ConsultingSendAction.create(this));

        RxView.clicks(mEndChat)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ConsultingEndChatAction.create(this));
    }

    /** The first page, loaded a moment after the screen opens. */
    final void loadFirstPage() {
        presenter.loadChatPage(getCurrentUserId(), treatment.getMsId(), false);
    }

    /** The refresh text was tapped. */
    void onRefreshResult(Void aVoid) {
        // The spinner state is captured before it may be switched on, so the delayed task is
        // handed whether a load was already running.
        boolean isRefreshing = mSwipeLayout.isRefreshing();
        if (!isRefreshing) {
            mSwipeLayout.setRefreshing(true);
        }
        //仅在之前未刷新时重新加载
        new Handler().postDelayed(ConsultingSecondBooleanRunnable.create(this, isRefreshing), 2000);
    }

    /** Loads the first page again unless a load was already running. */
    final void reloadUnlessRefreshing(boolean isRefreshing) {
        // A true flag means a load was already in progress when the tap came, so nothing new is
        // requested.
        if (!isRefreshing) {
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                if (treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                    presenter.loadChatPage(getCurrentUserId(), treatment.getMsId(), false);
                }
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }
        }
    }

    /** The send button was tapped. */
    final void onSendClick(Void aVoid) {
        sendMessage();
    }

    /** The end-visit button was tapped. */
    void onEndChatClick(Void aVoid) {
        //结束问诊
        if (mEndChat.getText().toString().equals(getString(R.string.end_visit_chat))) {
            Bundle b = new Bundle();
            b.putBoolean("isCreatePlan", true);
            b.putBoolean("isEnabled", true);
            b.putBoolean("isEndChat", true);
            b.putString("title", getString(R.string.patient_consultation_summary));
            b.putParcelable("TreatmentBean", treatment);
            Intent i = new Intent(context, SummaryManagerActivity.class);
            i.putExtras(b);
            startActivity(i);
        }
    }


    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        consultingAdapter = new ConsultingAdapter(context, consultingList);
        mRecyclerView.setAdapter(consultingAdapter);
        // SpacingDecoration adds the dp_18 dimension above every item, the first one included.
        mRecyclerView.addItemDecoration(new SpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_18)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        Logger.log("-----onRefresh--------");
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            if (treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                // This is the only load that passes true; showConsultingInfo then inserts the
                // returned items at the front of the list instead of replacing it.
                presenter.loadChatPage(getCurrentUserId(), treatment.getMsId(), true);
            }
        } else {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // The activity is also taken off the app's ActivityStack so the stack does not
                // keep a finished screen.
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(final TagHolder event) {
        // The event's position selects the action: 9000 stops the spinner and closes the screen,
        // 9011 marks the visit as ended, 2000 schedules a delayed reload like the refresh text,
        // and 10004 handles a push message.
        switch (event.getPosition()) {
            case 9000:
                if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case 9011:
                mEndChat.setText(R.string.already_end_visit_chat);
                break;

            case 2000:
                //仅在之前未刷新时重新加载
                boolean isRefreshing = mSwipeLayout.isRefreshing();
                if (!isRefreshing) {
                    mSwipeLayout.setRefreshing(true);
                }
                new Handler().postDelayed(ConsultingBooleanRunnable.create(this, isRefreshing), 2000);
                break;
            case 10004:
                try {
                    // A reload happens only when the push's raw JSON has an "extra" object whose
                    // keywordName is "msId" and whose keywordValue equals this treatment's msId;
                    // messages for other chats are ignored.
                    UMessage msg = (UMessage) event.getTag();
                    if (!msg.getRaw().isNull("extra")) {
                        if (msg.getRaw().getJSONObject("extra") != null) {
                            JSONObject objExtra = msg.getRaw().getJSONObject("extra");
                            if (!objExtra.isNull("keywordName")) {
                                if (objExtra.getString("keywordName") != null
                                        && objExtra.getString("keywordName").equals("msId")) {
                                    if (!objExtra.isNull("keywordValue")) {
                                        if (objExtra.getString("keywordValue") != null) {
                                            boolean isVisitMsid = false;
                                            if (treatment != null && treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                                                if (treatment.getMsId().equals(objExtra.getString("keywordValue"))) {
                                                    isVisitMsid = true;
                                                }
                                            }
                                            if (isVisitMsid) {
                                                if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                                                    if (treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                                                        presenter.loadChatPage(getCurrentUserId(), treatment.getMsId(), false);
                                                    }
                                                } else {
                                                    showSuccess(getString(R.string.please_login_first));
                                                    startLoginActivity(context);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    final void sendMessage() {
        // Input is trimmed first, so text made only of spaces counts as empty and shows the send
        // hint instead.
        String content = mInputET.getText().toString().trim();
        if ((!TextUtils.isEmpty(content))) {
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                if (treatment.getMsId() != null && !treatment.getMsId().isEmpty()) {
                    //防抖动
                    mSend.setEnabled(false);
                    presenter.sendChatMessage(getCurrentUserId(), treatment.getMsId(), content, "");
                }
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }

        } else {
            showSuccess(resources.getString(R.string.send_hint));
        }

    }

    @Override
    public void showConsultingInfo(List<ConsultingInfoBean> consultingInfoBeans, Boolean isHeadTop) {
        // With isHeadTop false the list is replaced and scrolled to its last item: 5 returned
        // items over 10 shown leave 5 and scroll to position 4. With true they are prepended: 10
        // shown plus 5 gives 15, the new ones at 0 to 4.
        if (!isHeadTop) {
            if (consultingInfoBeans != null && !consultingInfoBeans.isEmpty()) {
                consultingList.clear();
                consultingList.addAll(consultingInfoBeans);
                consultingAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(consultingAdapter.getItemCount() - 1);
            } else if (consultingInfoBeans != null && consultingInfoBeans.isEmpty()) {
                showSuccess(getString(R.string.data_is_empty));
            }
        } else {
            if (consultingInfoBeans != null && !consultingInfoBeans.isEmpty()) {
                consultingList.addAll(0, consultingInfoBeans);
                consultingAdapter.notifyDataSetChanged();
            } else if (consultingInfoBeans != null && consultingInfoBeans.isEmpty()) {
                showSuccess(getString(R.string.top_is_empty));
            }

        }
        // Runs on every outcome of this callback, so the spinner started by initView,
        // onRefreshResult or event 2000 always stops here.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showResult(BaseBean mBaseBean) {
        // On success the whole first page is fetched again so the sent message appears, and only
        // then is the input cleared; on failure the typed text is kept and the server's message is
        // shown.
        if (mBaseBean.getCode() == ApiCodes.SuccessCode) {
            presenter.loadChatPage(getCurrentUserId(), treatment.getMsId(), false);
            mInputET.setText("");
        } else {
            showSuccess(mBaseBean.getMsg());
        }
        hideLoading();
        //重置防抖动
        mSend.setEnabled(true);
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
    public void showSuccess(String msg) {
        // Null or empty messages are dropped, so callers can pass a server message without
        // checking it.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show(msg);
        }

    }

    @Override
    public void showNetworkUnavailable(Boolean millis) {
        mSwipeLayout.setRefreshing(false);
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String phone, String pwd, Boolean status) {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showFailure(String url) {
        // Only a failed send re-enables the button; the toast is shown for every failed URL.
        if (url.equals("/phone/userchitchat/send.do")) {
            //重置防抖动
            mSend.setEnabled(true);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String params) {
        // Only a failed send re-enables the button, and no toast is shown here.
        if (url.equals("/phone/userchitchat/send.do")) {
            //重置防抖动
            mSend.setEnabled(true);
        }

    }


    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int offset;

        public SpacingDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top edge is set, so items are separated by the offset and the last item
            // gets no space below it.
            outRect.top = offset;
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives
        // TagHolder events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
