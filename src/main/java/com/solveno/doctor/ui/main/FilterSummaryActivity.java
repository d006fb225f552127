/*
 * Shows one treatment member's summaries as a paged list, filtered by a type picked from a popup
 * under the header title, and lets the user check entries to return or delete them one at a time.
 * Pull-down refresh and pull-up load-more call presenter.loadCasePage with the member id,
 * currentType and a refresh flag. The presenter answers through showFilterSummaries, which marks
 * entries already in selectedSummaries and then fills summaries, the list the adapter reads.
 * Deleting stores pendingSummary, asks for confirmation and calls presenter.deleteCase, and
 * showResult then drops that entry. initView must run before initData, because the adapter that
 * initData wires up is created in initView.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.CustomerFooter;
import com.solveno.doctor.common.widget.SummaryFilterPopup;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.FilterSummaryAdapter;
import com.solveno.doctor.ui.main.di.FilterSummaryModule;
import com.solveno.doctor.ui.main.presenter.CaseListPresenter;
import com.solveno.doctor.ui.main.view.FilterSummaryView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class FilterSummaryActivity extends BaseActivity implements FilterSummaryView, FilterSummaryAdapter.ItemClickListener {

    @BindView(R.id.layout_header)
    AppBarLayout hearYL;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_selected_text_view)
    TextView mSelectedTVFunction;
    @BindView(R.id.header_right_text_view)
    TextView mRightFunction;
    @BindView(R.id.filter_summary_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_summary_x_refresh_view)
    XRefreshView mXRefreshView;
    @BindView(R.id.filter_summary_chosen_button)
    Button mChosen;

    /**
     * Load-more footer handed to the adapter; the refresh callbacks and delayed tasks hide it or
     * mark it finished.
     */
    CustomerFooter footer;

    /**
     * Read from the intent. Every load needs its member user id, so while this is null or the id
     * is empty no page request is sent.
     */
    TreatmentBean treatment;

    /**
     * Type value sent with each page request. It is always taken from types at the same index as
     * the title shown in mTitle.
     */
    String currentType;

    /**
     * Parallel resource arrays: titles[i] is shown and types[i] is sent, and a popup position
     * indexes both, so the two arrays need the same length.
     */
    private String[] types;
    private String[] titles;

    /**
     * The current selection. It starts as the intent's list when one is given, is used to mark
     * freshly loaded entries, and is rebuilt in submitSelection.
     */
    ArrayList<FilterSummaryBean> selectedSummaries;
    private ArrayList<FilterSummaryBean> initialSelected;

    private Animation slideOutAnimation;
    private Animation slideInAnimation;

    /**
     * The same instance is handed to the adapter, so it is only changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<FilterSummaryBean> summaries;
    private FilterSummaryAdapter adapter;

    /**
     * Flipped by the right header text. While true, the adapter shows delete buttons and taps on
     * the title do not open the popup.
     */
    boolean deleteMode;

    /**
     * Entry last offered for deletion; showResult removes it once the server reports success.
     */
    private FilterSummaryBean pendingSummary;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; it runs the 1000 ms delayed stops of the refresh view.
     */
    Handler handler = new Handler();

    /**
     * True for a pull-down refresh, false for a load-more; onStop reads it to choose which
     * indicator to stop.
     */
    Boolean refreshing = true;

    private CustomDialog deleteDialog;

    /**
     * Null whenever no popup is open; onBackPressed and showTitlePopup test this to decide what to
     * do.
     */
    private SummaryFilterPopup titlePopup;

    @Inject
    CaseListPresenter presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_summary);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound before initView touches them, and the presenter must be injected
        // before any refresh can call it.
        ButterKnife.bind(this);
        getAppComponent().plus(new FilterSummaryModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mSelectedTVFunction.setVisibility(View.VISIBLE);
        mRightFunction.setVisibility(View.VISIBLE);

        titles = resources.getStringArray(R.array.summary_array);
        types = resources.getStringArray(R.array.summary_type_array);

        // The first type is the default until the user picks another from the popup.
        currentType = types[0];

        mTitle.setText(titles[0]);
        mSelectedTVFunction.setText(R.string.select);
        mRightFunction.setText(R.string.hj_delete);

        summaries = new ArrayList<>();
        selectedSummaries = new ArrayList<>();
        initialSelected = new ArrayList<>();

        // Without the extra, treatment stays null and the list never loads.
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("TreatmentBean") != null) {
                treatment = getIntent().getParcelableExtra("TreatmentBean");
            }
        }

        if (getIntent() != null) {
            if (getIntent().getParcelableArrayListExtra("SelectedFilterSummaryBean") != null) {
                // Replaces the empty list created above, so the intent's selection is marked on
                // the first page that arrives.
                selectedSummaries = getIntent().getParcelableArrayListExtra("SelectedFilterSummaryBean");
                initialSelected.clear();
                initialSelected.addAll(selectedSummaries);
            }
        }

        // A down arrow means the popup is closed.
        setTitleArrow(false);

        loadAnimations();

        initRecyclerView();

        mXRefreshView.startRefresh();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mSelectedTVFunction.setOnClickListener(this);
        mRightFunction.setOnClickListener(this);
        adapter.setItemClickListener(this);

        // Both callbacks need a logged-in user with a non-empty id; otherwise they show a login
        // prompt and open the login screen instead of loading.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                // Marks this as a refresh for onStop, which then stops the refresh indicator
                // rather than the load-more one.
                refreshing = true;
                if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                    if (treatment != null && treatment.getMemberUserId() != null && !treatment.getMemberUserId().isEmpty()) {
                        // Passing true asks for the first page, and showFilterSummaries then
                        // replaces the list instead of appending.
                        presenter.loadCasePage(treatment.getMemberUserId(), currentType, true);
                    }
                    // One second after a refresh starts, load-more is made available again and the
                    // footer is hidden, so a list that was marked complete can be paged once more.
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
                if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                    if (treatment != null && treatment.getMemberUserId() != null && !treatment.getMemberUserId().isEmpty()) {
                        // Passing false asks for the next page, and showFilterSummaries appends
                        // the result.
                        presenter.loadCasePage(treatment.getMemberUserId(), currentType, false);
                    }
                } else {
                    showSuccess(getString(R.string.please_login_first));
                    startLoginActivity(context);
                }
                super.onLoadMore(isSilence);
            }



        });

        // throttleFirst lets the first click through and drops any other click in the next 2 s.
        // Taps at 0 s, 1 s and 2.5 s deliver the ones at 0 s and 2.5 s.
        RxView.clicks(mTitle)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(FilterSummaryLoadAction.create(this));

        RxView.clicks(mChosen)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(FilterSummaryCompleteAction.create(this));
    }

    /** The title was tapped: the type popup, except in delete mode. */
    static void onLoadClick(FilterSummaryActivity activity, Void aVoid) {
        // Opening the popup is blocked while delete buttons are shown.
        if (!activity.deleteMode) {
            activity.showTitlePopup();
        }
    }

    /** The chosen button was tapped. */
    static void onCompleteClick(FilterSummaryActivity activity, Void aVoid) {
        activity.submitSelection();
    }

    /**
     * Auto load-more is off, so the next page is requested only when the user pulls up and
     * releases; the footer is registered as the adapter's load-more view.
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        adapter = new FilterSummaryAdapter(context, summaries);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mXRefreshView.setPinnedTime(1000);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(false);

        footer = new CustomerFooter(context);
        footer.setRecyclerView(mRecyclerView);

        adapter.setCustomLoadMoreView(footer);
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

    /**
     * The select text keeps no separate state: its label is compared with R.string.select to tell
     * whether check mode is on, so the label and the mode always flip together.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                // The activity is also taken off the app's ActivityStack so the stack does not
                // keep a finished activity.
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.header_selected_text_view:
                if (mSelectedTVFunction.getText().toString().equals(getString(R.string.select))) {
                    mSelectedTVFunction.setText(R.string.hj_cancel);
                    adapter.setCheckMode(true);
                    adapter.notifyDataSetChanged();
                    setChosenButtonVisible(true);
                } else {
                    mSelectedTVFunction.setText(R.string.select);
                    adapter.setCheckMode(false);
                    adapter.notifyDataSetChanged();
                    setChosenButtonVisible(false);
                }
                break;
            case R.id.header_right_text_view:
                // Delete mode can only be switched while there is something to delete; with an
                // empty list a toast is shown instead.
                if (!summaries.isEmpty()) {
                    deleteMode = !deleteMode;
                    if (deleteMode) {
                        mRightFunction.setText(R.string.hj_finish);
                        adapter.setShowDeleteButton(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        mRightFunction.setText(R.string.hj_delete);
                        adapter.setShowDeleteButton(false);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showSuccess(getString(R.string.hj_data_empty));
                }
                break;
            default:
                break;
        }
    }

    /**
     * thread: UI
     */
    final void submitSelection() {
        // The selection is cleared first, so it is rebuilt only from entries now in summaries.
        // Observable.from on an in-memory list with no scheduler emits on this thread before
        // subscribe returns, so the list is filled before the event is posted.
        selectedSummaries.clear();
        Observable.from(summaries)
                .filter(FilterSelectedMapper.getInstance())
                .subscribe(FilterSummaryActivityBeanAction.create(this));
        // 9007 is the position value receivers switch on, just as onAnythingEvent below switches
        // on 2000 and 9000.
        TagHolder event = new TagHolder(9007);
        event.setTag(selectedSummaries);
        EventBus.getDefault().post(event);
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    /** A checked summary joins the selection. */
    final void onSummaryLoaded(FilterSummaryBean bean) {
        selectedSummaries.add(bean);
    }

    /**
     * thread: UI
     */
    final void showTitlePopup() {
        // There are three cases: no popup yet, a popup that is showing, and a popup that exists
        // but is hidden. The first and third build a new popup and the second re-shows the same
        // instance. Each case preselects the current title by name, drops it below the header,
        // hides both right header texts and turns the arrow up. Picking position 1 sets mTitle to
        // titles[1] and currentType to types[1], then starts a refresh for that type. Both
        // callbacks null the field, so the next tap starts again from the first case.
        if (titlePopup == null) {
            titlePopup = new SummaryFilterPopup(context, Arrays.asList(titles)).create();
            titlePopup.setFocusable(true);
            titlePopup.setOutsideTouchable(true);
            titlePopup.selectByName(mTitle .getText().toString().trim());
            titlePopup.showAsDropDown(hearYL);
            titlePopup.setOnItemOnclickListener(new SummaryFilterPopup.OnSummaryFilterListener() {
                @Override
                public void onFilterSelected(String orderName, int position) {
                    mTitle.setText(titles[position]);
                    currentType = types[position];
                    mXRefreshView.startRefresh();
                    titlePopup = null;
                }

                @Override
                public void onSelectionCancelled() {
                    mSelectedTVFunction.setVisibility(View.VISIBLE);
                    mRightFunction.setVisibility(View.VISIBLE);
                    setTitleArrow(false);
                    titlePopup = null;
                }
            });
            mSelectedTVFunction.setVisibility(View.INVISIBLE);
            mRightFunction.setVisibility(View.INVISIBLE);
            setTitleArrow(true);
        } else {
            if (titlePopup.isShowing()) {
                titlePopup.setFocusable(true);
                titlePopup.setOutsideTouchable(true);
                titlePopup.selectByName(mTitle .getText().toString().trim());
                titlePopup.showAsDropDown(hearYL);
                titlePopup.setOnItemOnclickListener(new SummaryFilterPopup.OnSummaryFilterListener() {
                    @Override
                    public void onFilterSelected(String orderName, int position) {
                        mTitle.setText(titles[position]);
                        currentType = types[position];
                        mXRefreshView.startRefresh();
                        titlePopup = null;
                    }

                    @Override
                    public void onSelectionCancelled() {
                        mSelectedTVFunction.setVisibility(View.VISIBLE);
                        mRightFunction.setVisibility(View.VISIBLE);
                        setTitleArrow(false);
                        titlePopup = null;
                    }
                });
                mSelectedTVFunction.setVisibility(View.INVISIBLE);
                mRightFunction.setVisibility(View.INVISIBLE);
                setTitleArrow(true);
            } else {
                titlePopup = new SummaryFilterPopup(context, Arrays.asList(titles)).create();
                titlePopup.setFocusable(true);
                titlePopup.setOutsideTouchable(true);
                titlePopup.selectByName(mTitle .getText().toString().trim());
                titlePopup.showAsDropDown(hearYL);
                titlePopup.setOnItemOnclickListener(new SummaryFilterPopup.OnSummaryFilterListener() {
                    @Override
                    public void onFilterSelected(String orderName, int position) {
                        mTitle.setText(titles[position]);
                        currentType = types[position];
                        mXRefreshView.startRefresh();
                        titlePopup = null;
                    }

                    @Override
                    public void onSelectionCancelled() {
                        mSelectedTVFunction.setVisibility(View.VISIBLE);
                        mRightFunction.setVisibility(View.VISIBLE);
                        setTitleArrow(false);
                        titlePopup = null;
                    }
                });
                mSelectedTVFunction.setVisibility(View.INVISIBLE);
                mRightFunction.setVisibility(View.INVISIBLE);
                setTitleArrow(true);
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, and getArrowDrawable sets
     * them to the drawable's minimum size.
     */
    private void setTitleArrow(boolean isUp) {
        if (isUp) {
            mTitle.setCompoundDrawables(null, null, getArrowDrawable(R.mipmap.filter_up_arrorws), null);
        } else {
            mTitle.setCompoundDrawables(null, null, getArrowDrawable(R.mipmap.filter_down_arrorws), null);
        }
        // The dimension comes back in pixels as a float, and the cast drops any fraction.
        mTitle.setCompoundDrawablePadding((int) resources.getDimension(R.dimen.dp_5));
    }

    private Drawable getArrowDrawable(int imageId) {
        Drawable drawable = resources.getDrawable(imageId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void loadAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slip_into);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slip_out);
    }

    private void setChosenButtonVisible(boolean visible) {
        if (!visible) {
            // Visibility is set before the slide animation starts on the button.
            mChosen.setVisibility(View.GONE);
            mChosen.startAnimation(slideOutAnimation);
        } else {
            mChosen.setVisibility(View.VISIBLE);
            mChosen.startAnimation(slideInAnimation);
        }
    }

    /**
     * POSTING runs this on whatever thread posted the event. 2000 reloads the first page for the
     * current type, and 9000 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder event) {
        switch (event.getPosition()) {
            case 2000:
                if (treatment != null && treatment.getMemberUserId() != null && !treatment.getMemberUserId().isEmpty()) {
                    presenter.loadCasePage(treatment.getMemberUserId(), currentType, true);
                }
                break;
            case 9000:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Every entry of selectedSummaries is passed to an action built over the newly loaded list.
     * Callers do this before addAll, so the single notifyDataSetChanged afterwards already shows
     * the marks.
     */
    private void markSelected(List<FilterSummaryBean> list) {
        Observable.from(selectedSummaries)
                .subscribe(FilterSummaryListAction.create(list));
    }

    static void updateList(List list, FilterSummaryBean selected) {
        Observable.from(list)
                .subscribe(FilterSummaryBeanAction.create(selected));
    }

    /**
     * Ids are compared with equals on the selected entry, so it must have a non-null id. A match
     * only ever sets the flag and never clears it.
     */
    static void handleBean(FilterSummaryBean selected, FilterSummaryBean bean) {
        if (selected.getId().equals(bean.getId())) {
            bean.setIsSelected(true);
        }
    }

    /**
     * Matches are gathered into a separate list and removed after the stream ends, so
     * selectedSummaries is not changed while it is being iterated, which would throw
     * ConcurrentModificationException.
     */
    private void removeFromSelected(FilterSummaryBean bean) {
        ArrayList<FilterSummaryBean> list = new ArrayList<>();
        Observable.from(selectedSummaries)
                .subscribe(FilterSummaryBeanListAction.create(bean, list));
        selectedSummaries.removeAll(list);
    }

    /**
     * A selection entry is collected only when its id matches and the bean is now unchecked.
     * Unchecking therefore drops every entry with that id, checking drops nothing, and a null bean
     * collects nothing.
     */
    static void processSummary(FilterSummaryBean bean, List list, FilterSummaryBean selected) {
        if (bean != null && bean.getId().equals(selected.getId()) && !bean.getIsSelected()) {
            list.add(selected);
        }
    }

    @Override
    public void onItemClick(FilterSummaryBean filterSummary, int position) {
        // A new dialog is built only when none exists or the last one is closed. A tap while a
        // dialog is open is ignored and pendingSummary keeps the first entry.
        if (deleteDialog == null) {
            pendingSummary = filterSummary;
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(getString(R.string.delete_summary_prompt_hint));
            builder.setPositiveButton(getString(R.string.hj_confirm), FilterSummaryConfirmListener.create(this, filterSummary));
            builder.setNegativeButton(getString(R.string.hj_cancel), FilterSummaryCancelListener.getInstance());
            deleteDialog = builder.create();
            deleteDialog.show();
        } else if (!deleteDialog.isShowing()) {
            pendingSummary = filterSummary;
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(getString(R.string.delete_summary_prompt_hint));
            builder.setPositiveButton(getString(R.string.hj_confirm), FilterSummaryDialogClickListener.create(this, filterSummary));
            builder.setNegativeButton(getString(R.string.hj_cancel), FilterSummaryDismissListener.getInstance());
            deleteDialog = builder.create();
            deleteDialog.show();
        }
    }

    /**
     * Static bridge that forwards a dialog button press to the instance method.
     */
    static void call(FilterSummaryActivity activity, FilterSummaryBean filterSummary, DialogInterface dialog, int which) {
        activity.onDialogClick(filterSummary, dialog, which);
    }

    /** Delete confirmed. */
    final void onDialogClick(FilterSummaryBean filterSummary, DialogInterface dialog, int which) {
        // The delete request also needs a logged-in user; the dialog is dismissed either way.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            presenter.deleteCase(filterSummary.getId(), getCurrentUserId());
        } else {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        }
        dialog.dismiss();
    }

    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The bean takes the checkbox state. Only an uncheck changes the selection here, since newly
     * checked entries are gathered in submitSelection.
     */
    @Override
    public void onItemCheck(FilterSummaryBean filterSummary, CheckBox checkbox, int position) {
        filterSummary.setIsSelected(checkbox.isChecked());
        removeFromSelected(filterSummary);
    }

    @Override
    public void showResult(BaseBean result) {
        // On success, pendingSummary leaves both lists. If it is null, removeFromSelected collects
        // nothing, because processSummary skips a null bean. On failure the server's message is
        // shown as a toast.
        if (result.getCode() == ApiCodes.SuccessCode) {
            progressHud.showSuccessWithStatus(getString(R.string.delete_success));
            if (pendingSummary != null) {
                if (!summaries.isEmpty()) {
                    summaries.remove(pendingSummary);
                }
            }
            removeFromSelected(pendingSummary);
            adapter.notifyDataSetChanged();
        } else {
            progressHud.showFailure(getString(R.string.delete_failed));
            showSuccess(result.getMsg());
        }
    }

    /**
     * With load-more: null stops it as failed, a non-empty list is marked and appended, and an
     * empty list marks loading complete after 1 s. With refresh: the list is always cleared first,
     * then null stops it as failed, a non-empty list is marked and added, and an empty list stops
     * the refresh and marks loading complete after 1 s.
     */
    @Override
    public void showFilterSummaries(List<FilterSummaryBean> list, Boolean refresh) {
        if (!refresh) { //load-more
            if (list == null) {
                mXRefreshView.stopLoadMore(false); // when loaded data is null
                footer.onStateFinish(false);
            } else if (list != null && list.size() > 0) {
                markSelected(list);
                summaries.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopLoadMore();
            } else if (list != null && list.isEmpty()) {
                handler.postDelayed(FilterSummaryFirstTask.create(this), 1000);
            }
        } else { //refresh
            if (list == null) {
                summaries.clear();
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh(false);
            } else if (list != null && list.size() > 0) {
                summaries.clear();
                markSelected(list);
                summaries.addAll(list);
                adapter.notifyDataSetChanged();
                mXRefreshView.stopRefresh();
            } else if (list != null && list.isEmpty()) {
                summaries.clear();
                adapter.notifyDataSetChanged();
                handler.postDelayed(FilterSummarySecondTask.create(this), 1000);
            }
        }
    }

    @Override
    public void showSuccess(String message) {
        // Every toast in this screen goes through here, and a null or empty message shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean loading) {
        // true stops the refresh at once as failed; false stops the load-more as failed after 1 s.
        // The network toast is shown in both cases.
        if (loading) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(FilterSummaryThirdTask.create(this), 1000);
        }
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String doctorId, String hunterId, Boolean success) {
        // This picks the indicator to stop the same way showNetworkUnavailable does.
        if (success) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(FilterSummaryFourthTask.create(this), 1000);
        }
        // The toast text is the hunterId argument; through showSuccess, a null or empty value
        // shows nothing.
        showSuccess(hunterId);
    }

    @Override
    public void showFailure(String message) {
        // The message argument is ignored, and the network text is always shown.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String maxTime, String minTime) {
    }

    /**
     * Load-more has reached the end, so further pulls load nothing more.
     */
    static void runFirstTask(FilterSummaryActivity activity) {
        activity.mXRefreshView.setLoadComplete(true);
    }

    /**
     * Ends an empty refresh and marks the list as having no more pages.
     */
    static void runSecondTask(FilterSummaryActivity activity) {
        activity.mXRefreshView.stopRefresh();
        activity.mXRefreshView.setLoadComplete(true);
    }

    /** Stops the load-more as failed. */
    static void runThirdTask(FilterSummaryActivity activity) {
        activity.mXRefreshView.stopLoadMore(false);
        activity.footer.onStateFinish(false);
    }

    /**
     * Both the fourth and fifth tasks end load-more as failed, the same as the third.
     */
    static void runFourthTask(FilterSummaryActivity activity) {
        runThirdTask(activity);
    }

    static void runFifthTask(FilterSummaryActivity activity) {
        runThirdTask(activity);
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back only closes it and resets the arrow; the activity stays.
        if (titlePopup != null) {
            titlePopup.dismiss();
            titlePopup = null;
            setTitleArrow(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        // Stops whichever indicator the last request started, so it is not left running; a
        // load-more is stopped 1 s later through the handler.
        if (refreshing) {
            mXRefreshView.stopRefresh(false);
        } else {
            handler.postDelayed(FilterSummaryFifthTask.create(this), 1000);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Without this, EventBus's default instance would keep this activity reachable after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
