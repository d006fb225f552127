/*
 * Runs the third step of a certification form. It loads any saved certificate photo and numbers
 * for the current user, lets the user pick a work-permit image, checks the ID card field, and
 * posts the step through the injected presenter. A submit takes one of two paths. With a newly
 * picked image, the image is compressed and uploaded as Base64 on io threads, and the returned id
 * is sent with the form. Otherwise the saved photo id, if there is one, is sent directly. The
 * presenter reports back through the CertificationView callbacks, mainly showCertificationInfo and
 * showResult, and the fields certificationInfo, selectedImages, certificatePhotoIds and actionTag
 * carry state from those callbacks into the next submit.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseFragment;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.IdCardUtil;
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.presenter.CertificationPresenter;
import com.solveno.doctor.ui.main.view.CertificationView;
import com.solveno.progress.SVProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitCertificationFragment extends BaseFragment implements CertificationView {

    Unbinder unbinder;
    @Inject
    CertificationPresenter presenter;
    @BindView(R.id.submit_certification_work_permit_image_view)
    ImageView mWorkPermitIV;
    @BindView(R.id.submit_certification_job_card_coding_edit_view)
    EditText mJobCardCodingEV;
    @BindView(R.id.submit_certification_qualification_code_edit_view)
    EditText mQualificationCodeEV;
    @BindView(R.id.submit_certification_id_card_edit_view)
    EditText mIdCardNumberEV;
    @BindView(R.id.submit_certification_pre_step_button)
    Button mPreStep;
    @BindView(R.id.submit_certification_submit_certification_button)
    Button mSubmitCertification;

    /**
     * Set only by showCertificationInfo, and only when the loaded record has a non-empty
     * certificate photo id. While it is null and no image is picked, submit runs the full
     * validateInputs check.
     */
    private CertificationInfoBean certificationInfo;
    /**
     * Handle of the per-image pipeline started in submitCertification. It is cancelled by
     * stopUploads, and by onDestroy while the HUD is showing.
     */
    Subscription subscription;
    /**
     * Handle of the pending Base64 upload request. It is written from uploadImage and cancelled in
     * onDestroy.
     */
    private volatile Subscription uploadSubscription;
    private boolean userVisible = Boolean.FALSE;
    /**
     * Images from the last picker result. A non-empty list makes submit upload a new image instead
     * of reusing the saved photo id.
     */
    private ArrayList<ImageFile> selectedImages = new ArrayList<>();

    /**
     * Sent as certificatePhoto. It is cleared at the start of each submit, then filled with either
     * the saved id or the id returned by the upload.
     */
    StringBuffer certificatePhotoIds = new StringBuffer();
    /**
     * Sent with every apply request. It is empty until the user confirms the -3 dialog, after
     * which it stays "YES" for later submits from this fragment.
     */
    String actionTag = "";

    public SubmitCertificationFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_submit_certification,
                container, false);

        // Injection must come before initView, which calls the presenter.
        getAppComponent().plus(new CertificationComponent(this))
                .inject(this);

        // Binding must happen before initView and initData, which use the bound views. The event
        // bus registration that follows is undone in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        // register event bus 事件总线
        EventBus.getDefault()
                .register(this);

        initView();

        initData();

        return rootView;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        // Loads saved step-3 data only for a logged-in user with a non-empty id. Otherwise every
        // field starts empty and the image keeps its layout default.
        if(isHxLoggedIn() && !getUserId().isEmpty()) {
            presenter.loadCertificationInfo(getUserId(), "3");
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void initData() {
        // All three views share this fragment as listener, and onClick dispatches on the view id.
        mWorkPermitIV.setOnClickListener(this);
        mPreStep.setOnClickListener(this);
        mSubmitCertification.setOnClickListener(this);
    }

    @Override
    public void showLoading(String message) {
        // Shows the HUD with mask type None before the base loading handling. hideLoading
        // dismisses it the same way before its own base call.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        // Logs the position of each TagHolder posted on the bus, on the posting thread.
        Logger.debug("------------EVENT--------" + holder.getPosition());
        switch (holder.getPosition()) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_certification_work_permit_image_view:
                pickImage();
                break;
            case R.id.submit_certification_pre_step_button:
                ((CertificationActivity) getActivity()).setStep(1);
                break;
            case R.id.submit_certification_submit_certification_button:
                // A freshly picked image, or a saved photo id, is enough on its own, and then the
                // ID card is checked only if one was typed. With neither, validateInputs also
                // requires an ID card plus a job card or qualification code.
                if (selectedImages.size() > 0) {
                    checkIdCardAndSubmit();
                    return;
                }
                if (certificationInfo != null && certificationInfo.getCertificatePhoto() != null && !certificationInfo.getCertificatePhoto().isEmpty()) {
                    checkIdCardAndSubmit();
                } else {
                    try {
                        validateInputs();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // The parse failure's message is shown as a toast.
                        showSuccess(e.getMessage());
                    }
                }
                break;
        }
    }

    private void validateInputs() throws ParseException {
        String jobCard = mJobCardCodingEV.getText().toString().trim();
        String qualificationCode = mQualificationCodeEV.getText().toString().trim();
        String idCard = mIdCardNumberEV.getText().toString().trim();
        // Example: with job card and qualification code empty and ID card "x", the first branch is
        // skipped and the second prompts for a job card or qualification code. With job card "A1"
        // and an empty ID card, the last branch asks for the ID number.
        if (TextUtils.isEmpty(jobCard) && TextUtils.isEmpty(qualificationCode) && TextUtils.isEmpty(idCard)) {
            showSuccess(context.getResources().getString(R.string.select_certification_picture_hint));
        } else if (TextUtils.isEmpty(jobCard) && TextUtils.isEmpty(qualificationCode)) {
            showSuccess(context.getResources().getString(R.string.job_card_coding_and_qualification_code_hint));
        } else if (!TextUtils.isEmpty(idCard)) {
            // An empty result from checkIdCard counts as valid, and only then is the form
            // submitted. Any other text is shown as the error, with the cursor placed at the end
            // of the field.
            String errorMessage = IdCardUtil.checkIdCard(idCard);
            if (errorMessage.isEmpty()) {
                submitCertification();
            } else {
                showSuccess(errorMessage);
                mIdCardNumberEV.requestFocus();
                moveCursorToEnd(mIdCardNumberEV);
            }
        } else {
            showSuccess(context.getResources().getString(R.string.id_card_number_hint));
            mIdCardNumberEV.requestFocus();
        }
    }

    /**
     * Looser check used when a photo is present. An empty ID card is submitted as is, and a typed
     * one must pass IdCardUtil.
     */
    private void checkIdCardAndSubmit() {
        String idCard = mIdCardNumberEV.getText()
                .toString()
                .trim();
        if (!TextUtils.isEmpty(idCard)) {
            try {
                String errorMessage = IdCardUtil.checkIdCard(idCard);
                if (errorMessage.isEmpty()) {
                    submitCertification();
                } else {
                    showSuccess(errorMessage);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showSuccess(e.getMessage());
            }
        } else {
            submitCertification();
        }
    }

    final void submitCertification() {
        // Cleared first so that ids from an earlier submit do not carry over.
        certificatePhotoIds.setLength(0);
        String jobCard = mJobCardCodingEV.getText().toString().trim();
        String qualificationCode = mQualificationCodeEV.getText().toString().trim();
        String idCard = mIdCardNumberEV.getText().toString().trim();
        // Without a network nothing is sent, and showFailure toasts the check-network text
        // whatever string it is given.
        if (NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            showLoading(getString(R.string.uploading));
            // Picked images take priority over a saved photo. Each one is emitted on an io thread
            // to an action built from this fragment and the three trimmed field values.
            if (!selectedImages.isEmpty()) {
                // compress each picked image, upload it as Base64, then submit with the returned id
                subscription = Observable.from(selectedImages)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(SubmitCertificationUploadAction.create(this, jobCard, qualificationCode, idCard));
            } else {
                certificatePhotoIds.setLength(0);
                // Reuses the saved photo id when present. Otherwise certificatePhoto is sent as an
                // empty string.
                if (certificationInfo != null && certificationInfo.getCertificatePhoto() != null && !certificationInfo.getCertificatePhoto().isEmpty()) {
                    certificatePhotoIds.append(certificationInfo.getCertificatePhoto());
                }
                // Same keys as in onImageUploaded. The stepNum "3" matches the step loaded in
                // initView.
                Map<String, Object> postParams = new HashMap<>();
                postParams.put("stepNum", "3");
                postParams.put("sign", "SIGN_PLACEHOLDER");
                postParams.put("mobile", getMemberEmergMobile());
                postParams.put("certificatePhoto", certificatePhotoIds.toString());
                postParams.put("operationNum", jobCard);
                postParams.put("qualificationNum", qualificationCode);
                postParams.put("idCard", idCard);
                postParams.put("actionTag", actionTag);
                presenter.updateApply(postParams);
            }
        } else {
            showFailure("/file/info/uploadBase64.do");
        }
    }

    @Override
    public void showCertificationInfo(CertificationInfoBean certificationInfo) {
        // Only a record with a photo id fills the form. A record without one leaves
        // certificationInfo and the text fields as they were and shows the add-image drawable.
        if (certificationInfo != null && certificationInfo.getCertificatePhoto() != null && !certificationInfo.getCertificatePhoto().isEmpty()) {
            this.certificationInfo = certificationInfo;
            mWorkPermitIV.setBackgroundResource(R.mipmap.example_doctor_submit_certification_bg);
            // The photo is fetched by id from file/info/out.do under the API base URL. Glide is
            // bound to the application instance rather than to this fragment.
            Glide.with(DaggerApplication.getInstance())
                    .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + certificationInfo.getCertificatePhoto())
                    .crossFade()
                    .into(mWorkPermitIV);
            // Null fields are shown as empty text.
            mJobCardCodingEV.setText(certificationInfo.getOperationNum() != null ? certificationInfo.getOperationNum() : "");
            mQualificationCodeEV.setText(certificationInfo.getQualificationNum() != null ? certificationInfo.getQualificationNum() : "");
            mIdCardNumberEV.setText(certificationInfo.getIdCard() != null ? certificationInfo.getIdCard() : "");
            moveCursorToEnd(mJobCardCodingEV);
        } else {
            mWorkPermitIV.setBackground(null);
            Glide.with(DaggerApplication.getInstance())
                    .load(R.mipmap.example_doctor_submit_certification_add)
                    .crossFade()
                    .into(mWorkPermitIV);
        }
    }

    @Override
    public void showLocations(ArrayList<LocationBean> list, String provinceName) {

    }

    @Override
    public void showResult(BaseBean baseBean) {
        // SUCCESS finishes this activity and every other one on the stack. Code -3 asks for
        // confirmation and leaves the HUD up. Any other code hides the HUD and toasts the server
        // message.
        if (baseBean.getCode() == ApiCodes.SUCCESS) {
            progressHud.showSuccessWithStatus(getString(R.string.submit_success));
            getActivity().finish();
            // finish() only schedules the close, so getActivity() still returns the host here, and
            // finishAllExcept keeps that host.
            ActivityStack.getInstance().finishAllExcept(getActivity());
        } else if (baseBean.getCode() == -3) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(baseBean.getMsg());
            builder.setPositiveButton(getString(R.string.hj_confirm),
                    SubmitCertificationDialogClickListener.create(this));
            builder.setNegativeButton(getString(R.string.hj_cancel),
                    SubmitCertificationDialogCancelListener.getInstance());
            builder.create()
                    .show();
        } else {
            hideLoading();
            showSuccess(baseBean.getMsg());
        }
    }

    /** Compresses one picked image, uploads it as Base64, then submits with the returned id. */
    void uploadImage(String jobCard, String qualificationCode, String idCard, ImageFile imageFile) {
        // Stays null if compression or reading throws an IOException, and then no request is sent.
        byte[] bytes = null;
        try {
            File compressedFile = ImageUtils.saveToFile(ImageUtils.compressImage(imageFile.getPath()));
            FileInputStream stream = new FileInputStream(compressedFile);
            bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            // Only the compressed temp copy is deleted once its bytes are in memory.
            if (compressedFile.exists()) {
                compressedFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bytes != null && bytes.length != 0) {
            String imageBase64 = String.valueOf(encodeBase64(bytes));
            // The upload is tagged "checkUpPic" and "doctor". It passes the path text after its
            // last "/" as the name and "image/" plus the text after its last "." as the type.
            // Results are delivered on the main thread.
            uploadSubscription = presenter.uploadImageBase64(imageBase64, "checkUpPic",
                    substringAfterLast(imageFile.getPath(), "/"),
                    "image/" + substringAfterLast(imageFile.getPath(), "."),
                    getUserId(), "doctor")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubmitCertificationUploadResultAction.create(this, jobCard, qualificationCode, idCard, imageFile),
                            SubmitCertificationErrorAction.create(this));
        }
    }

    /**
     * Receives the upload result. On success the returned id is appended and the step is posted
     * with the same keys as the no-upload path.
     */
    void onImageUploaded(String jobCard, String qualificationCode, String idCard, ImageFile imageFile, BaseBean baseBean) {
        if (baseBean.getCode() == ApiCodes.SUCCESS) {
            // The payload is cast to ImgBase64Bean to read the new file id.
            certificatePhotoIds.append(((ImgBase64Bean) baseBean.getData()).getId());
            Map<String, Object> postParams = new HashMap<>();
            postParams.put("stepNum", "3");
            postParams.put("sign", "SIGN_PLACEHOLDER");
            postParams.put("mobile", getMemberEmergMobile());
            postParams.put("certificatePhoto", certificatePhotoIds.toString());
            postParams.put("operationNum", jobCard);
            postParams.put("qualificationNum", qualificationCode);
            postParams.put("idCard", idCard);
            postParams.put("actionTag", actionTag);
            presenter.updateApply(postParams);
        } else {
            // The failure message names the file between curly quotes.
            getActivity().runOnUiThread(SubmitCertificationFileRunnable.create(this, imageFile));
        }
    }

    void showUploadFailure(ImageFile imageFile) {
        // Example: for a file named scan.jpg the toast reads an opening quote, a space, scan.jpg,
        // a space, a closing quote, then the failure text.
        progressHud.showFailure("\u201c " + imageFile.getName()
                + " \u201d" + getString(R.string.picture_upload_failure));
    }

    void onUploadError(Throwable throwable) {
        // Error handling is posted to the UI thread through a runnable built from this fragment
        // and the throwable.
        getActivity().runOnUiThread(SubmitCertificationErrorRunnable.create(this, throwable));
    }

    /**
     * Cancels the image pipeline if it is still running, hides the HUD and passes the error to the
     * base handleError.
     */
    void stopUploads(Throwable throwable) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        hideLoading();
        handleError(throwable);
    }

    /**
     * 获得证件照
     */
    private void pickImage() {
        try {
            // Storage and camera permissions are requested together, and the action receives one
            // flag that is true only when all three are granted.
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubmitCertificationBooleanAction.create(this));
        } catch (IllegalStateException e) {
            // If the request throws IllegalStateException, the trace is printed and the picker
            // does not open.
            e.printStackTrace();
        }
    }

    void onPermissionResult(Boolean granted) {
        // A denial does nothing and shows no message.
        if (granted) {
            Intent intent = new Intent(context, ImagePickActivity.class);
            intent.putExtra("IsNeedCamera", true);
            intent.putExtra("MaxNumber", 1);
            // Request code 256 is matched in onActivityResult. MaxNumber 1 asks the picker for at
            // most one image.
            startActivityForResult(intent, 256);
        }
    }

    /**
     * Handles confirming the -3 dialog. It sets actionTag to "YES", which then stays for later
     * submits, and runs the whole submit again.
     */
    void onConfirmResubmit(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionTag = "YES";
        submitCertification();
    }

    /**
     * Closes the dialog with no other effect.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSuccess(String success) {
        // Null or empty messages show no toast. The request-error callbacks below route their text
        // through here.
        if (success != null && !success.isEmpty()) {
            ToastUtils.getInstance(context).show(success);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String phoneNumber, String password, Boolean isSaveInfo) {
        // Only the password parameter is shown, used as the message text.
        showSuccess(password);
    }

    @Override
    public void showFailure(String failure) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String sn, String content) {
        showSuccess(content);
    }

    @Override
    public void showDepartments(ArrayList<DepartmentsBean> list) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userVisible always ends up equal to the latest hint.
        if (isVisibleToUser) {
            userVisible = true;
        } else {
            if (userVisible) {
                userVisible = false;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 256:
                // A cancelled pick, or a result without data, leaves the previous selection in
                // place.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<ImageFile> tempSelectedImages =
                            data.getParcelableArrayListExtra("ResultPickImage");
                    if (tempSelectedImages != null) {
                        // Replaces any earlier selection instead of adding to it. Only the first
                        // image is previewed.
                        selectedImages.clear();
                        selectedImages.addAll(tempSelectedImages);
                        if (selectedImages.size() > 0) {
                            mWorkPermitIV.setBackgroundResource(R.mipmap.example_doctor_submit_certification_bg);
                            Glide.with(context)
                                    .load(selectedImages.get(0)
                                            .getPath())
                                    .crossFade()
                                    .into(mWorkPermitIV);
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The image pipeline is cancelled only while the HUD is showing, meaning a submit is in
        // progress; a pending upload request is always cancelled.
        if (progressHud.isShowing()) {
            progressHud.dismiss();
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        // unregister event bus 注销事件总线
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

}
