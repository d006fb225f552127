/*
 * Shows one patient's medical record read-only: the profile, the disease details, the case
 * description and a grid of record images. onCreate registers for EventBus, injects the presenter
 * and binds the views. initView then reads a TreatmentBean from the intent and asks the presenter
 * to load the case by its msId and tableName, and the outcome comes back through the CaseView
 * callbacks. A successful result fills the screen; any failure switches to an empty-state panel
 * with a message, and taps on that panel can load the case again. Tapping an image opens a preview
 * of the whole image list, and event code 9000 closes the screen.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XScrollView;
import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.PerviewMedicalRecordBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.image_perview.ImagePerviewActivity;
import com.solveno.doctor.ui.main.adapter.PreviewPictureAdapter;
import com.solveno.doctor.ui.main.di.PerviewMedicalRecordModule;
import com.solveno.doctor.ui.main.presenter.MedicalRecordPresenter;
import com.solveno.doctor.ui.main.view.CaseView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.vincent.filepicker.filter.entity.ImageFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 功能描述:病例显示界面
 */

public class PerviewMedicalRecordActivity extends BaseActivity implements PreviewPictureAdapter.ItemClickListener,CaseView {
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.perview_medical_record_x_scroll_view)
    XScrollView mXScrollView;
    //病患头像
    @BindView(R.id.perview_medical_record_avatar_image_view)
    CircleImageView mAvatarImageView;
    //病患关联主账号关系
    @BindView(R.id.perview_medical_record_and_main_account_relation_text_view)
    TextView mAndMainAccountRelationTV;
    //病患姓名
    @BindView(R.id.perview_medical_record_name_text_view)
    TextView mNameTV;
    //病患生日
    @BindView(R.id.perview_medical_record_birthday_text_view)
    TextView mBirthdayTV;
    //病患性别
    @BindView(R.id.perview_medical_record_gender_text_view)
    TextView mGenderTV;
    //病患血型
    @BindView(R.id.perview_medical_record_blood_type_text_view)
    TextView mBloodTypeTV;
    //病患所在地
    @BindView(R.id.perview_medical_record_location_text_view)
    TextView mLocationTV;
    //当前患者的病患信息Layout
    @BindView(R.id.perview_medical_record_patient_linear_layout)
    LinearLayout mPatientLL;
    //病患疾病
    @BindView(R.id.perview_medical_record_disease_text_view)
    TextView mDiseaseTV;
    //病患疾病阶段
    @BindView(R.id.perview_medical_record_stage_text_view)
    TextView mStageTV;
    //病患确诊时间
    @BindView(R.id.perview_medical_record_confirmed_date_text_view)
    TextView mConfirmedDateTV;
    //病患是否转院
    @BindView(R.id.perview_medical_record_yse_no_transfer_text_view)
    TextView mYseNoTransferTV;
    //病例情况描述
    @BindView(R.id.perview_medical_record_situation_description_text_view)
    TextView mSituationDescriptionTV;
    //预览病例图片列表
    @BindView(R.id.perview_medical_record_image_recycler_view)
    RecyclerView mImageRecyclerView;
    /**
     * Wraps imageFiles itself, so showRecord can change that list and then only needs to notify
     * the adapter.
     */
    PreviewPictureAdapter adapter;
    ArrayList<ImageFile> imageFiles=new ArrayList<>();
    //空数据提示控件
    @BindView(R.id.perview_medical_record_empty_data_icon_iv)
    ImageView mEmptyDataIconIV;
    //空数据提示文字
    @BindView(R.id.perview_medical_record_empty_data_title_tv)
    TextView mEmptyDataTitleTV;
    //空数据提示父Layout
    @BindView(R.id.perview_medical_record_empty_data_parent_ll)
    LinearLayout mEmptyDataLL;

    /**
     * Case id and table name from the intent, kept so the retry taps can repeat the same load.
     */
    String msId;
    String tableName;
    /**
     * Set only by a successful showResult; showRecord renders nothing while it is null.
     */
    private PerviewMedicalRecordBean record;
    /**
     * Filled by the Dagger injection in onCreate, which must run before initView because initView
     * already calls it.
     */
    @Inject
    MedicalRecordPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the content view must exist before ButterKnife binds, injection must
        // come before initView uses the presenter, and initView must come before initData because
        // setupImageList creates the adapter that initData uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perview_medical_record);
        //注册事件接收者
        EventBus.getDefault().register(this);
        //Dagger注入
        getAppComponent()
                .plus(new PerviewMedicalRecordModule(this))
                .inject(PerviewMedicalRecordActivity.this);
        //绑定View
        ButterKnife.bind(this);
        initView();
        initData();

    }
    @Override
    protected void initView() {
        // Sets up the header and the empty-state icon before any data arrives.
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.patient_records);
        mEmptyDataIconIV.setImageResource(R.mipmap.empty_data_wait_treatment);
        // Without a TreatmentBean extra, or with an empty msId, no load is requested and the
        // screen keeps its layout defaults.
        if(getIntent()!=null&&getIntent().getParcelableExtra("TreatmentBean")!=null){
            TreatmentBean treatmentBean=getIntent().getParcelableExtra("TreatmentBean");
            msId=treatmentBean.getMsId();
            tableName=treatmentBean.getTableName();
            if(msId!=null&&!msId.isEmpty()){
                presenter.loadCaseInfo(msId,tableName);
            }
        }
        // Runs after the load request is sent; the grid starts out empty and is filled later by
        // showRecord.
        setupImageList();
    }
    @SuppressLint("SetTextI18n")
    private void showRecord() {
        // Fills every field from the loaded record; it is called only from the success branch of
        // showResult.
        if(record!=null){
            // The avatar URL is the API base plus file/info/out.do?id= and the photo id; if that
            // fails, Glide shows the default patient avatar. The application context keeps the
            // request independent of this activity.
            Glide.with(DaggerApplication.getInstance())
                    .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id="+record.getPhotoId())
                    .error(R.mipmap.default_patient_avatar)
                    .crossFade()
                    .into(mAvatarImageView);
            mAndMainAccountRelationTV.setText(record.getRelationTypeText());
            mNameTV.setText(record.getName()!=null?record.getName():"");
            mBirthdayTV.setText(record.getBirthDate()!=null?record.getBirthDate():"");
            mGenderTV.setText(record.getUserSex()!=null?record.getUserSex():"");
            mBloodTypeTV.setText(record.getBloodType());
            // Joins the location as "province-city": with province A and city B it shows "A-B",
            // with only city B it shows "B", and with only province A it shows "A-".
            String province=record.getProvince()!=null&&!record.getProvince().isEmpty()? record.getProvince()+"-":"";
            String city=record.getCity()!=null&&!record.getCity().isEmpty()?record.getCity():"";
            mLocationTV.setText(province+city);
            //如果是健康体质
            if(record!=null&&record.getHealthyType()!=null&&record.getHealthyType().equals(getString(R.string.user_health))){
                mPatientLL.setVisibility(View.GONE);
            }else{
                mPatientLL.setVisibility(View.VISIBLE);
            }
            mDiseaseTV.setText(record.getEntityNameText()!=null?record.getEntityNameText():"");
            mStageTV.setText(record.getStage()!=null?record.getStage():"");
            mConfirmedDateTV.setText(record.getDefiniteDiagnosisDt()!=null?record.getDefiniteDiagnosisDt():"");
            mYseNoTransferTV.setText(record.getTransfer()!=null?record.getTransfer():"");
            mSituationDescriptionTV.setText(record.getCaseContent()!=null?record.getCaseContent():"");
            //显示上传的病例图片
            if(record.getPicList()!=null&&!record.getPicList().isEmpty()){
                final ArrayList<String> strings = new ArrayList<String>();
                strings.clear();
                // The shared list is emptied first, so a repeated load replaces the images instead
                // of appending them.
                imageFiles.clear();
                // Each comma-separated id that passes the filter becomes an unselected ImageFile
                // with the same download URL pattern as the avatar, and the adapter is notified
                // after every single addition.
                Observable.from(Arrays.asList(record.getPicList().split(","))) // 按逗号拆分图片id
                        .filter(PerviewMedicalRecordStringMapper.getInstance()) // 过滤掉空的图片id
                        .subscribe(s -> {
                            ImageFile imageFile = new ImageFile();
                            imageFile.setSelected(false);
                            imageFile.setPath(ApiRetrofit.getBaseUrl() + "file/info/out.do?id="+s);
                            imageFiles.add(imageFile);
                            adapter.notifyDataSetChanged();
                        });
            }
        }
    }
    /**
     * Lays the images out in a 4-column grid, and SpacingItemDecoration assumes this column count.
     */
    private void setupImageList() {
        mImageRecyclerView.setHasFixedSize(true);
        adapter = new PreviewPictureAdapter(context,imageFiles,true);
        mImageRecyclerView.setAdapter(adapter);
        // The dp_10 dimension is converted to pixels and truncated to an int for the row spacing.
        mImageRecyclerView.addItemDecoration(new SpacingItemDecoration(
                (int) context.getResources().getDimension(R.dimen.dp_10)));
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }
    @Override
    protected void initData() {
            // The back arrow is routed to this activity's onClick, and image taps are routed to
            // onItemClick.
            mBack.setOnClickListener(this);
            adapter.setOnItemOnclickListener(this);
    }

    @Override
    public void showLoading(String message) {
        // Shows the progress HUD without a mask before the base class handles the message.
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
        // Only the back arrow is handled: the screen finishes and is also removed from the app's
        // ActivityStack.
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    /**
     * Hands the whole image list and the tapped index to the preview, so the preview can open on
     * that image and page through the others.
     */
    @Override
    public void onItemClick(ImageFile imageFile, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putParcelableArrayList("ImagePerview",imageFiles);
        Intent mIntent = new Intent(context, ImagePerviewActivity.class);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }
    /**
     * Adds a top gap above every grid cell except the first row. For example, positions 0–3 get no
     * gap and position 5 gets the full spacing. The four hard-coded positions must change if the
     * column count in setupImageList changes.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //第一行（前4个）不设置顶部间距
            if (parent.getChildAdapterPosition(view)==0||parent.getChildAdapterPosition(view)==1||
                    parent.getChildAdapterPosition(view)==2||parent.getChildAdapterPosition(view)==3) {
            }else{
                outRect.top = spacing;
            }
        }
    }
    /**
     * Runs on the posting thread; only position 9000 is handled, by closing the screen the same
     * way as the back arrow, and every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        switch (tagHolder.getPosition()) {
            case 9000:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }
    /**
     * A success code renders the returned data; any other code shows the "no record created" empty
     * state.
     */
    @Override
    public void showResult(BaseBean baseBean) {
        if(baseBean.getCode()==ApiCodes.successCode.intValue()){
            // The data is cast to PerviewMedicalRecordBean, so a success response with another
            // payload type throws here.
            record=(PerviewMedicalRecordBean)baseBean.getData();
            showEmptyView(false);
            showRecord();
        }else{
            showEmptyView(true);
            showEmptyState(1);
        }
    }
    /**
     * Switches between the record and the empty panel; the record is made INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    private void showEmptyView(boolean b){
        if(b){
            mEmptyDataLL.setVisibility(View.VISIBLE);
            mXScrollView.setVisibility(View.INVISIBLE);
        }else{
            mEmptyDataLL.setVisibility(View.GONE);
            mXScrollView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 显示空数据状态
     * @param i 1：显示“还未创建病历”
     *          2：显示 “网络连接失败，点击刷新”
     *          3:显示 “数据获取失败，点击重试”
     */
    private void showEmptyState(int i){
        // Each case sets the message text and attaches new click handlers to both the title and
        // the icon. RxView.clicks installs the view's click listener, so a later call replaces the
        // handlers from an earlier state. Case 1 uses shared action instances, while cases 2 and 3
        // build actions around this activity.
        switch (i){
            case 1:
                mEmptyDataTitleTV.setText(R.string.un_create_medical_record);
                RxView.clicks(mEmptyDataTitleTV)
                        .subscribe(PerviewMedicalRecordEmptyTitleAction.getInstance());
                RxView.clicks(mEmptyDataIconIV)
                        .subscribe(PerviewMedicalRecordEmptyIconAction.getInstance());
                break;
            case 2:
                mEmptyDataTitleTV.setText(R.string.network_connection_click_retry);
                RxView.clicks(mEmptyDataTitleTV)
                        .subscribe(PerviewMedicalRecordRefreshAction.create(this));
                RxView.clicks(mEmptyDataIconIV)
                        .subscribe(PerviewMedicalRecordSaveAction.create(this));
                break;
            case 3:
                mEmptyDataTitleTV.setText(R.string.get_data_error_click_retry);
                RxView.clicks(mEmptyDataTitleTV)
                        .subscribe(PerviewMedicalRecordSubmitAction.create(this));
                RxView.clicks(mEmptyDataIconIV)
                        .subscribe(PerviewMedicalRecordDeleteAction.create(this));
                break;
        }
    }

    /**
     * True for any non-empty id, so "" gives false; a null id would throw.
     */
    static Boolean mapRecordString(String id) {
        return !id.isEmpty();
    }

    /**
     * Does nothing with the click.
     */
    static void onEmptyTitleClick(Void aVoid) {
    }

    /**
     * Does nothing with the click.
     */
    static void onEmptyIconClick(Void aVoid) {
    }

    /** A tap on the empty state retries the load. */
    final void refreshRecord(Void aVoid) {
        // Repeats the initial request with the stored tableName, and only when a case id is known.
        if(msId!=null&&!msId.isEmpty()){
            presenter.loadCaseInfo(msId,tableName);
        }
    }

    final void saveRecord(Void aVoid) {
        // Does the same as refreshRecord.
        refreshRecord(aVoid);
    }

    final void submitRecord(Void aVoid) {
        // Does the same as refreshRecord.
        refreshRecord(aVoid);
    }

    /**
     * Does the same as refreshRecord.
     */
    final void deleteRecord(Void aVoid) {
        refreshRecord(aVoid);
    }

    @Override
    public void showSuccess(String data) {
        // Null or empty messages produce no toast.
        if(data!=null&&!data.isEmpty()){
            ToastUtils.getInstance(context).show(data);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean loading) {
        // Shows the same network toast whatever the loading flag is.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String userId, String token, Boolean isFirst) {
        // Shows the token argument as a toast through showSuccess, so only a non-empty value
        // appears.
        showSuccess(token);
    }

    @Override
    public void showFailure(String message) {
        // Network failure shows empty state 2 and also a network toast.
        showEmptyView(true);
        showEmptyState(2);
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }
    @Override
    public void showRequestError(String requestId, String responseData) {
        // A request error shows empty state 3 without a toast.
        showEmptyView(true);
        showEmptyState(3);
    }
    @Override
    public void onStop(){
        super.onStop();

    }
    @Override
    protected void onDestroy() {
        //取消事件接收者
        EventBus.getDefault().unregister(this);
        // Unregisters before the base teardown, which pairs with the registration in onCreate so
        // the bus drops this activity.
        super.onDestroy();
    }
}
