/*
 * Shows a patient's treatment summary for a final check and sends the edited description and its
 * picture ids to the server. initView fills the header from the "TreatmentBean" extra and a
 * horizontal picture row from the "SelectedPictureList" extra. initData then wires the back
 * button, picture taps and a save button limited to one click per two seconds. saveModification
 * checks the edit flag, the text, the login and the network, then streams the local pictures on an
 * io thread. onImageSelected compresses each picture and uploads it as Base64, and onUploadResult
 * collects the returned ids. clearCache adds the ids of pictures already on the server and sends
 * the summary, and the fields imageIds, uploadSuccess and uploadSubscription carry state between
 * these steps.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.common.util.Logger;
import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.image_perview.ImagePerviewActivity;
import com.solveno.doctor.ui.main.adapter.PreviewPictureAdapter;
import com.solveno.doctor.ui.main.view.SummaryView;
import com.solveno.doctor.ui.main.di.SummaryModule;
import com.solveno.doctor.ui.main.presenter.TreatmentPresenter;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class SummaryPerviewActivity extends BaseActivity implements PreviewPictureAdapter.ItemClickListener, SummaryView {

    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.summary_perview_avatar_image_view)
    ImageView mAvatarIV;
    @BindView(R.id.summary_perview_name_text_view)
    TextView mNameTV;
    @BindView(R.id.summary_perview_age_text_view)
    TextView mAgeTV;
    @BindView(R.id.summary_perview_gender_text_view)
    TextView mGenderTV;
    @BindView(R.id.summary_perview_relation_text_view)
    TextView mRelation;
    @BindView(R.id.summary_perview_disease_type_text_view)
    TextView mDiseaseTypeTV;
    @BindView(R.id.summary_perview_disease_history_text_view)
    TextView mDiseaseHistoryTV;
    @BindView(R.id.summary_perview_content_text_view)
    TextView mContentTV;
    @BindView(R.id.summary_perview_image_recycler_view)
    RecyclerView mPictureRecyclerView;
    @BindView(R.id.summary_perview_cur_expert_name_text_view)
    TextView mConsultantExpertNameTV;
    @BindView(R.id.summary_perview_cur_job_title_text_view)
    TextView mConsultantExpertJobTV;
    @BindView(R.id.summary_perview_save_modification_button)
    Button mSaveModificationBut;
    @BindView(R.id.summary_perview_cur_expert_ll)
    LinearLayout mCurExPertLL;
    @BindView(R.id.summary_perview_treatment_type_text_view)
    TextView mTreatmentType;
    private PreviewPictureAdapter pictureAdapter;
    /**
     * The same list object is handed to the picture adapter and to the full-screen preview, so
     * changing it changes what both show.
     */
    private ArrayList<ImageFile> selectedImages;
    /**
     * Cleared at the start of each save and rebuilt from upload results and server pictures;
     * finishImageIds removes the one trailing comma before it is sent.
     */
    StringBuffer imageIds;//用，分隔的图片id字串
    TreatmentBean treatmentBean;
    /**
     * Read from the "isChange" extra and false when absent, in which case saving only shows a hint
     * and sends nothing.
     */
    private boolean isChange;//判断病例是否被修改了

    @Inject
    TreatmentPresenter presenter;
    /**
     * Kept so that a failed upload can unsubscribe and stop the pictures still waiting in the
     * stream.
     */
    Subscription uploadSubscription;
    /**
     * Starts true only when there is nothing to upload, is overwritten by each upload result, and
     * decides whether clearCache sends anything.
     */
    boolean uploadSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which touches the bound views, and injection
        // must come before any save, which uses the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_perview);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        this.getAppComponent()
                .plus(new SummaryModule(this))
                .inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.patient_detail);
        selectedImages = new ArrayList<>();
        imageIds = new StringBuffer();
        if (getIntent() != null && getIntent().getParcelableExtra("TreatmentBean") != null) {
            treatmentBean = getIntent().getParcelableExtra("TreatmentBean");
            if (getIntent().getStringExtra("EditContent") != null) {
                String mContentString = getIntent().getStringExtra("EditContent");
                treatmentBean.setNeatenContent(mContentString);
            }
            isChange = getIntent().getBooleanExtra("isChange", false);
            //绑定数据
            bindTreatment(treatmentBean);
        }
        // The picture list has to be filled before initPictureRecycler, because the adapter is
        // built on this same list.
        if (getIntent() != null && getIntent().getParcelableArrayListExtra("SelectedPictureList") != null) {
            selectedImages.clear();
            selectedImages.addAll(getIntent().getParcelableArrayListExtra("SelectedPictureList"));
        }
        initPictureRecycler();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        pictureAdapter.setOnItemOnclickListener(this);
        //保存修改，两秒内只响应第一次点击
        RxView.clicks(mSaveModificationBut)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(SummaryPreviewSaveAction.create(this));
    }

    /**
     * Lays the pictures out in one horizontal row and turns off vertical scrolling so the row does
     * not take vertical gestures.
     */
    private void initPictureRecycler() {
        //设置固定大小
        mPictureRecyclerView.setHasFixedSize(true);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPictureRecyclerView.setLayoutManager(layoutManager);
        pictureAdapter = new PreviewPictureAdapter(context, selectedImages, true);
        mPictureRecyclerView.setAdapter(pictureAdapter);
        // getDimension returns pixels and the cast drops the fraction; for example, 10dp at a
        // density of 2.75 gives 27.5, which becomes 27.
        mPictureRecyclerView.addItemDecoration(new SpacingItemDecoration((int) context.getResources()
                .getDimension(R.dimen.dp_10)));
    }

    /**
     * Adds the given gap only to the right of every item, the last one included, and leaves the
     * other sides at zero.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
        }
    }

    /**
     * Fills the header views from the bean. Most fields fall back to "" or GONE when null or
     * empty. A bean with no table name is shown as a custom plan.
     */
    private void bindTreatment(TreatmentBean bean) {
        if (bean != null) {
            //设置头像
            Glide.with(DaggerApplication.getInstance()).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + treatmentBean.getPhotoId())
                    .placeholder(R.mipmap.default_patient_avatar_square)
                    .error(R.mipmap.default_patient_avatar_square)
                    .crossFade()
                    .into(mAvatarIV);
            //设置姓名
            mNameTV.setText(bean.getMemberName() != null ? bean.getMemberName() : "");

            //设置关系
            if (treatmentBean.getRelationTypeText() != null && !treatmentBean.getRelationTypeText().isEmpty()) {
                mRelation.setVisibility(View.VISIBLE);
                mRelation.setText(treatmentBean.getRelationTypeText());
            } else {
                mRelation.setVisibility(View.GONE);
            }
            //设置问诊类型

            if ("subscribe".equals(treatmentBean.getTableName())) {
                // "subscribe" is labelled as an online consultation ("在线问诊"). Every other table
                // name, null included, is labelled as a custom plan ("定制方案").
                mTreatmentType.setText("在线问诊");
            } else {
                mTreatmentType.setText("定制方案");
            }

            //设置年龄
            if (bean.getAge() > 0) {
                mAgeTV.setVisibility(View.VISIBLE);
                mAgeTV.setText(getString(R.string.hj_age, String.valueOf(bean.getAge())));
            } else {
                mAgeTV.setVisibility(View.GONE);
                mAgeTV.setText("");
            }
            //设置性别
            if (bean.getSex() != null && !bean.getSex().isEmpty()) {
                mGenderTV.setVisibility(View.VISIBLE);
                mGenderTV.setText(bean.getSex());
            } else {
                mGenderTV.setVisibility(View.GONE);
                mGenderTV.setText("");
            }
            //设置当前会诊专家
            if (bean.getSpecialistName() != null && !bean.getSpecialistName().isEmpty()) {
                mCurExPertLL.setVisibility(View.VISIBLE);
                mConsultantExpertNameTV.setText(bean.getSpecialistName() != null ? bean.getSpecialistName() : "");
            } else {
                mCurExPertLL.setVisibility(View.GONE);
            }

            mConsultantExpertJobTV.setText(bean.getPostTitle() != null ? bean.getPostTitle() : "");

            //设置诊断
            mDiseaseTypeTV.setText(bean.getDiagnosis() != null ? bean.getDiagnosis() : "");
            //设置是否有病例
            if (treatmentBean.isHaveCase()) {
                mDiseaseHistoryTV.setText("有病历");
                mDiseaseHistoryTV.setEnabled(true);
            } else {
                mDiseaseHistoryTV.setText("无病历");
                mDiseaseHistoryTV.setEnabled(false);
            }
            //设置病情描述
            mContentTV.setText(bean.getNeatenContent() != null ? bean.getNeatenContent() : "");


        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen and removes it from ActivityStack.
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }

    }

    @Override
    public void onItemClick(ImageFile imageFile, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("ImagePerview", selectedImages);
        Intent intent = new Intent(context, ImagePerviewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showLoading(String message) {
        // Shows the HUD with no mask type before the base class runs its own loading logic.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    /**
     * 监听类型为<code>ThreadMode.POSTING</code>的事件，默认情况下未配置，传递事件和接受事件都是在同一个线程中，
     * 事件处理耗时的操作要避免，以免阻塞发送线程
     *
     * @param holder TagHolder
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        holder.getPosition();
    }

    /**
     * Ignores the click value and runs the save.
     */
    final void onSaveClick(Void aVoid) {
        saveModification();
    }

    /**
     * 点击保存病历
     */
    final void saveModification() {
        // Each early return below shows a hint and sends nothing. The local pictures are collected
        // before the text check, but they are only used once every check has passed.
        if (!isChange) {
            showSuccess(getString(R.string.edit_summary_hint3));
            return;
        }
        //判断是否有图片 描述文空是否为空
        String contentStr = mContentTV.getText().toString().trim();

        //筛选出需要上传的本地图片
        final ArrayList<ImageFile> mImageFiles = new ArrayList<>();
        // isLocal() marks a picture picked on the device. Only
        // these pictures need uploading. Pictures already on the server keep their ids.
        Observable.from(this.selectedImages)
                .filter(SummaryPreviewImageFileMapper.getInstance())
                .subscribe(SummaryPreviewImageListCollector.create(mImageFiles));
        // 内容为空时提示
        if (TextUtils.isEmpty(contentStr)) {
            // 提示
            showSuccess(getString(R.string.edit_summary_hint2));
            return;
        }
        // Needs both a chat login and a non-empty current user id; otherwise the user is sent to
        // the login screen.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            //清空已拼接的图片id
            this.imageIds.setLength(0);
            //判断网络是否存在
            if (NetworkUtils.isNetworkAvailable(context)) {
                //显示加载框
                this.showLoading("");

                // 没有需要上传的图片时直接视为上传成功
                uploadSuccess = mImageFiles.isEmpty();

                // Emits each local picture on an io thread. The doOnCompleted callback gets the
                // trimmed text and runs only after the last picture has been emitted.
                uploadSubscription = Observable.from(mImageFiles)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doOnCompleted(SummaryPreviewStringRunnable.create(this, contentStr))
                        .subscribe(SummaryPreviewImageAction.create(this));

            } else {
                // showFailure ignores the path it is given and shows the generic network hint.
                showFailure("/file/info/uploadBase64.do");
                return;
            }
        } else {

            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
            return;
        }

    }

    /** Runs when every upload is done: sends the summary with all the image ids. */
    final void clearCache(String contentStr) {
        if (uploadSuccess) {
            uploadPendingImages();
            finishImageIds();
            if (treatmentBean.getTableName() != null && !treatmentBean.getTableName().isEmpty()) {
                if (treatmentBean.getTableName().equals("subscribe")) {
                    presenter.uploadMedInfo(getCurrentUserId(), treatmentBean.getMsId(), contentStr, imageIds.toString());
                } else {
                    presenter.uploadMcsMedInfo(getCurrentUserId(), treatmentBean.getMsId(), contentStr, imageIds.toString());
                }
            }
        }
    }

    /**
     * Removes a single trailing comma; for example "12,13,7," becomes "12,13,7", while an empty
     * buffer or one with no trailing comma is left as it is.
     */
    final void finishImageIds() {
        if (this.imageIds.length() != 0
                && this.imageIds.toString().endsWith(",")) {
            final String str = this.imageIds.substring(0,
                    this.imageIds.length() - 1);
            this.imageIds.setLength(0);
            this.imageIds.append(str);
        }
        Logger.debug((Object) ("--------mImageBase64Ids----------"
                + this.imageIds.toString()));
    }

    /**
     * 拼接已在服务器上的图片id
     */
    final void uploadPendingImages() {

        // Passes only the pictures that are not local, the ones already on the server, to the
        // consumer built from this activity.
        Observable.from(this.selectedImages)
                .filter(imageFile -> !imageFile.isLocal())

                .subscribe(SummaryPreviewImageConsumer.create(this));

    }

    /** Appends the id of an image already on the server. */
    final void onImageRemoved(ImageFile imageFile) {
        Logger.debug((Object) ("--------------------imageFile.isLocal()-----------" + imageFile.isLocal()));
        // 取路径中"="之后的部分作为图片id
        int start = imageFile.getPath().indexOf("=") + 1;
        int length = imageFile.getPath().length();
        String id = imageFile.getPath().substring(start, length);
        this.imageIds.append(id).append(",");
    }

    /**
     * 上传图片
     */
    final void onImageSelected(ImageFile uri) {
        byte[] buffer = null;
        try {
            File compressFile = ImageUtils.saveToFile(ImageUtils.compressImage(uri.getPath()));

            FileInputStream inputStream = new FileInputStream(compressFile);

            buffer = new byte[inputStream.available()];

            inputStream.read(buffer);

            inputStream.close();

            if (compressFile.exists()) {
                compressFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            uploadSuccess = false;
            if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
                uploadSubscription.unsubscribe();
            }
            runOnUiThread(SummaryPreviewErrorRunnable.create(this, e));
            return;
        }

        if (buffer != null && buffer.length != 0) {
            String content = String.valueOf(encodeBase64(buffer));
            String suffix = "image/" + substringAfterLast(uri.getPath(), ".");
            // The upload carries the Base64 text, the fixed category "TOPIC_IMG", a file name and
            // an "image/" type built from the path, the user id and the "doctor" role.
            presenter.uploadImage(content, "TOPIC_IMG", substringAfterLast(uri.getPath(), "/"), suffix, getCurrentUserId(), "doctor")
                    .subscribe(SummaryPreviewUploadAction.create(this, uri), throwable -> {
                        // A failed request is handled the same way as a read error: the flag is
                        // cleared, the stream is stopped and the error is shown.
                        uploadSuccess = false;
                        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
                            uploadSubscription.unsubscribe();
                        }
                        runOnUiThread(SummaryPreviewErrorRunnable.create(this, throwable));
                    });
        }
    }

    /**
     * A success code appends the returned id and a comma. Any other code clears the flag, names
     * the failed picture on the UI thread and stops the pictures still waiting.
     */
    final void onUploadResult(ImageFile uri, BaseBean baseBean) {
        if (baseBean.getCode() == ApiCodes.SUCCESS_CODE) {
            uploadSuccess = true;
            imageIds.append(((ImgBase64Bean) baseBean.getData()).getId()).append(",");
        } else {
            uploadSuccess = false;
            runOnUiThread(SummaryPreviewImageRunnable.create(this, uri));
            if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
                uploadSubscription.unsubscribe();
            }
        }
    }

    /** Tells which image failed to upload. */
    final void uploadImage(ImageFile uri) {
        // Shows the picture's name between curly quotes, followed by the failure text.
        progressHud.showFailure("\u201c " + uri.getName() + " \u201d"
                + getString(R.string.picture_upload_failure));
    }

    final void showError(Throwable throwable) {
        // Hides the loading HUD first, so the error handling in the base class is not covered by
        // it.
        hideLoading();
        handleError(throwable);
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // On success it posts a TagHolder tagged 9009 on the EventBus and then closes the screen.
        // On failure it shows the server message, or a default text when the message is null or
        // empty.
        if (baseBean.getCode() == ApiCodes.SUCCESS_CODE) {
            progressHud.showSuccessWithStatus(getString(R.string.save_modification_success));
            TagHolder holder = new TagHolder(9009);

            EventBus.getDefault().post(holder);

            finish();
            ActivityStack.getInstance().removeActivity(this);
        } else {
            if (baseBean.getMsg() != null && !baseBean.getMsg().isEmpty()) {
                progressHud.showFailure(baseBean.getMsg());
            } else {
                progressHud.showFailure(getString(R.string.save_modification_failed));
            }

        }
    }

    @Override
    public void showSummary(BaseBean baseBean) {

    }

    @Override
    public void showRequestError(String token, String type, Boolean login) {

    }

    @Override
    public void showSuccess(String msg) {
        // A null or empty message shows nothing.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context).show(msg);
        }
    }

    @Override
    public void showFailure(String msg) {
        // Always shows the network hint, whatever text is passed in.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));

    }

    @Override
    public void showNetworkUnavailable(Boolean pullToRefresh) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showSaveResult(BaseBean baseBean) {

    }

    @Override
    public void showRequestError(String url, String reult) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class is destroyed, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
