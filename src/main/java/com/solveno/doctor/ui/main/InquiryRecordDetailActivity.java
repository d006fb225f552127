/*
 * Shows a patient-detail screen: a header with a back button and title, and a horizontal strip of
 * pictures; the other bound views are not written here. onCreate inflates the layout, registers
 * with EventBus, binds the views, injects the presenter through a PatientDetailModule built on
 * this activity, then runs initView and initData. The presenter reports back through the
 * PatientDetailView callbacks, which mostly turn messages into toasts. onDestroy drops the
 * EventBus registration made in onCreate.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.adapter.PreviewPictureAdapter;
import com.solveno.doctor.ui.main.di.PatientDetailModule;
import com.solveno.doctor.ui.main.presenter.PagedListPresenter;
import com.solveno.doctor.ui.main.view.PatientDetailView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryRecordDetailActivity extends BaseActivity implements PatientDetailView {

    /**
     * Filled by the inject call in onCreate and null before it; nothing in this class calls it
     * directly.
     */
    @Inject PagedListPresenter presenter;

    @BindView(R.id.header_go_back_image_view) ImageView mBack;
    @BindView(R.id.header_title_text_view) TextView mTitle;
    @BindView(R.id.treatment_patient_detail_image_recycler_view) RecyclerView mPictureRecyclerView;
    @BindView(R.id.treatment_patient_detail_avatar_image_view) ImageView mAvatarIV;
    @BindView(R.id.treatment_patient_detail_age_text_view) TextView mAgeTV;
    @BindView(R.id.treatment_patient_detail_gender_text_view) TextView mGenderTV;
    @BindView(R.id.treatment_patient_detail_disease_type_text_view) TextView mDiseaseTypeTV;
    @BindView(R.id.treatment_patient_detail_disease_history_text_view) TextView mDiseaseHistoryTV;
    @BindView(R.id.treatment_patient_detail_chat_number_text_view) TextView mChatNumberTV;
    @BindView(R.id.treatment_patient_detail_content_text_view) TextView mContentTV;
    @BindView(R.id.treatment_patient_detail_cur_expert_name_text_view) TextView mExpertNameTV;
    @BindView(R.id.treatment_patient_detail_cur_job_title_text_view) TextView mExpertJobTitleTV;
    @BindView(R.id.patient_detail_treatment_last_time_value_text_view) TextView mLastTimeValueTV;
    @BindView(R.id.treatment_patient_detail_treatment_last_time_ll) LinearLayout mTreatmentLastTimeLL;
    @BindView(R.id.treatment_patient_detail_chat_end_text_view) TextView mChatEndTV;
    @BindView(R.id.treatment_patient_detail_check_chat_record_text_view) TextView mCheckChatRecordTV;
    @BindView(R.id.treatment_patient_detail_treatment_last_time_and_chat_end_ll) LinearLayout mLastTimeAndChatEndLL;
    @BindView(R.id.treatment_patient_detail_check_make_plan_text_view) TextView mCheckMakePlanTV;
    @BindView(R.id.treatment_patient_detail_make_plan_rl) RelativeLayout mMakePlanRL;
    @BindView(R.id.treatment_patient_detail_reply_patients_button) Button mReplyPatientsBut;
    @BindView(R.id.treatment_patient_detail_reply_patients_ll) LinearLayout mReplyPatientsLL;

    /**
     * The same list instance is handed to pictureAdapter; it is filled before the adapter is
     * created, so later changes would need an adapter notify to appear.
     */
    private ArrayList<ImageFile> pictures = new ArrayList<>();
    private PreviewPictureAdapter pictureAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_record_detail);

        // EventBus accepts this registration because onAnythingEvent carries @Subscribe; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Must follow setContentView: the binding searches the window's decor view, and an id
        // missing from the inflated layout throws.
        ButterKnife.bind(this);
        // Builds a subcomponent from a PatientDetailModule that receives this activity, then fills
        // the @Inject presenter field.
        getAppComponent()
                .plus(new PatientDetailModule(this))
                .inject(this);

        // initView needs the bound views; initData then attaches listeners to them.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.patient_detail);

        // Order matters: initPictures fills the list before initPictureRecyclerView hands it to
        // the adapter.
        initPictures();
        initPictureRecyclerView();
    }

    @Override
    protected void initData() {
        // Only the back image gets this listener here, so onClick receives clicks from it.
        mBack.setOnClickListener(this);
    }


    /**
     * Appends ten entries that all carry the same path: the base URL, then file/info/out.do?id=,
     * then the member photo id. Each call appends, so a second call would leave twenty entries.
     */
    private void initPictures() {
        for(int i = 0; i < 10; i ++){
            ImageFile imageFile = new ImageFile();
            imageFile.setPath(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + getMemberPhotoId());
            pictures.add(imageFile);
        }
    }

    private void initPictureRecyclerView() {
        // Fixed size: changes to the adapter's items do not resize the RecyclerView itself.
        mPictureRecyclerView.setHasFixedSize(true);
        // canScrollVertically returns false, so this layout manager never scrolls vertically; with
        // HORIZONTAL orientation the strip only scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPictureRecyclerView.setLayoutManager(linearLayoutManager);
        pictureAdapter = new PreviewPictureAdapter(context, pictures, true);
        mPictureRecyclerView.setAdapter(pictureAdapter);
        // The dp_10 dimension is truncated to whole pixels and added to the right of every item,
        // the last one included.
        mPictureRecyclerView.addItemDecoration(new RightSpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_10)));
    }



    /**
     * Dispatches by view id and ignores ids without a case. Back both finishes the activity and
     * removes it from ActivityStack, so that stack no longer holds it.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.treatment_patient_detail_check_make_plan_text_view:
                // Opens CreatePlanActivity with no extras.
                intent = new Intent(context, CreatePlanActivity.class);
                startActivity(intent);
                break;
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder event) {
        event.getPosition();
    }

    @Override
    public void showSuccess(String message) {
        // Null or empty messages produce no toast.
        if (message != null && !message.isEmpty())
            ToastUtils.getInstance(context).show(message);
    }

    @Override
    public void showNetworkUnavailable(Boolean pullToRefresh) {
        // Shows the same network hint whatever pullToRefresh is.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String key, String value, Boolean pullToRefresh) {
    }

    @Override
    public void showFailure(String message) {
        // Ignores message and shows the network hint instead.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String key, String message) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the register in onCreate; while
        // registered, EventBus keeps a reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Gives every item, the last included, a right offset of spacing pixels; the other sides stay
     * zero.
     */
    private class RightSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        RightSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
        }
    }

}
