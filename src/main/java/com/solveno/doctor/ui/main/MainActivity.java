/*
 * The header comes from the single stored MemberBean, and onResume refreshes the unread badge and
 * the certification state through UserPresenter. Server answers come back either through the
 * MainView methods or through the MainActivity* action classes into the package-private handlers
 * here. Changing the avatar follows one chain: action sheet, permissions, image picker,
 * onActivityResult, a background upload, onImageUploaded, updatePhoto and showStatus.
 * uploadedPhotoId carries the new id between the last steps. The activity listens on EventBus from
 * onCreate to onDestroy, where it also releases the view bindings.
 */
package com.solveno.doctor.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.data.http.bean.ImgBase64Bean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.MessageBaseBean;
import com.solveno.doctor.common.data.http.bean.PhoneBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.ImageUtils;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.util.NetworkUtils;
import com.solveno.doctor.common.widget.dialog.ActionSheetDialog;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.invite.InviteActivity;
import com.solveno.doctor.ui.main.adapter.MainFragmentAdapter;
import com.solveno.doctor.ui.main.di.MainModule;
import com.solveno.doctor.ui.main.presenter.UserPresenter;
import com.solveno.doctor.ui.main.view.MainView;
import com.solveno.doctor.ui.message_center.MessageManagerActivity;
import com.solveno.doctor.ui.my_income.MyIncomeActivity;
import com.solveno.doctor.ui.personal_information.PersonalInformationActivity;
import com.solveno.doctor.ui.settings.SettingsActivity;
import com.solveno.doctor.ui.update.UpdatePresenter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The doctor's main screen: the header (avatar, name, job, hospital, certification status,
 * customer service, the message centre with its unread count), the drawer, and the three lists
 * (awaiting treatment, inquiry records, awaiting a plan) in a pager under the tabs. The
 * MainActivity* classes beside it are its callbacks.
 */
public class MainActivity extends BaseActivity implements MainView {

    /** Request code of the image picker that changes the avatar. */
    static final int PICK_AVATAR = 257;

    /** Set while a second back press within two seconds leaves the app. */
    static boolean exitArmed = false;

    /**
     * Injected in onCreate through MainModule before initView and initData, which both depend on
     * it.
     */
    UserPresenter presenter;

    ImageView mMenu;
    CircleImageView mAvatarIV;
    TextView mDoctorNameTV;
    TextView mJobTV;
    TextView mCertificationStatus;
    TextView mHospitalNameTV;
    TextView mCustomerServiceTV;
    TextView mMessageCenterTV;
    TextView mMessageBellNumber;
    Toolbar mToolbar;
    CommonTabLayout mTabLayout;
    ViewPager mViewPager;
    DrawerLayout mDrawerLayout;
    CircleImageView mNavAvatarIV;
    TextView mNavDoctorNameTV;
    TextView mNavCertificationStatusTV;
    TextView mNavPersonalInformationTV;
    TextView mNavMyIncomeTV;
    TextView mNavSettingsTV;
    TextView mNavInviteTV;
    TextView mNavCustomerServiceTV;
    ImageView userGuideIV;
    LinearLayout userGuideLL;

    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Built once in initView; entry 0 is a TabEntity whose title the treatment count rewrites.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Written by onPhoneLoaded and read later by onPositiveClick when the dial button is pressed.
     */
    private String servicePhone;
    /**
     * Set when the image upload succeeds and read by showStatus after updatePhoto answers, so only
     * one avatar change should be in flight at a time.
     */
    private String uploadedPhotoId;
    /**
     * Per instance, so the certification prompt appears at most once for each MainActivity,
     * however often onResume runs.
     */
    private boolean certificationPrompted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the view fields that initView and initData use right after, so it has to come
        // first.
        unbinder = ButterKnife.bind(this);
        getAppComponent().plus(new MainModule(this)).inject(this);
        // Registered here and unregistered in onDestroy; onAnythingEvent receives tags only during
        // that span.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // The update check runs on a fresh start only, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            new UpdatePresenter(this, null).check();
        }
    }

    @Override
    protected void initView() {
        showMember();
        List<Fragment> fragments = new ArrayList<>();
        TreatmentFragment treatmentFragment = new TreatmentFragment();
        fragments.add(treatmentFragment);
        fragments.add(new InquiryRecordFragment());
        fragments.add(new WaitingCreatePlanFragment());
        String[] titles = {getString(R.string.main_tab_wait_treatment), getString(R.string.main_tab_inquiry_record),
                getString(R.string.main_tab_waiting_create_plan)};
        // A limit equal to the page count keeps all three fragments alive, so the treatment
        // fragment keeps reporting counts while another tab is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        for (String title : titles) {
            tabs.add(new TabEntity(title));
        }
        mTabLayout.setTabData(tabs);
        // This listener and the page listener below keep tabs and pager in step in both
        // directions.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
        // The awaiting-treatment count goes on its tab.
        treatmentFragment.setOnChatNumberCallBackListener(number -> {
            ((TabEntity) tabs.get(0)).title = titles[0] + (number > 0 ? "(" + number + ")" : "");
            // setTabData is called again to redraw the changed title; a count of 3 shows the first
            // title plus "(3)", and 0 restores the plain title.
            mTabLayout.setTabData(tabs);
        });
        // Runs last, after the tabs are set up.
        showUserGuide();
    }

    @Override
    protected void initData() {
        mMenu.setOnClickListener(this);
        mAvatarIV.setOnClickListener(this);
        mNavAvatarIV.setOnClickListener(this);
        mCertificationStatus.setOnClickListener(this);
        mNavCertificationStatusTV.setOnClickListener(this);
        mCustomerServiceTV.setOnClickListener(this);
        mNavCustomerServiceTV.setOnClickListener(this);
        mMessageCenterTV.setOnClickListener(this);
        mNavPersonalInformationTV.setOnClickListener(this);
        mNavMyIncomeTV.setOnClickListener(this);
        mNavSettingsTV.setOnClickListener(this);
        mNavInviteTV.setOnClickListener(this);
        // Taps on the guide overlay go through MainActivityRefreshAction.
        RxView.clicks(userGuideLL).subscribe(MainActivityRefreshAction.create(this));
        String mobile = getMemberEmergMobile();
        if (!mobile.isEmpty()) {
            // The alias is added only when the member's emergency mobile is non-empty; the result
            // is only logged.
            PushAgent.getInstance(context).addAlias(mobile, "TYPE_TEST", MainActivityMessageCallback.getInstance());
        }
        // System messages are fetched once per creation, only with a chat login and a user id; the
        // fetch runs on the io scheduler and the result is handled on the main thread.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            presenter.getSystemMessages(getCurrentUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showNewestSystemMessage, MainActivityAlertErrorAction.create(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge and the certification state follow
        // changes made elsewhere.
        loadUnreadAndCertification();
    }

    /** The unread count and the certification state, on resume and on a push for the main screen. */
    private void loadUnreadAndCertification() {
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            // Count fetched on io and delivered on the main thread to onResponse, or to onError on
            // failure.
            presenter.getNotReadMsgNum(getCurrentUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainActivityResponseAction.create(this), MainActivityErrorAction.create(this));
            // Sent with the stored user type, which is empty when no UserBean is stored.
            presenter.getCertificationApply(getCurrentUserId(), getUserType());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_app_bar_menu_image_view:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.main_app_bar_avatar_image_view:
            case R.id.main_nav_header_avatar_image_view:
                // Both items share one listener type; onSheetItemClick tells camera from album by
                // the item number.
                new ActionSheetDialog(context).build()
                        .setTitle(getString(R.string.main_change_avatar))
                        .addItem(getString(R.string.main_take_photo), ActionSheetDialog.SheetItemColor.Blue, MainActivitySheetItemListener.create(this))
                        .addItem(getString(R.string.main_select_from_album), ActionSheetDialog.SheetItemColor.Blue, MainActivitySheetItemListener.create(this))
                        .show();
                break;
            case R.id.main_app_bar_certification_status_text_view:
            case R.id.main_nav_header_certification_status_text_view:
                // A status of 0 opens the form; every other value, including ones statusText does
                // not know, opens the status screen.
                startActivity(new Intent(context, getCertificationStatus() == 0 ? CertificationActivity.class : CertificationStatusActivity.class));
                break;
            case R.id.main_app_bar_customer_service_text_view:
            case R.id.main_drawer_nav_item_contact_customer_service_text_view:
                // The phone is fetched on every tap; nothing is cached between taps.
                presenter.getPhone()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MainActivityPhoneAction.create(this), MainActivityNetworkErrorAction.create(this));
                break;
            case R.id.main_app_bar_message_center_text_view:
                startMessageCenter();
                break;
            case R.id.main_drawer_nav_item_personal_information_text_view:
                startActivity(new Intent(context, PersonalInformationActivity.class));
                break;
            case R.id.main_drawer_nav_item_my_income_text_view:
                startActivity(new Intent(context, MyIncomeActivity.class));
                break;
            case R.id.main_drawer_nav_item_settings_text_view:
                startActivity(new Intent(context, SettingsActivity.class));
                break;
            case R.id.main_drawer_nav_item_invite_text_view:
                startActivity(new Intent(context, InviteActivity.class));
                break;
            default:
                break;
        }
    }

    /* ------------------------------ header and drawer ------------------------------ */

    private void startMessageCenter() {
        startActivity(new Intent(context, MessageManagerActivity.class));
    }

    private void showMember() {
        // Only one member row is read; with none stored the header keeps its layout defaults.
        MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
        if (member == null) {
            return;
        }
        // Null profile fields are shown as empty text instead of the word "null".
        mDoctorNameTV.setText(member.getSickName() != null ? member.getSickName() : "");
        mNavDoctorNameTV.setText(member.getSickName() != null ? member.getSickName() : "");
        mJobTV.setText(member.getPostTitle() != null ? member.getPostTitle() : "");
        mHospitalNameTV.setText(member.getBelongsHospital() != null ? member.getBelongsHospital() : "");
        showCertificationStatus(member.getCertificationStatus());
        showAvatar(member.getPhotoId());
    }

    private void showAvatar(String photoId) {
        // A null or empty id leaves the current avatar image unchanged.
        if (photoId != null && !photoId.isEmpty()) {
            String url = ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + photoId;
            Glide.with(context).load(url).into(mAvatarIV);
            Glide.with(context).load(url).into(mNavAvatarIV);
        }
    }

    private void showCertificationStatus(int status) {
        String text = CertificationStatusActivity.statusText(context, status);
        mCertificationStatus.setText(text);
        mNavCertificationStatusTV.setText(text);
    }

    private String getUserType() {
        UserBean user = SQLite.select().from(UserBean.class).querySingle();
        return user != null && user.getUserType() != null ? user.getUserType() : "";
    }

    /** The certification result: its status goes into the header and the stored member. */
    @Override
    public void showResult(BaseBean baseBean) {
        // Ignores any answer that is not a success or that carries no data, so the header keeps
        // its previous state.
        if (baseBean.getCode() != ApiCodes.SUCCESS.intValue() || baseBean.getData() == null) {
            return;
        }
        int status = ((CertificationInfoBean) baseBean.getData()).getApplySta();
        showCertificationStatus(status);
        MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
        // The member is saved only when the status actually changed, which spares a database write
        // on every resume.
        if (member != null && member.getCertificationStatus() != status) {
            member.setCertificationStatus(status);
            member.save();
        }
        // The flag is set before the dialog is shown, so later resumes with status 0 do not stack
        // more prompts.
        if (status == 0 && !certificationPrompted) {
            certificationPrompted = true;
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(getString(R.string.main_certification_prompt));
            builder.setPositiveButton(getString(R.string.certification), (dialog, which) -> {
                dialog.dismiss();
                startActivity(new Intent(context, CertificationActivity.class));
            });
            builder.setNegativeButton(getString(R.string.hj_cancel), MainActivityCancelDialogListener.create(this));
            builder.create().show();
        }
    }

    void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        ToastUtils.getInstance(context).show(getString(R.string.main_certification_later));
    }

    /* ------------------------------ unread count ------------------------------ */

    void onResponse(BaseBean bean) {
        // The data must be an Integer; 5 shows "5", 150 shows "99+", and 0 or a failure code hides
        // the badge.
        if (bean.getCode() == ApiCodes.SUCCESS.intValue() && bean.getData() != null && (Integer) bean.getData() > 0) {
            int count = (Integer) bean.getData();
            mMessageBellNumber.setText(count > 99 ? "99+" : String.valueOf(count));
            mMessageBellNumber.setVisibility(View.VISIBLE);
        } else {
            mMessageBellNumber.setVisibility(View.GONE);
        }
    }

    void onError(Throwable throwable) {
        // A failed count hides the badge instead of showing an old number.
        mMessageBellNumber.setVisibility(View.GONE);
        Logger.log("------unread count------" + throwable);
    }

    /** The newest system message, when it is unread, in a dialog that leads to the message centre. */
    private void showNewestSystemMessage(MessageBaseBean<SystemMessageBean> page) {
        // Only the first row is checked; if it has been read, nothing is shown, even when older
        // rows are unread.
        if (page.getRows() == null || page.getRows().isEmpty() || !page.getRows().get(0).isNotRead()) {
            return;
        }
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitle(getString(R.string.main_system_message));
        builder.setMessage(page.getRows().get(0).getMsgTitle());
        builder.setPositiveButton(getString(R.string.main_view), (dialog, which) -> {
            dialog.dismiss();
            startMessageCenter();
        });
        builder.setNegativeButton(getString(R.string.hj_cancel), MainActivityCancelClickListener.getInstance());
        builder.create().show();
    }

    void onAlertError(Throwable throwable) {
        Logger.log("------system messages------" + throwable);
    }

    /* ------------------------------ customer service ------------------------------ */

    void onPhoneLoaded(PhoneBean phone) {
        // Stored before the check so onPositiveClick dials exactly the number that was shown; an
        // empty or null number shows no dialog.
        servicePhone = phone.getServicePhone();
        if (servicePhone == null || servicePhone.isEmpty()) {
            return;
        }
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitleVisibility(View.GONE);
        builder.setMessage(getString(R.string.main_call_customer_service, servicePhone));
        builder.setPositiveButton(getString(R.string.main_call), MainActivityPositiveClickListener.create(this));
        builder.setNegativeButton(getString(R.string.hj_cancel), MainActivityNegativeClickListener.create(this));
        builder.create().show();
    }

    void onPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
    }

    void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onNetworkError(Throwable throwable) {
        // The throwable's message fills showFailure's url parameter, which ignores it and shows
        // the fixed network text.
        showFailure(throwable.getMessage());
    }

    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /* ------------------------------ avatar ------------------------------ */

    void onSheetItemClick(int which) {
        // Permissions are requested on every pick; when they are denied nothing happens.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(context, ImagePickActivity.class);
                        // Item 1 is the camera, item 2 the album.
                        intent.putExtra("IsNeedCamera", which == 1);
                        // The picker is limited to one image, which is the one avatar upload
                        // needs.
                        intent.putExtra("MaxNumber", 1);
                        startActivityForResult(intent, PICK_AVATAR);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this request code, a RESULT_OK answer and a present image list; anything
        // else is ignored.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null
                && data.getParcelableArrayListExtra("ResultPickImage") != null) {
            ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first picked image is used.
            Observable.from(images).first().subscribe(MainActivityImageFileAction.create(this));
        }
    }

    void onImageFile(ImageFile file) {
        // The loading indicator goes up on the UI thread; the new thread does the file reading and
        // compressing.
        showLoading(getString(R.string.uploading));
        new Thread(MainActivityImageUploadTask.create(this, file)).start();
    }

    /** Runs off the main thread: reads and compresses the picked image, then uploads it. */
    void uploadImage(ImageFile file) {
        // Without a network the upload stops before any file work, and FALSE is handed to
        // MainActivityFlagAction on the main thread.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Observable.just(Boolean.FALSE).observeOn(AndroidSchedulers.mainThread()).subscribe(MainActivityFlagAction.create(this));
            return;
        }
        byte[] bytes;
        try {
            File compressed = ImageUtils.saveToFile(ImageUtils.compressImage(file.getPath()));
            FileInputStream in = new FileInputStream(compressed);
            // The buffer is sized to the compressed file; the loop repeats because one read may
            // return fewer bytes, and it stops early at end of stream.
            bytes = new byte[(int) compressed.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            in.close();
            // The compressed copy is removed once its bytes are in memory.
            compressed.delete();
        } catch (IOException e) {
            // A read failure is passed to the main thread, since the error handling touches views.
            runOnUiThread(MainActivityErrorTask.create(this, e));
            return;
        }
        // The bytes are sent Base64-encoded as a headPic for the current user; the answer is
        // observed on the main thread.
        presenter.uploadBase64Image(String.valueOf(encodeBase64(bytes)), "headPic", substringAfterLast(file.getPath(), "/"),
                "image/" + substringAfterLast(file.getPath(), "."), getCurrentUserId(), "doctor")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainActivityImageUploadAction.create(this, file), MainActivityFailureAction.create(this));
    }

    void onImageUploaded(ImageFile file, BaseBean bean) {
        if (bean.getCode() == ApiCodes.SUCCESS.intValue() && bean.getData() != null) {
            // The new id is kept until updatePhoto answers in showStatus; the loading stays up
            // until then.
            uploadedPhotoId = ((ImgBase64Bean) bean.getData()).getId();
            presenter.updatePhoto(getCurrentUserId(), getUserType(), uploadedPhotoId);
        } else {
            // A failed upload ends the loading here, because updatePhoto is never called.
            hideLoading();
            showSuccess(getString(R.string.picture_upload_failure));
        }
    }

    /** The picked image could not be read. */
    void showError(Throwable throwable) {
        hideLoading();
        Logger.log(throwable);
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
        builder.setTitleVisibility(View.GONE);
        builder.setMessage(getString(R.string.main_image_read_failure));
        builder.setNegativeVisibility(View.GONE);
        builder.setPositiveButton(getString(R.string.hj_confirm), MainActivityDismissClickListener.getInstance());
        builder.create().show();
    }

    void onFailure(Throwable throwable) {
        hideLoading();
        showSuccess(getString(R.string.picture_upload_failure));
    }

    /** The result of updatePhoto. */
    @Override
    public void showStatus(boolean status) {
        // Ends the loading started in onImageFile, whatever the outcome.
        hideLoading();
        if (status) {
            MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
            if (member != null) {
                // The stored member gets the new id only after the server accepts it, so the
                // header and the database agree.
                member.setPhotoId(uploadedPhotoId);
                member.save();
            }
            showAvatar(uploadedPhotoId);
            showSuccess(getString(R.string.main_avatar_updated));
        } else {
            showSuccess(getString(R.string.main_avatar_update_failed));
        }
    }

    /* ------------------------------ first-run guide ------------------------------ */

    private void showUserGuide() {
        CommonBean common = SQLite.select().from(CommonBean.class).querySingle();
        // The guide is shown when nothing is stored yet or the count is still 0.
        userGuideLL.setVisibility(common == null || common.getGuideCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** A tap on the guide closes it for good. */
    void refreshMain(Void v) {
        userGuideLL.setVisibility(View.GONE);
        CommonBean common = SQLite.select().from(CommonBean.class).querySingle();
        if (common == null) {
            // On first use there is no row yet, so a new one starts from its default count.
            common = new CommonBean();
        }
        // Any count above 0 hides the guide on later launches.
        common.setGuideCount(common.getGuideCount() + 1);
        common.save();
    }

    /* ------------------------------ events, back, push ------------------------------ */

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        // Posting mode runs this on the poster's thread; tags 2000 and 9010 reload the header from
        // the database, and 10007 refetches the badge and the certification state.
        switch (tagHolder.getPosition()) {
            case 2000:
            case 9010:
                showMember();
                break;
            case 10007:
                loadUnreadAndCertification();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it leaves only if the exit flag is set.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (exitArmed) {
            super.onBackPressed();
        } else {
            setFlag(true);
            showSuccess(getString(R.string.main_press_again_to_exit));
            // Two seconds after the first press, false is passed to MainActivityFlagConsumer.
            Observable.timer(2, TimeUnit.SECONDS).map(tick -> false).subscribe(MainActivityFlagConsumer.getInstance());
        }
    }

    static void setFlag(Boolean armed) {
        // The flag is static, so every MainActivity instance shares it.
        exitArmed = armed;
    }

    static void onPushMessage(boolean isSuccess, String message) {
        Logger.log("--------addAlias---isSuccess-----" + isSuccess + " " + message);
    }

    /* ------------------------------ MainView ------------------------------ */

    @Override
    public void showNetworkUnavailable(Boolean loading) {
        hideLoading();
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showSuccess(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showRequestError(String url, String message, Boolean refresh) {
        showSuccess(message);
    }

    @Override
    public void showFailure(String url) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String message) {
        showSuccess(message);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the views are unbound, so no event handler runs against released
        // views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** A tab: its title, no icons. */
    static final class TabEntity implements CustomTabEntity {
        /**
         * Left non-final so that the treatment count can rewrite the first tab's title.
         */
        String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            // 0 means no icon resource, so the tabs show text only.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
