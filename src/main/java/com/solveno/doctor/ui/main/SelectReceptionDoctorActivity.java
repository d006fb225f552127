/*
 * Lets the user pick a doctor to receive the treatment or appointment passed in the launching
 * intent, from a searchable list that grows by pull-up paging. Pull-down refresh and pull-up
 * load-more both call the presenter with the current queryText. showInquiryDoctors replaces the
 * list when fromPull is true and appends to it otherwise. Search typing is debounced by 300 ms,
 * then posted to the main handler, where it starts a new refresh. Tapping a doctor opens a
 * confirmation dialog whose positive button submits the referral, and a successful result posts an
 * event tag and closes the screen.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.ReferralBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.dialog.DoctorDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.SelectDoctorAdapter;
import com.solveno.doctor.ui.main.di.ReferralModule;
import com.solveno.doctor.ui.main.presenter.ReferralPresenter;
import com.solveno.doctor.ui.main.view.ReferralView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding.support.v7.widget.SearchViewQueryTextEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SelectReceptionDoctorActivity extends BaseActivity implements SelectDoctorAdapter.DoctorItemClickListener, ReferralView {
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;

    @BindView(R.id.header_title_text_view)
    TextView mTitle;

    @BindView(R.id.header_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_x_refresh_view)
    XRefreshView mXRefreshView;

    /**
     * Read from the "TreatmentBean" intent extra and stays null when that extra is absent, in
     * which case confirming a doctor submits nothing.
     */
    TreatmentBean treatmentBean;

    private List<InquiryDoctorBean> doctors;

    private SelectDoctorAdapter adapter;

    private DoctorDialog doctorDialog;

    /**
     * Set to true when a pull-down refresh starts and to false when a load-more starts, so onStop
     * knows which indicator to stop.
     */
    boolean refreshing;

    private View headerView;

    private SearchView searchView;

    CustomerFooter footer;

    @Inject
    ReferralPresenter presenter;

    /**
     * Built during construction on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    Handler handler =new Handler();

    /**
     * Starts empty and is replaced by each debounced search text, so every refresh and load-more
     * sends the latest query.
     */
    String queryText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_x_refresh_recycler_view);
        // Pairs with the unregister in onDestroy; TagHolder events are delivered to
        // onAnythingEvent.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Fills presenter; this must run before initData, whose listeners call it.
        getAppComponent().plus(new ReferralModule(this)).inject(this);
        // initView must come first, because initRecyclerView creates adapter, footer and
        // searchView, which initData dereferences.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.select_reception_doctor);

        if (getIntent() != null && getIntent().getParcelableExtra("TreatmentBean") != null) {
            treatmentBean = getIntent().getParcelableExtra("TreatmentBean");
        }

        initRecyclerView();

        initSearchView();

        mXRefreshView.startRefresh();

    }

    private void initSearchView() {
        // searchView comes from the adapter header built in initRecyclerView, and styling is
        // skipped if that header has no such view.
        if (searchView != null) {
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint(getString(R.string.input_doctor_name_search_hint));
            // Expanding keeps the text field visible, and clearing focus right after stops the
            // keyboard from opening when the screen is entered.
            searchView.onActionViewExpanded();
            searchView.clearFocus();

            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

            if (searchAutoComplete != null) {
                searchAutoComplete.setTextColor(ContextCompat.getColor(context, R.color.color_262827));
                searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                searchAutoComplete.setHintTextColor(ContextCompat.getColor(context, R.color.color_bcbdbd));

                // If the private field cannot be read, the exception is only printed and the plate
                // keeps its default background.
                try {
                    Class<?> argClass = searchView.getClass();
                    // mSearchPlate is the private plate view of SearchView; clear its background
                    Field ownField = argClass.getDeclaredField("mSearchPlate");
                    ownField.setAccessible(true);
                    View mView = (View) ownField.get(searchView);
                    mView.setBackgroundColor(Color.TRANSPARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        adapter.setOnItemOnclickListener(this);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshing =true;
                presenter.loadInquiryDoctors(queryText,true);
                // One second after each refresh starts, load-more is enabled again and the footer
                // is hidden, which undoes a setLoadComplete(true) left by an earlier empty result.
                handler.postDelayed(() -> {
                    mXRefreshView.setLoadComplete(false);
                    footer.show(false);
                }, 1000);
                super.onRefresh(isPullDown);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                refreshing =false;
                presenter.loadInquiryDoctors(queryText,false);
                super.onLoadMore(isSilence);
            }
        });       RxSearchView.queryTextChangeEvents(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMap(SelectReceptionDoctorQueryFunc.getInstance())
                .subscribe(SelectReceptionDoctorQueryAction.create(this));
    }

    /**
     * Wraps the event's text in a single-item Observable, the form that flatMap needs.
     */
    static Observable<String> queryTextOf(SearchViewQueryTextEvent event) {
        return Observable.just(event.queryText().toString());
    }

    /**
     * Stores the query, then posts the refresh to the main handler, because debounce emits on
     * RxJava's computation scheduler and startRefresh touches views.
     */
    final void onQueryText(String text) {
        queryText = text;
        handler.post(SelectReceptionDoctorRefreshListRunnable.create(this));
    }

    /**
     * Restarting the refresh reloads with the new queryText through the pull-down path, so the old
     * rows are replaced rather than appended to.
     */
    final void refreshList() {
        mXRefreshView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The adapter keeps this same doctors list, so later code changes the list in place and calls
     * notifyDataSetChanged instead of assigning a new list.
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        doctors = new ArrayList<>();
        adapter = new SelectDoctorAdapter(context, doctors);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // searchView exists only after this header is inflated, which is why initSearchView runs
        // after initRecyclerView.
        headerView = adapter.setHeaderView(R.layout.search_header, mRecyclerView);
        searchView = (SearchView) headerView.findViewById(R.id.search_header_search_view);

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        // Load-more fires only when a pull-up is released, not automatically when the end of the
        // list is reached.
        mXRefreshView.setAutoLoadMore(false);
        footer =new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);
        adapter.setCustomLoadMoreView(footer);
        mXRefreshView.enableReleaseToLoadMore(true);
        mXRefreshView.enableRecyclerViewPullUp(true);
        mXRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    public void showLoading(String msg) {
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Besides finishing, the activity removes itself from the app's ActivityStack.
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(InquiryDoctorBean inquiryDoctorBean,int position) {
        // The first tap builds a dialog with the first-dialog listeners, and later taps rebuild it
        // with the "later" listeners. A tap while a dialog is still showing is ignored. Each build
        // captures the tapped doctor, so the positive button acts on the doctor tapped last.
        if (doctorDialog == null) {
            DoctorDialog.DoctorDialogBuilder builder = new DoctorDialog.DoctorDialogBuilder(this);
            builder.setTitleVisibility(View.VISIBLE);
            builder.setTitle(R.string.are_you_treatment_doctor);
            builder.setInquiryDoctor(inquiryDoctorBean);
            builder.setPositiveButton(getString(R.string.hj_confirm), SelectReceptionDoctorDialogClickListener.create(this, inquiryDoctorBean));
            builder.setNegativeButton(getString(R.string.hj_cancel), SelectReceptionDoctorDialogCancelListener.getInstance());
            doctorDialog = builder.create();

            doctorDialog.show();
        } else {
            if (doctorDialog.isShowing()) {

            } else {
                DoctorDialog.DoctorDialogBuilder builder = new DoctorDialog.DoctorDialogBuilder(this);
                builder.setTitleVisibility(View.VISIBLE);
                builder.setTitle(R.string.are_you_treatment_doctor);
                builder.setInquiryDoctor(inquiryDoctorBean);
                builder.setPositiveButton(getString(R.string.hj_confirm), SelectReceptionDoctorLaterDialogClickListener.create(this, inquiryDoctorBean));
                builder.setNegativeButton(getString(R.string.hj_cancel), SelectReceptionDoctorLaterDialogCancelListener.getInstance());
                doctorDialog = builder.create();

                doctorDialog.show();
            }
        }
    }

    /** The referral was confirmed in the first dialog. */
    final void onReferralConfirm(InquiryDoctorBean inquiryDoctorBean, DialogInterface dialog, int which) {
        // The dialog is dismissed either way, but nothing is sent and no message is shown unless
        // msId, the doctor id and the table name are all non-empty.
        dialog.dismiss();
        if (treatmentBean != null && treatmentBean.getMsId() != null && !treatmentBean.getMsId().isEmpty()
                && !inquiryDoctorBean.getId().isEmpty()) {
            Logger.debug("---------mTreatmentBean.getTableName()--------2------" + treatmentBean.getTableName());
            if (treatmentBean.getTableName() != null && !treatmentBean.getTableName().isEmpty()) {
                // appointments and treatments are referred through different calls
                if (treatmentBean.getTableName().equals("subscribe")) {
                    // For example, tableName "subscribe" goes to submitCusOperate, while any other
                    // non-empty name, such as "treatment", goes to submitMcsOperate.
                    presenter.submitCusOperate(getToken(), treatmentBean.getMsId(), inquiryDoctorBean.getId());
                } else {
                    presenter.submitMcsOperate(getToken(), treatmentBean.getMsId(), inquiryDoctorBean.getId());
                }
            }
        }
    }

    /** The referral was confirmed in a later dialog. */
    final void onReferralConfirmAgain(InquiryDoctorBean inquiryDoctorBean, DialogInterface dialog, int which) {
        // Runs the same checks and makes the same calls as onReferralConfirm; only the debug text
        // differs.
        dialog.dismiss();
        if (treatmentBean != null && treatmentBean.getMsId() != null && !treatmentBean.getMsId().isEmpty()
                && !inquiryDoctorBean.getId().isEmpty()) {
            Logger.debug("---------mTreatmentBean.getTableName()--------2--3----" + treatmentBean.getTableName());
            if (treatmentBean.getTableName() != null && !treatmentBean.getTableName().isEmpty()) {
                if (treatmentBean.getTableName().equals("subscribe")) {
                    presenter.submitCusOperate(getToken(), treatmentBean.getMsId(), inquiryDoctorBean.getId());
                } else {
                    presenter.submitMcsOperate(getToken(), treatmentBean.getMsId(), inquiryDoctorBean.getId());
                }
            }
        }
    }

    /**
     * Static negative-button handler that closes the dialog without submitting anything.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        // With POSTING, this runs on the posting thread, which includes the synchronous delivery
        // of the 9008 tag that showResult posts; the position read here is discarded.
        tagHolder.getPosition();

    }


    @Override
    public void showReferrals(List<ReferralBean> referralBeen, Boolean fromPull) {
    }

    @Override
    public void showResult(BaseBean referralResult) {
        // On success, a HUD message is shown, tag 9008 is posted to other subscribers, and the
        // screen closes and leaves ActivityStack.
        if (referralResult.getCode() == ApiCodes.SuccessCode) {
            progressHud.showSuccessWithStatus( getString(R.string.referral_success));
            TagHolder tagHolder = new TagHolder(9008);
            EventBus.getDefault().post(tagHolder);
            finish();
            ActivityStack.getInstance().removeActivity(this);
        } else {
            // The server message is preferred, and a local string is used when it is null.
            if (referralResult.getMsg() != null) {
                progressHud.showFailure( referralResult.getMsg());
            } else {
                progressHud.showFailure( getString(R.string.referral_failed));
            }

        }
    }

    @Override
    public void showInquiryDoctors(List<InquiryDoctorBean> doctorBeen, Boolean fromPull) {
        // Each mode has three outcomes: null means the load failed, a non-empty list is shown, and
        // an empty list means no more rows. For example, a load-more that returns 0 rows leaves
        // the list unchanged and schedules a runnable one second later.
        if (!fromPull) {
            if (doctorBeen == null) {
                mXRefreshView.stopLoadMore(false);
                footer.onStateFinish(false);
            } else if  (doctorBeen != null && doctorBeen.size() > 0){
                // Load-more rows are added after those already shown.
                doctors.addAll(doctorBeen);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (doctorBeen != null && doctorBeen.isEmpty()) {
                handler.postDelayed(SelectReceptionDoctorLoadCompleteRunnable.create(this), 1000);

            }
        } else {
            if(doctorBeen == null) {
                mXRefreshView.stopRefresh(false);
            }else if (doctorBeen != null && doctorBeen.size() > 0) {
                // A refresh replaces the whole list, so results for a new query never mix with the
                // old rows.
                doctors.clear();
                doctors.addAll(doctorBeen);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (doctorBeen != null && doctorBeen.isEmpty()) {
                // An empty refresh still clears the list, so a search with no matches shows
                // nothing and then shows the data-is-empty toast.
                doctors.clear();
                doctors.addAll(doctorBeen);
                adapter.notifyDataSetChanged();
                handler.postDelayed(SelectReceptionDoctorStopRefreshCompleteRunnable.create(this), 1000);

                showSuccess( context.getString(R.string.data_is_empty));
            }
        }

    }

    final void markLoadComplete() {
        // Tells XRefreshView that no more rows remain; the next refresh clears this after one
        // second.
        mXRefreshView.setLoadComplete(true);
    }

    final void stopRefreshComplete() {
        // Ends the pull-down as successful and also marks that no more rows remain.
        mXRefreshView.stopRefresh();
        mXRefreshView.setLoadComplete(true);
    }

    /** Stops the load-more as failed. */
    final void stopLoadMoreFailed() {
        mXRefreshView.stopLoadMore(false);
        footer.onStateFinish(false);
    }

    @Override
    public void showSuccess(String msg) {
        // Null or empty messages are dropped, so callers can pass optional text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context).show(msg);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean fromPull) {
        // A failed pull-down is stopped at once, while the load-more stop is posted one second
        // later.
        if (fromPull) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(SelectReceptionDoctorStopLoadMoreOnNoNetworkRunnable.create(this), 1000);
        }

        ToastUtils.getInstance(context).show(getString( R.string.check_network_connection));
    }

    /**
     * Indicators are stopped here the same way as in showNetworkUnavailable. oauthToken is shown only when it
     * is non-empty.
     */
    @Override
    public void showRequestError(String access_token, String oauthToken, Boolean fromPull) {
        if (fromPull) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(SelectReceptionDoctorStopLoadMoreOnRequestErrorRunnable.create(this), 1000);
        }

        showSuccess(oauthToken);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils.getInstance(context).show(getString( R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String repoName, String userLogin) {

    }

    @Override
    public void onStop() {
        // Leaving the screen stops the indicator the last action started: the pull-down at once,
        // or the load-more one second later through handler.
        if(refreshing) {
            mXRefreshView.stopRefresh(false);
        }else{
            handler.postDelayed(SelectReceptionDoctorStopLoadMoreOnStopRunnable.create(this), 1000);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The bus no longer keeps a reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
