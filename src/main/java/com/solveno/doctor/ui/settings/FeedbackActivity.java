/*
 * Collects a feedback text and up to MAX_IMAGES pictures and sends them through FeedbackPresenter.
 * The throttled submit button checks the text and the login, then either sends at once or hands a
 * copy of the selection, one image at a time on the io scheduler, to the upload actions.
 * uploadImage compresses, encodes and uploads one image, and onImageUploaded adds its id to
 * pictureIds. Upload results and errors arrive off the main thread, so anything touching views
 * goes through runOnUiThread. sendFeedback proceeds only with one id per selected image, and
 * onSaveComplete closes the screen once the presenter reports the save.
 */
package com.solveno.doctor.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.settings.adapter.SelectImageRightAdapter;
import com.solveno.doctor.ui.settings.module.FeedbackModule;
import com.solveno.doctor.ui.settings.presenter.FeedbackPresenter;
import com.solveno.doctor.ui.settings.view.SettingsView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈：文字和最多四张图片；图片逐张上传，全部上传成功后提交反馈
 */
public class FeedbackActivity extends BaseActivity implements SettingsView,
        SelectImageRightAdapter.OnItemClickListener {

    /**
     * Request code that onActivityResult matches against the picker's result; results for any
     * other request code are ignored.
     */
    private static final int REQUEST_PICK_IMAGE = 256;
    /**
     * Caps the selection. The grid gets one column per allowed image, the picker is told how many
     * images are left, and picked images beyond the cap are dropped.
     */
    private static final int MAX_IMAGES = 4;

    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.feedback_please_feedback_opinion_et)
    EditText mFeedbackET;
    @BindView(R.id.feedback_image_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_submit_button)
    Button mSubmit;

    @Inject
    FeedbackPresenter feedbackPresenter;

    /**
     * Images chosen for upload, shared with the adapter that draws them, so every change here must
     * be followed by notifyDataSetChanged.
     */
    private final ArrayList<ImageFile> selectedImages = new ArrayList<>();
    /** The ids of the uploaded images, in upload order; the uploads run one after another. */
    private final List<String> pictureIds = new ArrayList<>();
    private SelectImageRightAdapter adapter;
    /**
     * The running upload stream, kept so that a new submit or onDestroy can stop it. It is null
     * until the first upload.
     */
    private Subscription uploadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Injection comes before binding and initView, so feedbackPresenter is set before any
        // click can reach submit.
        getAppComponent().plus(new FeedbackModule(this)).inject(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.problem_feedback);
        adapter = new SelectImageRightAdapter(context, selectedImages);
        adapter.setOnItemOnclickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, MAX_IMAGES));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        // throttleFirst lets the first tap through and drops the rest for two seconds: taps at 0 s
        // and 1.5 s start only one submit.
        RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(ignored -> submit());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_go_back_image_view) {
            finish();
            ActivityStack.getInstance().removeActivity(this);
        }
    }

    @Override
    public void onPictureClick(ImageFile imageFile, int position) {
        // Tapping a picture removes it from the selection; remove matches by equals, so only the
        // first equal entry goes.
        selectedImages.remove(imageFile);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadClick(int position) {
        // With MAX_IMAGES already chosen, the picker is not opened and a hint names the limit
        // instead.
        if (selectedImages.size() >= MAX_IMAGES) {
            showSuccess(getString(R.string.feedback_picture_max_hint, MAX_IMAGES));
            return;
        }
        // Storage and camera permissions are requested together; nothing else happens until the
        // permission result arrives.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(BooleanResultAction.create(this));
    }

    /**
     * Opens the picker only when granted is true; a refusal does nothing. The picker may take only
     * what is left: with one image chosen, MaxNumber is 3.
     */
    void onPermissionResult(Boolean granted) {
        if (granted) {
            Intent intent = new Intent(context, ImagePickActivity.class);
            intent.putExtra("IsNeedCamera", true);
            intent.putExtra("MaxNumber", MAX_IMAGES - selectedImages.size());
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data counts; a cancelled pick leaves the selection
        // as it was.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<ImageFile> picked = data.getParcelableArrayListExtra("ResultPickImage");
            if (picked != null) {
                for (ImageFile file : picked) {
                    // Adds picked images until the cap: with three already chosen and two picked,
                    // only the first of the two is kept.
                    if (selectedImages.size() < MAX_IMAGES) {
                        selectedImages.add(file);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks run in order: empty text, then login, then images. Without images the feedback goes
     * out at once. With images and a network, any earlier run is stopped, pictureIds is cleared
     * and a new run starts. Without a network only the network hint is shown.
     */
    private void submit() {
        String content = mFeedbackET.getText().toString().trim();
        if (content.isEmpty()) {
            showSuccess(getString(R.string.feedback_content_hint));
            mFeedbackET.requestFocus();
        } else if (!isHxLoggedIn() || getCurrentUserId().isEmpty()) {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        } else if (selectedImages.isEmpty()) {
            // Cleared so the size check in sendFeedback compares zero ids with zero images and
            // lets the feedback through.
            pictureIds.clear();
            submitFeedback(content);
        } else if (NetworkUtils.isNetworkAvailable(context)) {
            // Stopping an older run first keeps two runs from adding ids to the same pictureIds.
            if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
                uploadSubscription.unsubscribe();
            }
            pictureIds.clear();
            showLoading(getString(R.string.uploading));
            // Each image is uploaded and answered before the next one starts; the feedback goes
            // out once the last one is done.
            uploadSubscription = Observable.from(new ArrayList<>(selectedImages))
                    .subscribeOn(Schedulers.io())
                    .subscribe(ImageSelectAction.create(this), ThrowableAction.create(this),
                            FeedbackStringAction.create(this, content));
        } else {
            // The path argument is not shown to the user; showFailure only puts up the network
            // hint.
            showFailure("/file/info/uploadBase64.do");
        }
    }

    /**
     * Runs on the io thread for one image. It compresses the image to a file, reads the whole file
     * into bytes, deletes the file, then sends encodeBase64 of the bytes and blocks until the
     * server answers. An unreadable or empty file shows this image's failure on the UI thread and
     * sends nothing.
     */
    void uploadImage(ImageFile imageFile) {
        byte[] bytes = null;
        try {
            File compressedFile = ImageUtils.saveToFile(ImageUtils.compressImage(imageFile.getPath()));
            try (FileInputStream inputStream = new FileInputStream(compressedFile)) {
                // The array is sized from the file length. The loop keeps reading because one read
                // may return fewer bytes, and stops early at end of stream.
                bytes = new byte[(int) compressedFile.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = inputStream.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            compressedFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // bytes stays null when compressing or reading threw, so both of those cases end here too.
        if (bytes == null || bytes.length == 0) {
            runOnUiThread(ImageRunnable.create(this, imageFile));
            return;
        }
        feedbackPresenter.uploadImages(encodeBase64(bytes), "feedbackPic", substringAfterLast(imageFile.getPath(), "/"),
                "image/" + substringAfterLast(imageFile.getPath(), "."), getCurrentUserId(), "doctor")
                .toBlocking()
                .subscribe(ImageUploadResultAction.create(this, imageFile), ThrowableAction.create(this));
    }

    /**
     * Called with each upload answer. Only a success code with data yields an id. Any other answer
     * shows this image's failure and leaves pictureIds one short, so sendFeedback later sends
     * nothing.
     */
    void onImageUploaded(ImageFile imageFile, BaseBean baseBean) {
        if (baseBean.getCode() == ApiCodes.SUCCESS && baseBean.getData() != null) {
            pictureIds.add(((ImgBase64Bean) baseBean.getData()).getId());
        } else {
            runOnUiThread(ImageRunnable.create(this, imageFile));
        }
    }

    /**
     * Ends the loading and names the failed image in the message.
     */
    void showUploadFailure(ImageFile imageFile) {
        hideLoading();
        showSuccess("\u201c " + imageFile.getName() + " \u201d" + getString(R.string.picture_upload_failure));
    }

    /**
     * Errors arrive off the main thread, so their handling is moved to the UI thread.
     */
    void onUploadError(Throwable throwable) {
        runOnUiThread(ErrorRunnable.create(this, throwable));
    }

    /**
     * Stops the remaining uploads so no later image is sent, then ends the loading and shows the
     * error and the network hint.
     */
    void stopUploads(Throwable throwable) {
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        hideLoading();
        handleError(throwable);
        showSuccess(getString(R.string.check_network_connection));
    }

    /**
     * Sends the feedback with the ids of the uploaded images; when an image did not upload,
     * nothing is sent (its failure is already shown). It may be called off the main thread, once
     * the uploads are done.
     */
    void submitFeedback(String content) {
        runOnUiThread(() -> sendFeedback(content));
    }

    private void sendFeedback(String content) {
        // A size mismatch means an image failed: with three images and two ids, nothing is sent.
        if (pictureIds.size() != selectedImages.size()) {
            return;
        }
        StringBuilder pictures = new StringBuilder();
        // Joins the ids with commas in upload order: ids 12 and 15 give 12,15, and no images give
        // an empty string.
        for (String id : pictureIds) {
            if (pictures.length() > 0) {
                pictures.append(",");
            }
            pictures.append(id);
        }
        showLoading(getString(R.string.submitting));
        feedbackPresenter.submitFeedback(getCurrentUserId(), content, pictures.toString());
    }

    @Override
    public void onSaveComplete() {
        // Called by the presenter once the feedback is saved. It shows the success message, then
        // finishes the screen and removes it from ActivityStack.
        hideLoading();
        showSuccess(getString(R.string.feedback_success));
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void showSuccess(String message) {
        // A message ends whatever was loading (the presenter shows a failed save this way too).
        hideLoading();
        // A null or empty message only ends the loading, with no toast.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showLoading(String message) {
        progressHud.show(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        hideLoading();
        showSuccess(message);
    }

    @Override
    public void showFailure(String urlPath) {
        hideLoading();
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        hideLoading();
        showSuccess(message);
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished upload run so its callbacks do not keep reaching a destroyed screen.
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
