/*
 * Collects a case summary's text and photos, then either saves it or ends the consultation with
 * it. onCreate wires the views, injects the presenter and calls initView, which reads the extras
 * and preloads any saved summary, then initData, which hooks up the clicks. Clicks reach the
 * package-private handlers here through small helper classes. Saving runs photo uploads on an io
 * thread, gathers their ids in imageIds under the uploadSuccess flag, and hands the request to the
 * presenter back on the UI thread. The presenter answers through the SummaryView callbacks, and
 * onSaved broadcasts event 9009, which this same activity receives and closes on.
 */
package com.solveno.doctor.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.image_perview.ImagePerviewActivity;
import com.solveno.doctor.ui.main.adapter.PreviewPictureAdapter;
import com.solveno.doctor.ui.main.di.SummaryModule;
import com.solveno.doctor.ui.main.presenter.TreatmentPresenter;
import com.solveno.doctor.ui.main.view.SummaryView;
import com.solveno.progress.SVProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Writes a case's summary. Extras: "TreatmentBean" (the case), "title", "isEnabled" (earlier
 * summaries and photos may be added), "isEndChat" (the text ends the case: an online inquiry is
 * closed with it through closeAndCreateContent, and event 9011 tells that it ended; a custom plan
 * gets it as its plan content through createPlanContent). Otherwise the summary is saved with its
 * photos: each photo picked on the device is uploaded first, then the text goes with the ids of
 * all photos to updateMedicalInfo (an online inquiry) or updateMcsMedicalInfo (a custom plan).
 * The header's preview opens SummaryPerviewActivity, which saves the same way.
 */
public class SummaryManagerActivity extends BaseActivity implements SummaryView, PreviewPictureAdapter.ItemClickListener {

    /**
     * Request code passed to startActivityForResult for the image picker and matched again in
     * onActivityResult; results under any other request code are ignored there.
     */
    private static final int REQUEST_PICK_IMAGE = 257;
    /**
     * Cap on photos in one summary, enforced when opening the picker, when sizing its MaxNumber
     * and when adding photos from chosen summaries.
     */
    private static final int MAX_PICTURES = 9;

    ImageView mBack;
    TextView mTitle;
    TextView mPreviewTV;
    TextView mChooseSummaryTV;
    EditText mContentET;
    RecyclerView mPictureRecyclerView;
    TextView mAddPictureTV;
    Button mSubmitBut;

    /**
     * Injected through the SummaryModule component in onCreate; null before that.
     */
    @Inject
    TreatmentPresenter presenter;

    /**
     * May be null if the extra is missing; onSubmitClick returns early then, which is what lets
     * onDialogClick and clearCache read it without a check.
     */
    TreatmentBean treatmentBean;
    private boolean isEnabled;
    private boolean isEndChat;
    /** The text the screen opened with, to tell whether the summary was changed. */
    private String initialContent = "";
    /**
     * Photo count right after initView, the baseline that isChanged compares against.
     */
    private int initialPictureCount;

    /**
     * The same list instance backs pictureAdapter and is handed to the preview and the image
     * viewer, so changes to it are followed by notifyDataSetChanged to show on screen.
     */
    private final ArrayList<ImageFile> selectedImages = new ArrayList<>();
    /**
     * Current choice from FilterSummaryActivity, sent back to it as SelectedFilterSummaryBean and
     * replaced wholesale on each event 9007.
     */
    private final ArrayList<FilterSummaryBean> selectedSummaries = new ArrayList<>();
    private PreviewPictureAdapter pictureAdapter;

    /** The comma-separated ids of the summary's photos, rebuilt on every save. */
    final StringBuffer imageIds = new StringBuffer();
    /** Whether every upload of the current save succeeded; read when the uploads complete. */
    boolean uploadSuccess;
    /**
     * Handle on the running upload chain, kept so a failed upload can unsubscribe it; replaced on
     * every save.
     */
    Subscription uploadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_manager);
        // Registered here and unregistered in onDestroy, so events 9007 and 9009 reach
        // onAnythingEvent only while the activity lives.
        EventBus.getDefault().register(this);
        mBack = findViewById(R.id.header_go_back_image_view);
        mTitle = findViewById(R.id.header_title_text_view);
        mPreviewTV = findViewById(R.id.header_right_text_view);
        mChooseSummaryTV = findViewById(R.id.summary_manager_choose_summary_text_view);
        mContentET = findViewById(R.id.summary_manager_content_edit_text);
        mPictureRecyclerView = findViewById(R.id.summary_manager_image_recycler_view);
        mAddPictureTV = findViewById(R.id.summary_manager_add_picture_text_view);
        mSubmitBut = findViewById(R.id.summary_manager_submit_button);
        // Injected before initView and initData, so presenter is set before any click handler can
        // use it.
        getAppComponent().plus(new SummaryModule(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        treatmentBean = intent.getParcelableExtra("TreatmentBean");
        // Missing boolean extras default to false, giving a plain save screen without summary
        // picking or photo adding.
        isEnabled = intent.getBooleanExtra("isEnabled", false);
        isEndChat = intent.getBooleanExtra("isEndChat", false);

        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(intent.getStringExtra("title") != null ? intent.getStringExtra("title") : getString(R.string.case_summary));
        // Ending a consultation hides the preview and photo adding and skips preloading the saved
        // summary, so the editor starts empty with no photos.
        boolean summary = !isEndChat;
        mPreviewTV.setText(R.string.preview);
        mPreviewTV.setVisibility(summary ? View.VISIBLE : View.GONE);
        mChooseSummaryTV.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        mAddPictureTV.setVisibility(isEnabled && summary ? View.VISIBLE : View.GONE);
        mSubmitBut.setText(isEndChat ? R.string.end_visit_chat : R.string.hj_save);

        mPictureRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pictureAdapter = new PreviewPictureAdapter(context, selectedImages, true);
        mPictureRecyclerView.setAdapter(pictureAdapter);

        if (treatmentBean != null && summary) {
            initialContent = treatmentBean.getNeatenContent() != null ? treatmentBean.getNeatenContent() : "";
            // Saved photos are added as server addresses built by serverImage, so appendImageId
            // can later recover their ids from the path.
            if (treatmentBean.getNeatenPhotos() != null) {
                for (String photoId : treatmentBean.getNeatenPhotos()) {
                    selectedImages.add(serverImage(photoId));
                }
            }
        }
        // Taken after preloading, so a saved summary left as it is counts as unchanged; the text
        // baseline is initialContent.
        initialPictureCount = selectedImages.size();
        mContentET.setText(initialContent);
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        mPreviewTV.setOnClickListener(this);
        mChooseSummaryTV.setOnClickListener(this);
        pictureAdapter.setOnItemOnclickListener(this);
        // throttleFirst passes the first click and drops others for one second, so a double tap
        // starts the permission request once.
        RxView.clicks(mAddPictureTV).throttleFirst(1, TimeUnit.SECONDS).subscribe(SummaryManagerAddPictureAction.create(this));
        //保存，两秒内只响应第一次点击
        RxView.clicks(mSubmitBut).throttleFirst(2, TimeUnit.SECONDS).subscribe(SummaryManagerSubmitAction.create(this));
    }

    /**
     * Wraps a server photo id as an ImageFile whose path is the download address ending in "id="
     * plus the id; for id abc the path ends in out.do?id=abc.
     */
    private static ImageFile serverImage(String photoId) {
        ImageFile image = new ImageFile();
        image.setPath(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + photoId);
        return image;
    }

    /**
     * Compares trimmed text and only the photo count: starting with 3 photos, removing one and
     * picking another leaves 3, so with the same text this reports no change.
     */
    private boolean isChanged() {
        return !mContentET.getText().toString().trim().equals(initialContent.trim())
                || selectedImages.size() != initialPictureCount;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                // Finishes and also drops this activity from ActivityStack, so the stack keeps no
                // finished screen.
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.header_right_text_view:
                // The preview receives the unsaved edit state, including isChange, because it
                // saves on its own.
                Bundle bundle = new Bundle();
                bundle.putParcelable("TreatmentBean", treatmentBean);
                bundle.putString("EditContent", mContentET.getText().toString().trim());
                bundle.putBoolean("isChange", isChanged());
                bundle.putParcelableArrayList("SelectedPictureList", selectedImages);
                startActivity(new Intent(context, SummaryPerviewActivity.class).putExtras(bundle));
                break;
            case R.id.summary_manager_choose_summary_text_view:
                // Sends the current selection along; the result comes back as event 9007 rather
                // than through onActivityResult.
                Intent intent = new Intent(context, FilterSummaryActivity.class);
                intent.putExtra("TreatmentBean", treatmentBean);
                intent.putParcelableArrayListExtra("SelectedFilterSummaryBean", selectedSummaries);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(ImageFile imageFile, int position) {
        // Opens the viewer on the tapped photo, passing the whole list and its position.
        Intent intent = new Intent(context, ImagePerviewActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("ImagePerview", selectedImages);
        startActivity(intent);
    }

    /** Add a photo: storage and camera are asked for first. */
    void onAddPictureClick(Void click) {
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(SummaryManagerBooleanAction.create(this));
    }

    void onPermissionResult(Boolean granted) {
        // granted is the combined answer for all three permissions. With 4 photos the picker may
        // return at most 9 - 4 = 5; at 9 photos, or if refused, nothing opens.
        if (granted && selectedImages.size() < MAX_PICTURES) {
            Intent intent = new Intent(context, ImagePickActivity.class);
            intent.putExtra("IsNeedCamera", true);
            intent.putExtra("MaxNumber", MAX_PICTURES - selectedImages.size());
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-null ResultPickImage list is taken; a cancelled pick
        // comes back without RESULT_OK and is ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null
                && data.getParcelableArrayListExtra("ResultPickImage") != null) {
            ArrayList<ImageFile> picked = data.getParcelableArrayListExtra("ResultPickImage");
            Observable.from(picked).subscribe(SummaryManagerImageListAdder.create(selectedImages));
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Event 9007 brings the summaries chosen in FilterSummaryActivity: they become the selection,
     * and each one's text and photos are added to this summary. Event 9009 (the summary was saved
     * from the preview) closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(TagHolder holder) {
        switch (holder.getPosition()) {
            case 9007:
                if (holder.getTag() instanceof ArrayList) {
                    // Copied before selectedSummaries is cleared, so the chosen entries survive
                    // even if the tag is that very list.
                    ArrayList<FilterSummaryBean> chosen = new ArrayList<>((ArrayList<FilterSummaryBean>) holder.getTag());
                    selectedSummaries.clear();
                    Observable.from(chosen).subscribe(SummaryManagerFilterCollector.create(selectedSummaries));
                    // Added on top of the current text and photos rather than replacing them.
                    Observable.from(chosen).subscribe(SummaryManagerFilterAction.create(this));
                    pictureAdapter.notifyDataSetChanged();
                }
                break;
            case 9009:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    static void addFilterSummary(ArrayList list, FilterSummaryBean bean) {
        list.add(bean);
    }

    /** Adds a chosen summary's text on a line of its own, and its photos. */
    void onFilterSelected(FilterSummaryBean bean) {
        // Null or empty text is skipped; otherwise, with "a" on screen and "b" chosen, the editor
        // becomes "a", a newline, then "b".
        if (bean.getCaseContent() != null && !bean.getCaseContent().isEmpty()) {
            String text = mContentET.getText().toString().trim();
            mContentET.setText(text.isEmpty() ? bean.getCaseContent() : text + "\n" + bean.getCaseContent());
        }
        if (bean.getPicLists() != null) {
            for (String photoId : bean.getPicLists()) {
                // Photos past the cap are dropped one by one: with 8 on screen and a summary of 3
                // photos, only its first is added.
                if (selectedImages.size() < MAX_PICTURES) {
                    selectedImages.add(serverImage(photoId));
                }
            }
        }
    }

    /** The save button. Ending a consultation is confirmed first. */
    void onSubmitClick(Void click) {
        // Checks run in order: non-empty text, a logged-in user with an id, then a case with an
        // msId; each failure stops the save.
        String content = mContentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showSuccess(getString(R.string.edit_summary_hint2));
            return;
        }
        if (!isHxLoggedIn() || getCurrentUserId().isEmpty()) {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
            return;
        }
        // Returns with no message when there is no case to save to.
        if (treatmentBean == null || treatmentBean.getMsId() == null) {
            return;
        }
        if (isEndChat) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(getString(R.string.end_visit_chat_prompt));
            builder.setPositiveButton(getString(R.string.hj_confirm), SummaryManagerDialogClickAction.create(this));
            builder.setNegativeButton(getString(R.string.hj_cancel), SummaryManagerStaticDialogClickAction.getInstance());
            builder.create().show();
        } else if (!isChanged()) {
            showSuccess(getString(R.string.edit_summary_hint3));
        } else {
            saveSummary(content);
        }
    }

    void onDialogClick(DialogInterface dialog, int which) {
        // Re-reads the editor instead of reusing the text checked in onSubmitClick; the table name
        // picks which request is sent.
        dialog.dismiss();
        String content = mContentET.getText().toString().trim();
        if ("subscribe".equals(treatmentBean.getTableName())) {
            presenter.closeAndCreateContent(getCurrentUserId(), treatmentBean.getMsId(), content);
        } else {
            presenter.createPlanContent(getCurrentUserId(), treatmentBean.getMsId(), content);
        }
    }

    /**
     * Needs no activity state, which is why it can be static.
     */
    static void onStaticDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uploads the photos picked on the device one after another; when all are done, clearCache
     * sends the summary. A failed upload stops the rest.
     */
    private void saveSummary(String content) {
        // Without a network nothing is uploaded; showFailure ignores the path and shows the
        // check-connection toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showFailure("/file/info/uploadBase64.do");
            return;
        }
        // Cleared first, because ids left from an earlier save would otherwise be sent again.
        imageIds.setLength(0);
        final ArrayList<ImageFile> localImages = new ArrayList<>();
        // Collects the photos passed by the filter into localImages, the only ones uploaded;
        // server photos join later in clearCache by id.
        Observable.from(selectedImages)
                .filter(SummaryManagerImageFileMapper.getInstance())
                .subscribe(SummaryManagerImageListCollector.create(localImages));
        showLoading("");
        // Set before any upload starts; a failed result or error flips it to false, and clearCache
        // then sends nothing.
        uploadSuccess = true;
        // Runs on an io thread, so upload callbacks arrive off the UI thread, which is why UI work
        // and the presenter calls go through runOnUiThread. With no local photos the chain
        // completes at once and only server ids are sent.
        uploadSubscription = Observable.from(localImages)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnCompleted(SummaryManagerStringRunnable.create(this, content))
                .subscribe(SummaryManagerImageAction.create(this));
    }

    /** Sends the summary once every upload is done: the new ids first, then those already on the server. */
    void clearCache(String content) {
        if (!uploadSuccess) {
            return;
        }
        Observable.from(selectedImages)
                .filter(SummaryManagerImageFunc.getInstance())
                .subscribe(SummaryManagerImageIdAction.create(this));
        // Drops the final separator: "a,b," becomes "a,b"; an empty buffer, as with no photos,
        // stays empty.
        if (imageIds.length() != 0 && imageIds.charAt(imageIds.length() - 1) == ',') {
            imageIds.setLength(imageIds.length() - 1);
        }
        // Back on the UI thread, the table name chooses between the inquiry and plan requests,
        // both given the joined ids.
        runOnUiThread(() -> {
            if ("subscribe".equals(treatmentBean.getTableName())) {
                presenter.uploadMedInfo(getCurrentUserId(), treatmentBean.getMsId(), content, imageIds.toString());
            } else {
                presenter.uploadMcsMedInfo(getCurrentUserId(), treatmentBean.getMsId(), content, imageIds.toString());
            }
        });
    }

    /** Whether the photo is already on the server rather than picked on the device. */
    static Boolean isOnServer(ImageFile imageFile) {
        return !imageFile.isLocal();
    }

    /** A photo on the server: its id is what follows "=" in its address. */
    void appendImageId(ImageFile imageFile) {
        // Takes everything after the first "=": a path ending in out.do?id=abc yields abc,
        // followed by a comma for clearCache to trim.
        String path = imageFile.getPath();
        imageIds.append(path.substring(path.indexOf("=") + 1)).append(",");
    }

    /** Uploads one photo picked on the device, compressed and in base64. */
    void uploadSelectedImage(ImageFile image) {
        // Stays null if compressing or reading throws, which makes the method skip this photo.
        byte[] buffer = null;
        try {
            File compressFile = ImageUtils.saveToFile(ImageUtils.compressImage(image.getPath()));
            FileInputStream inputStream = new FileInputStream(compressFile);
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // The compressed copy serves only for reading, so it is deleted once its bytes are in
            // memory.
            if (compressFile.exists()) {
                compressFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable or empty photo is skipped: no request, no id, and uploadSuccess is left as
        // it is.
        if (buffer == null || buffer.length == 0) {
            return;
        }
        String content = String.valueOf(encodeBase64(buffer));
        // For a path ending in photo.png the type is image/png and the name sent is photo.png.
        String suffix = "image/" + substringAfterLast(image.getPath(), ".");
        presenter.uploadImage(content, "TOPIC_IMG", substringAfterLast(image.getPath(), "/"), suffix, getCurrentUserId(), "doctor")
                .subscribe(SummaryManagerUploadResultAction.create(this, image), SummaryManagerErrorAction.create(this));
    }

    void onUploadResult(ImageFile image, BaseBean baseBean) {
        if (baseBean.getCode() == ApiCodes.SUCCESS_CODE) {
            // getData is cast to ImgBase64Bean, so a success response must carry that type; the id
            // is followed by a comma.
            imageIds.append(((ImgBase64Bean) baseBean.getData()).getId()).append(",");
        } else {
            // Set before unsubscribing, so clearCache sends nothing if it still runs; the message
            // goes to the UI thread because this runs off it.
            uploadSuccess = false;
            runOnUiThread(SummaryManagerImageRunnable.create(this, image));
            if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
                uploadSubscription.unsubscribe();
            }
        }
    }

    /** Tells which photo failed to upload. */
    void uploadImage(ImageFile image) {
        // Wraps the photo's name in curly quotes ahead of the failure text.
        progressHud.showFailure("\u201c " + image.getName() + " \u201d" + getString(R.string.picture_upload_failure));
    }

    void onUploadError(Throwable throwable) {
        // Handled like a failed result: the flag goes off, the chain is cancelled, and the error
        // is reported on the UI thread.
        uploadSuccess = false;
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        runOnUiThread(SummaryManagerErrorRunnable.create(this, throwable));
    }

    /** The summary was saved. */
    @Override
    public void showResult(BaseBean baseBean) {
        // Answer to the inquiry or plan summary update; onSaved reports success or failure.
        onSaved(baseBean);
    }

    /** The consultation was ended with its content. */
    @Override
    public void showSummary(BaseBean baseBean) {
        hideLoading();
        // Success also posts 9011 before onSaved posts 9009, so listeners learn the consultation
        // ended before the screen closes.
        if (baseBean.getCode() == ApiCodes.SUCCESS_CODE) {
            EventBus.getDefault().post(new TagHolder(9011));
        }
        onSaved(baseBean);
    }

    /** The plan content was created. */
    @Override
    public void showSaveResult(BaseBean baseBean) {
        onSaved(baseBean);
    }

    private void onSaved(BaseBean baseBean) {
        // Success shows the status and posts 9009, which this activity's own onAnythingEvent
        // receives to finish it; otherwise the server message is shown, or a generic failure if
        // that is null or empty.
        if (baseBean.getCode() == ApiCodes.SUCCESS_CODE) {
            progressHud.showSuccessWithStatus(getString(R.string.save_modification_success));
            EventBus.getDefault().post(new TagHolder(9009));
        } else if (baseBean.getMsg() != null && !baseBean.getMsg().isEmpty()) {
            progressHud.showFailure(baseBean.getMsg());
        } else {
            progressHud.showFailure(getString(R.string.save_modification_failed));
        }
    }

    @Override
    public void showLoading(String message) {
        // Shows the HUD without a mask before the base class's own loading step.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(message);
    }

    @Override
    public void showSuccess(String message) {
        // Used for validation prompts as well as results; a null or empty message shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        // Both network callbacks ignore their argument and show the same check-connection toast.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
    }

    @Override
    public void showFailure(String urlPath) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it EventBus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
