/*
 * Runs the avatar step of a certification flow hosted by CertificationActivity. It shows any photo
 * the server already holds, lets the user pick one image, uploads it as base64 and submits the
 * returned id with the application. onCreateView injects the presenter, binds the views, registers
 * with EventBus and asks the presenter for existing certification info, which the view callback
 * showCertificationInfo renders. A throttled next-step tap does one of three things: it uploads
 * selectedImages off the main thread, moves to step 2 when a server photo exists, or shows a hint.
 * Each accepted upload adds its id to photoIds and calls presenter.updateApply, whose outcome
 * showResult renders.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.presenter.CertificationPresenter;
import com.solveno.doctor.ui.main.view.CertificationView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 认证上传头像
 */
public class UploadAvatarFragment extends BaseFragment implements CertificationView{

    /**
     * Injected in onCreateView. It must be set before initView runs, because initView may call it
     * straight away.
     */
    @Inject
    CertificationPresenter presenter;

    @BindView(R.id.upload_avatar_image_view)
    ImageView mUploadAvatarIV;
    @BindView(R.id.certification_upload_avatar_demand_hint)
    TextView mDemand;
    @BindView(R.id.upload_avatar_pre_step_button)
    Button mPerStep;
    @BindView(R.id.upload_avatar_next_step_button)
    Button mNextStep;

    Unbinder unbinder;
    /**
     * Set only by showCertificationInfo, and only when the server already has a non-empty photo.
     * onNextStep relies on it to skip uploading.
     */
    CertificationInfoBean certificationInfo;
    /**
     * Holds the stream started by uploadImages, so stopUploads and onDestroy can cancel it.
     */
    Subscription uploadSubscription;


    private boolean userVisible = false;

    /**
     * Images returned by the picker in onActivityResult. Each pick replaces the list, and
     * uploadImages sends whatever it holds.
     */
    ArrayList<ImageFile> selectedImages = new ArrayList<>();

    /**
     * Ids of uploaded images, appended without a separator. It is reset at the start of each
     * uploadImages run and stored as the member photo id once the submit succeeds.
     */
    StringBuffer photoIds = new StringBuffer();

    /**
     * Sent as "actionTag" with every submit. It stays empty until the user confirms the dialog
     * shown for code -3, and is "YES" from then on.
     */
    String actionTag = "";
    public UploadAvatarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_upload_avatar, container, false);
        // Injection comes before initView, because initView may call the presenter.
        getAppComponent().plus(new CertificationComponent(this)).inject(this);
        // Binding must precede initView and initData, which both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Override
    protected void initView() {
        showDemandHint();
        if(isHxLoggedIn() && !getUserId().isEmpty()){
            presenter.loadCertificationInfo(getUserId(),"2");
        }
    }

    private void showDemandHint() {
        String demands = getString(R.string.certification_upload_avatar_demand_hint);
        SpannableString spannableString = new SpannableString(demands);
        // Colours the characters at indices 6 through 13 of the hint, since the end index 14 is
        // exclusive. The string resource must be at least 14 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4B232")),6,14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDemand.setText(spannableString);
    }

    @Override
    protected void initData() {
        mUploadAvatarIV.setOnClickListener(this);
        mPerStep.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        // RxView.clicks installs its own click listener on mNextStep, replacing the one set above.
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap yields one event.
        RxView.clicks(mNextStep).throttleFirst(2, TimeUnit.SECONDS).subscribe(UploadAvatarVoidAction.create(this));
    }

    /**
     * Newly picked images take priority and are uploaded. With none picked, a photo already on the
     * server lets the user go straight to step 2. With neither, the upload_avatar_hint text is
     * toasted.
     */
    void onNextStep(Void aVoid) {
        if (selectedImages.size() > 0) {
            uploadImages();
        } else if (certificationInfo != null && certificationInfo.getPhoto() != null
                && !certificationInfo.getPhoto().isEmpty()) {
            ((CertificationActivity) getActivity()).setStep(2);
        } else {
            showSuccess(getResources().getString(R.string.upload_avatar_hint));
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder h) {
        // EventBus throws when registering an object that has no @Subscribe method, so this
        // handler lets the register call in onCreateView succeed. The position it reads is
        // discarded.
        h.getPosition();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.upload_avatar_image_view:
                // The picker opens only from onPermissionResult, after storage and camera
                // permissions are answered.
                requestStoragePermission();
                break;
            // Casts the host to CertificationActivity. Any other host makes this throw
            // ClassCastException.
            case R.id.upload_avatar_pre_step_button:
                ((CertificationActivity) getActivity()).setStep(0);
                break;
            case R.id.upload_avatar_next_step_button:
                break;
        }
    }

    /***
     * 上传图片
     */
    final void uploadImages(){
        // Cleared first, so ids from an earlier run, such as before a -3 resubmission, are not
        // sent again.
        photoIds.setLength(0);
        if(NetworkUtils.isNetworkAvailable(DaggerApplication.getInstance())) {
            showLoading(getString(R.string.uploading));
            // Observable.from emits each selected image in turn. Subscription, delivery and
            // unsubscription all use the IO scheduler, so the subscriber's work runs off the main
            // thread.
            uploadSubscription = Observable.from(selectedImages).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).subscribe(UploadAvatarImageFileAction.create(this));
        }else {
            // Without a network no upload starts. showFailure ignores its argument and shows the
            // check-network toast.
            showFailure("/file/info/uploadBase64.do");

        }

    }

    /**
     * Compresses the image into a temporary file, reads it into an array sized by available(),
     * then deletes the file. An IOException is printed and leaves bytes null. A null or empty
     * array means nothing is sent for this image.
     */
    void uploadImage(ImageFile imageFile) {
        byte[] bytes = null;
        try {
            File compressedFile = ImageUtils.saveToFile(ImageUtils.compressImage(imageFile.getPath()));
            FileInputStream inputStream = new FileInputStream(compressedFile);
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            if (compressedFile.exists()) {
                compressedFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bytes != null && bytes.length != 0) {
            String base64 = String.valueOf(encodeBase64(bytes));
            // The file name and the "image/" type are taken from the path by substringAfterLast,
            // split on "/" and on "." respectively. The presenter's reply is observed on the main
            // thread.
            presenter.uploadImageBase64(base64, "checkUpPic", substringAfterLast(imageFile.getPath(), "/"),
                    "image/" + substringAfterLast(imageFile.getPath(), "."), getUserId(), "doctor")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UploadAvatarBaseBeanAction.create(this, imageFile), UploadAvatarErrorAction.create(this));
        }
    }

    /**
     * On the success code, the returned id is appended and the application is submitted with
     * stepNum "2", getMemberEmergMobile(), all ids gathered so far and the current actionTag. Any
     * other code posts a runnable built for this image to the UI thread.
     */
    void onImageUploaded(ImageFile imageFile, BaseBean baseBean) {
        if (baseBean.getCode() == ApiCodes.successCode) {
            // Casts the payload to ImgBase64Bean, so a successful reply must carry that type.
            photoIds.append(((ImgBase64Bean) baseBean.getData()).getId());
            Map<String, Object> params = new HashMap<>();
            params.put("stepNum", "2");
            params.put("sign", "YOUR_SIGN_KEY");
            params.put("mobile", getMemberEmergMobile());
            params.put("photo", photoIds.toString());
            params.put("actionTag", actionTag);
            presenter.updateApply(params);
        } else {
            getActivity().runOnUiThread(UploadAvatarImageRunnable.create(this, imageFile));
        }
    }

    /**
     * Shows the image's name between quotation marks, followed by the picture_upload_failure text,
     * on the progress HUD.
     */
    void showUploadFailure(ImageFile imageFile) {
        progressHud.showFailure("\u201c " + imageFile.getName()
                + " \u201d" + getString(R.string.picture_upload_failure));
    }

    /**
     * Hands the error to the UI thread. getActivity() must still be non-null, which means the
     * fragment must still be attached.
     */
    void onUploadError(Throwable throwable) {
        getActivity().runOnUiThread(UploadAvatarErrorRunnable.create(this, throwable));
    }

    /**
     * Cancels the rest of the current upload run if it is still active, hides the loading HUD and
     * passes the error on to handleError.
     */
    void stopUploads(Throwable throwable) {
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        hideLoading();
        handleError(throwable);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void showCertificationInfo(CertificationInfoBean certificationInfoBean) {
        // A stored photo id is loaded from the base URL plus "file/info/out.do?id=" and the id.
        // User type "3" gets the doctor default as placeholder and error image, while other types
        // get only the service default on error. Without a stored photo, example avatar images
        // fill the background and foreground, and certificationInfo stays unset.
        if(certificationInfoBean != null &&  certificationInfoBean.getPhoto() != null && !certificationInfoBean.getPhoto().isEmpty()){
            certificationInfo = certificationInfoBean;
            mUploadAvatarIV.setBackground(null);
            if(getUserType().equals("3")) {
                Glide.with(DaggerApplication.getInstance()).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + certificationInfoBean.getPhoto())
                        .placeholder(R.mipmap.default_doctor_avatar)
                        .error(R.mipmap.default_doctor_avatar)
                        .crossFade()
                        .into(mUploadAvatarIV);
            }else {
                Glide.with(DaggerApplication.getInstance()).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + certificationInfoBean.getPhoto())
                        .error(R.mipmap.default_service_avatar)
                        .crossFade()
                        .into(mUploadAvatarIV);
            }
        } else {
            mUploadAvatarIV.setBackgroundResource(R.mipmap.example_doctor_avatar_outside_icon);
            Glide.with(DaggerApplication.getInstance()).load(R.mipmap.example_doctor_avatar_inside_icon)
                    .crossFade()
                    .into(mUploadAvatarIV);
        }
    }

    @Override
    public void showLocations(ArrayList<LocationBean> locationBeans, String locationType) {

    }

    @Override
    public void showResult(BaseBean baseBean) {
        // Success shows the submit text on the HUD, saves photoIds as the member photo id and
        // moves the host to step 2. Code -3 opens a confirmation dialog. Any other code hides
        // loading and toasts the server message.
        if(baseBean.getCode() == ApiCodes.successCode){
            progressHud.showSuccessWithStatus(getString(R.string.submit_success));
            setMemberPhotoId(photoIds.toString());
            ((CertificationActivity) getActivity()).setStep(2);
        }else if(baseBean.getCode() == -3){
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(baseBean.getMsg());
            builder.setPositiveButton(getString(R.string.hj_confirm), UploadAvatarDialogClickListener.create(this));
            builder.setNegativeButton(getString(R.string.hj_cancel),
                    UploadAvatarDismissClickListener.getInstance());
            CustomDialog dialog = builder.create();
            dialog.show();
        }else{
            hideLoading();
            showSuccess(baseBean.getMsg());
        }
    }

    /**
     * Dismisses the dialog, then reruns the whole upload with actionTag "YES", so the next
     * updateApply carries that tag.
     */
    void onConfirmResubmit(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        actionTag = "YES";
        uploadImages();
    }

    static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void requestStoragePermission() {
        // Requests read and write external storage and the camera together, with the answer
        // delivered on the main thread. An IllegalStateException is caught and printed, and the
        // tap then has no effect.
        try {
            //一次申请多个权限：
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UploadAvatarBooleanAction.create(this));
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

    /**
     * A refusal does nothing. A grant opens the picker with camera support and a limit of one
     * image, and the result returns to onActivityResult under request code 256.
     */
    void onPermissionResult(Boolean granted) {
        if (granted) {
            Intent intent = new Intent(context, ImagePickActivity.class);
            intent.putExtra("IsNeedCamera", true);
            intent.putExtra("MaxNumber", 1);
            startActivityForResult(intent, 256);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 256:
                // Requires RESULT_OK, non-null data and a non-null "ResultPickImage" list.
                // Otherwise the previous selection is kept.
                if(resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getParcelableArrayListExtra("ResultPickImage") != null) {
                        ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                        // The new list replaces the old selection rather than adding to it. The
                        // first image is then previewed in place of the example avatar.
                        selectedImages.clear();
                        selectedImages.addAll(list);
                        if (selectedImages.size() > 0) {
                            mUploadAvatarIV.setBackground(null);
                            Glide.with(DaggerApplication.getInstance()).load(selectedImages.get(0).getPath()).crossFade().into(mUploadAvatarIV);
                        }
                    }
                }
                break;
        }
        // super runs for every request code, including 256.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSuccess(String message) {
        // Null or empty messages are skipped, so callers can pass server text without checking it.
        if(message != null && !message.isEmpty())
            ToastUtils.getInstance(context).show(message);
    }

    @Override
    public void showNetworkUnavailable(Boolean active) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String userName, String id, Boolean isRegister) {
        // Both showRequestError overloads toast their second argument through showSuccess.
        showSuccess(id);
    }

    @Override
    public void showFailure(String message) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String current, String cache) {
        showSuccess(cache);
    }

    @Override
    public void showDepartments(ArrayList<DepartmentsBean> departmentsBeen) {

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Either branch leaves userVisible equal to isVisibleToUser before the base class is told.
        if(isVisibleToUser) {
            userVisible = true;
        } else {
            if(userVisible){
                userVisible = false;
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // The upload is cancelled only while the HUD is showing. The EventBus registration made in
        // onCreateView is released in every case.
        if(progressHud.isShowing()){
            progressHud.dismiss();
            if(uploadSubscription != null && !uploadSubscription.isUnsubscribed())
                uploadSubscription.unsubscribe();
        }
        // 如果要取消注册的话,这一步是必不可少的,否则会出现内存泄露
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
