/*
 * Lets a doctor pick expertise tags from a two-level tree of fields and their children, type free
 * text, and then hand both back through EventBus. Tags chosen earlier arrive in the intent and are
 * marked selected on the loaded tree before it reaches the adapter. Selection lives in each
 * ChildrenBean's selected flag, and hasSelection rebuilds selectedItems from those flags. The
 * submit button is enabled whenever some tag is selected or the text is not blank. Submitting
 * posts a TagHolder with code 9006 and closes the screen.
 */
package com.solveno.doctor.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.ExpertiseFieldAdapter;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;
import com.solveno.doctor.ui.main.presenter.ExpertiseFieldPresenter;
import com.solveno.doctor.ui.main.view.ExpertiseFieldView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.lv.yuto.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ExpertiseFieldActivity extends BaseActivity implements ExpertiseFieldView {

    @Inject ExpertiseFieldPresenter presenter;

    @BindView(R.id.header_go_back_image_view) ImageView mBack;
    @BindView(R.id.header_title_text_view) TextView mTitle;//擅长领域
    @BindView(R.id.expertise_field_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.expertise_field_input_edit_text) EditText mInputET;
    @BindView(R.id.expertise_field_submit_button) Button mSubmit;

    private ExpertiseFieldAdapter adapter;

    /**
     * The same list instance is given to the adapter, so updates must clear and refill it in place
     * rather than replace it.
     */
    private ArrayList<ExpertiseFieldBean> expertiseFields = new ArrayList<>();
    /**
     * Children passed in by the caller, used only to preselect matching tags when the tree
     * arrives.
     */
    private ArrayList<ExpertiseFieldBean.ChildrenBean> initialChildren = new ArrayList<>();

    /**
     * Rebuilt by every hasSelection call and sent as the result tag on submit, so it holds
     * whatever the last call found.
     */
    ArrayList<ExpertiseFieldBean.ChildrenBean> selectedItems = new ArrayList<>();
    private String goodAt;

    /* ------------------------------ override ------------------------------ */

    @Override protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because setupRecyclerView creates the adapter that
        // initData gives its tag listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertise_field);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getAppComponent().plus(new ExpertiseFieldModule(this)).inject(this);
        initView();
        initData();
    }

    @Override protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.expertise_field);
        // 初始化数据
        if (null != getIntent() && null != getIntent().getParcelableArrayListExtra("ChildrenBean")) {
            initialChildren.addAll(getIntent().getParcelableArrayListExtra("ChildrenBean"));
        }
        if (null != getIntent() && null != getIntent().getStringExtra("goodat")) {
            goodAt = getIntent().getStringExtra("goodat");
            mInputET.setText(goodAt);
        }
        // setupUI
        setupRecyclerView();
        // Called after setupRecyclerView so the adapter exists when showExpertiseFields fills it.
        loadExpertiseFields();
    }

    @Override protected void initData() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        RxView.focusChanges(mInputET).subscribe(ExpertiseFieldBooleanAction.create(this));
        RxTextView.afterTextChangeEvents(mInputET).subscribe(ExpertiseFieldTextChangeAction.create(this));
        // marks each tag as selected when its position is in the selected positions
        adapter.setOnTagSelectListener(ExpertiseFieldTagSelectAction.create(this));
    }

    /**
     * Places the cursor after any prefilled text when the field gains focus.
     */
    void onInputFocusChanged(Boolean hasFocus) {
        if (hasFocus) {
            moveCursorToEnd(mInputET);
        }
    }

    /**
     * Submit is enabled when the trimmed text is not empty. For blank text it depends on
     * hasSelection, e.g. "  " with no tag selected disables the button.
     */
    void onInputTextChanged(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().trim().isEmpty()) {
            if (hasSelection()) {
                mSubmit.setEnabled(true);
            } else {
                mSubmit.setEnabled(false);
            }
        } else {
            mSubmit.setEnabled(true);
        }
    }

    /**
     * list holds one layout's ChildrenBean items and selectedPositions holds their Integer
     * indices. Each item's flag is set to whether its index appears, e.g. four items with
     * positions [0, 2] leave items 0 and 2 selected and items 1 and 3 cleared.
     */
    void onTagSelected(FlowTagLayout layout, ArrayList list, List selectedPositions) {
        for (int i = 0; i < list.size(); i++) {
            boolean selected = false;
            for (int j = 0; j < selectedPositions.size(); j++) {
                if (i == ((Integer) selectedPositions.get(j)).intValue()) {
                    selected = true;
                }
            }
            ((ExpertiseFieldBean.ChildrenBean) list.get(i)).setSelected(selected);
        }
        if (mInputET.getText().toString().trim().isEmpty()) {
            if (hasSelection()) {
                mSubmit.setEnabled(true);
            } else {
                mSubmit.setEnabled(false);
            }
        } else {
            // The result is not needed here, but the call keeps selectedItems current for
            // submitResult.
            hasSelection();
            mSubmit.setEnabled(true);
        }
    }

    /* ------------------------------ local ------------------------------ */
    private void setupRecyclerView() {
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        adapter = new ExpertiseFieldAdapter(context, expertiseFields);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void loadExpertiseFields() {
        presenter.loadExpertiseTree();
    }

    /* ------------------------------ implements ------------------------------ */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.expertise_field_submit_button:
                submitResult();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        tagHolder.getPosition();
    }

    private void submitResult() {
        // Code 9006 identifies this result to the receiving subscriber; the tag carries the
        // selected children and the data carries the trimmed text.
        TagHolder tagHolder = new TagHolder(9006);
        tagHolder.setTag(selectedItems);
        tagHolder.setData(mInputET.getText().toString().trim());
        EventBus.getDefault().post(tagHolder);
        finish();
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * A null or empty response is ignored and the current list stays. syncSelection runs on the
     * incoming beans before they join expertiseFields, so preselected tags are already flagged
     * when notifyDataSetChanged redraws.
     */
    @Override public void showExpertiseFields(ArrayList<ExpertiseFieldBean> fieldBeanArrayList) {
        if (null != fieldBeanArrayList && fieldBeanArrayList.size() > 0) {
            expertiseFields.clear();
            syncSelection(fieldBeanArrayList);
            expertiseFields.addAll(fieldBeanArrayList);
            adapter.notifyDataSetChanged();
            if (hasSelection()) {
                mSubmit.setEnabled(true);
            } else {
                if (mInputET.getText().toString().isEmpty()) {
                    mSubmit.setEnabled(false);
                } else {
                    mSubmit.setEnabled(true);
                }
            }
        }
    }

    // marks the loaded children that match the passed-in children (same pid and id) as selected
    private void syncSelection(ArrayList<ExpertiseFieldBean> fieldBeanArrayList) {
        Observable.from(initialChildren).subscribe(ExpertiseFieldChildrenListAction.create(fieldBeanArrayList));
    }

    /**
     * For one initial child, visits every field of the loaded tree. With syncField and syncChild,
     * this compares each initial child with every child of every field.
     */
    static void syncInitialChild(ArrayList<ExpertiseFieldBean> fieldBeanArrayList, ExpertiseFieldBean.ChildrenBean initialChild) {
        Observable.from(fieldBeanArrayList).subscribe(ExpertiseFieldChildBeanAction.create(initialChild));
    }

    static void syncField(ExpertiseFieldBean.ChildrenBean initialChild, ExpertiseFieldBean field) {
        Observable.from(field.getChildren()).subscribe(ExpertiseFieldChildBeanSecondAction.create(initialChild));
    }

    static void syncChild(ExpertiseFieldBean.ChildrenBean initialChild, ExpertiseFieldBean.ChildrenBean child) {
        // A child matches only when both pid and id are equal; the initial child's values must be
        // non-null because equals is called on them.
        if (initialChild.getPid().equals(child.getPid()) && initialChild.getId().equals(child.getId())) {
            child.setSelected(true);
        }
    }

    /**
     * Clears and refills selectedItems from the children's flags, so both the return value and the
     * list reflect the current state. Each call passes over every child of every field.
     */
    final boolean hasSelection() {
        selectedItems.clear();
        Observable.from(expertiseFields).subscribe(ExpertiseFieldBeanAction.create(this));
        return selectedItems.size() > 0;
    }

    void collectSelected(ExpertiseFieldBean field) {
        Observable.from(field.getChildren()).subscribe(ExpertiseFieldChildrenAction.create(this));
    }

    void collectSelectedChild(ExpertiseFieldBean.ChildrenBean child) {
        if (child.getSelected()) {
            selectedItems.add(child);
        }
    }

    @Override public void showLoading(String msg) {
        // Shows the progress HUD without a mask before the base handling runs.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(msg);
    }

    @Override public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Override public void showSuccess(String message) {
        if (null == message || message.isEmpty()) return;
        ToastUtils.getInstance(context).show(message);
    }

    @Override public void showNetworkUnavailable(Boolean pullToRefresh) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String userId, String groupId) {

    }

    @Override public void showRequestError(String userId, String userToken, Boolean autoLogin) {

    }

    /**
     * Failures show the connection message; the failure text is ignored.
     */
    @Override public void showFailure(String failure) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
