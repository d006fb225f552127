/*
 * Shows and edits a doctor's certification details (name, hospital, department, job title,
 * province and city, expertise fields, desk phone) and submits them through the injected
 * presenter. onCreate injects the presenter, registers with EventBus and binds the views. initView
 * then asks for the current record if a user is logged in, and otherwise sends the user to login.
 * Presenter results come back through the PersonalInfoView callbacks, and expertise choices made
 * on another screen return as a TagHolder event. Each step reads and updates shared state:
 * certificationInfo, province, city, expertiseFields and actionTag. submit() reads the form and
 * that state, checks the required fields in order and sends one map of fields to updateApply.
 */
package com.solveno.doctor.ui.personal_information;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.DepartmentsSelectorPopup;
import com.solveno.doctor.common.widget.JobSelectorPopup;
import com.solveno.doctor.common.widget.LocationSelectorPopup;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.ExpertiseFieldActivity;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModule;
import com.solveno.doctor.ui.personal_information.presenter.PersonalInfoPresenter;
import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as both the view for PersonalInfoPresenter and the click listener for its own fields;
 * onClick routes by view id.
 */
public class PersonalInformationActivity extends BaseActivity implements PersonalInfoView {
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.personal_information_save_button)
    Button mSaveBut;
    @BindView(R.id.personal_information_name_edit_view)
    EditText mNameEV;
    @BindView(R.id.personal_information_name_of_hospital_edit_view)
    EditText mNameOfHospitalEV;
    @BindView(R.id.personal_information_name_of_department_edit_view)
    EditText mNameOfDepartmentEV;
    @BindView(R.id.personal_information_job_title_edit_view)
    EditText mJobTitleEV;
    @BindView(R.id.personal_information_location_edit_view)
    EditText mLocationEV;
    @BindView(R.id.personal_information_field_of_training_edit_view)
    EditText mFieldOfTrainingEV;
    @BindView(R.id.personal_information_desk_phone_edit_view)
    EditText mDeskPhoneEV;
    @BindView(R.id.personal_information_mobile_phone_edit_view)
    EditText mMobilePhoneEV;
    @BindView(R.id.personal_information_prompt_title_ll)
    LinearLayout mPromptLL;
    @Inject
    PersonalInfoPresenter presenter;

    /**
     * Null until showCertificationInfo receives a record, so onClick, submit and the expertise
     * event all check for null before using it.
     */
    private CertificationInfoBean certificationInfo;
    /**
     * Replaced in initView by the resource array wrapped with Arrays.asList, which gives a
     * fixed-size list.
     */
    private List<String> jobTitles = new ArrayList<>();

    /**
     * Seeded from the loaded record and then replaced by the pickers; submit sends empty name and
     * id strings while either is still null.
     */
    LocationBean province, city;
    /**
     * The selected expertise entries; both the comma-joined names shown in the field and the
     * comma-joined ids sent as diseaseKeyIds are built from this list.
     */
    ArrayList<ExpertiseFieldBean.ChildrenBean> expertiseFields = new ArrayList<>();
    /**
     * Sent with every submit; it starts empty and becomes "YES" after the user confirms the
     * server's dialog, and nothing here sets it back.
     */
    String actionTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the presenter must be injected
        // before initView, which calls it at once.
        setContentView(R.layout.activity_personal_information);
        getAppComponent().plus(new PersonalInfoModule(this)).inject(this);
        // Registered before any view work so the expertise event can reach this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.personal_information);
        // The same list backs the job title popup.
        jobTitles = Arrays.asList(getResources().getStringArray(R.array.job_type_array));
        // Both a login and a non-empty user id are needed before the record is requested.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            showEmergMobile();
            presenter.loadCertificationInfo(getCurrentUserId(), "1");
        } else {
            showSuccess(getString(R.string.please_login_first));
            // Execution goes on after the login screen is started, so the prompt banner below is
            // still set.
            startLoginActivity(context);
        }
        // A certification status of 0 shows the prompt banner; any other value hides it.
        if (getCertificationStatus() == 0) {
            mPromptLL.setVisibility(View.VISIBLE);
        } else {
            mPromptLL.setVisibility(View.GONE);
        }
    }

    private void showEmergMobile() {
        MemberBean mb = SQLite.select().from(MemberBean.class).querySingle();
        // querySingle returns the first stored member row or null. The pattern replaces the first
        // run of 11 digits, so "13812345678" becomes "138*****678", and shorter numbers are shown
        // unchanged. Because this field shows masked text, submit reads the mobile from the stored
        // member instead.
        if (mb != null) {
            // Mask the middle digits of the phone number
            String mobile = mb.getEmergMobile() != null ? mb.getEmergMobile().replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2") : "";
            mMobilePhoneEV.setText(mobile);
        }
    }

    @Override
    protected void initData() {
        // These fields open pickers or other screens through onClick instead of being typed into.
        mBack.setOnClickListener(this);
        mNameOfDepartmentEV.setOnClickListener(this);
        mJobTitleEV.setOnClickListener(this);
        mLocationEV.setOnClickListener(this);
        mFieldOfTrainingEV.setOnClickListener(this);
        mMobilePhoneEV.setOnClickListener(this);
        // Empty fields align their hint to the end, filled fields align text to the start
        RxTextView.afterTextChangeEvents(mNameEV).subscribe(NameTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mNameOfHospitalEV).subscribe(HospitalTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mNameOfDepartmentEV).subscribe(DepartmentTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mJobTitleEV).subscribe(JobTitleTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mLocationEV).subscribe(LocationTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mFieldOfTrainingEV).subscribe(TrainingTextChangeAction.create(this));
        // Applies the same empty-versus-filled gravity rule inline for the two phone fields.
        RxTextView.afterTextChangeEvents(mDeskPhoneEV).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mDeskPhoneEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else {
                mDeskPhoneEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        });
        RxTextView.afterTextChangeEvents(mMobilePhoneEV).subscribe(event -> {
            if (event.editable().toString().isEmpty()) {
                mMobilePhoneEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else {
                mMobilePhoneEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        });
        // throttleFirst passes the first tap and then drops taps for two seconds, so taps at 0 s,
        // 1 s and 2.5 s let through the ones at 0 s and 2.5 s.
        RxView.clicks(mSaveBut).throttleFirst(2L, TimeUnit.SECONDS).subscribe(SubmitAction.create(this));
    }

    /**
     * Right-aligns the name field while it is empty and left-aligns it once it has text; the next
     * five methods apply the same rule to hospital, department, job title, location and training.
     */
    void nameTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mNameEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mNameEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    void hospitalTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mNameOfHospitalEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mNameOfHospitalEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    void departmentTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mNameOfDepartmentEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mNameOfDepartmentEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    void jobTitleTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mJobTitleEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mJobTitleEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    void locationTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mLocationEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mLocationEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    void trainingTextChange(TextViewAfterTextChangeEvent event) {
        if (event.editable().toString().isEmpty()) {
            mFieldOfTrainingEV.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mFieldOfTrainingEV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * The Void parameter matches the element type emitted by RxView.clicks; the value is ignored
     * and the form is submitted.
     */
    void showModifyTip(Void ignored) {
        submit();
    }


    /**
     * POSTING runs the handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder holder) {
        // Only position 9006 is handled. Its tag carries the expertise list and its data carries
        // the free-text goodAt string; both are cast without checks.
        switch (holder.getPosition()) {
            case 9006: {
                expertiseFields.clear();
                expertiseFields.addAll((ArrayList<ExpertiseFieldBean.ChildrenBean>) holder.getTag());
                String goodAt = (String) holder.getData();
                //同步保存
                if (certificationInfo != null && goodAt != null) {
                    certificationInfo.setGoodat(goodAt);
                }
                // With fields A and B and goodAt "X" the text is "A,B,X"; with no fields it is
                // "X"; with an empty or null goodAt it is "A,B", or empty when the list is also
                // empty.
                if (goodAt != null && !goodAt.isEmpty()) {
                    if (!expertiseFields.isEmpty()) {
                        mFieldOfTrainingEV.setText(joinExpertiseFieldNames(expertiseFields) + "," + goodAt);
                    }
                    else{
                        mFieldOfTrainingEV.setText(goodAt);
                    }
                } else {
                    mFieldOfTrainingEV.setText(joinExpertiseFieldNames(expertiseFields));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view: {
                onBackPressed();
                break;
            }
            case R.id.personal_information_name_of_department_edit_view: {
                showDepartmentPicker();
                break;
            }
            case R.id.personal_information_job_title_edit_view: {
                showJobTitlePicker();
                break;
            }
            case R.id.personal_information_location_edit_view: {
                // Asks for top-level locations with parent "0" and level "1"; showLocations treats
                // level "1" as the province list.
                loadLocations("0", "1");
                break;
            }
            case R.id.personal_information_field_of_training_edit_view: {
                Bundle bundle = new Bundle();
                // The current expertise list is passed on only when the loaded record has disease
                // ids, and goodat only when the record has a non-empty value.
                if (certificationInfo != null && certificationInfo.getDiseaseKeyIds() != null && certificationInfo.getDiseaseKeyIds().size() > 0) {
                    bundle.putParcelableArrayList("ChildrenBean", expertiseFields);
                }
                if (certificationInfo != null && certificationInfo.getGoodat() != null && !certificationInfo.getGoodat().isEmpty()) {
                    bundle.putString("goodat", certificationInfo.getGoodat());
                }
                Intent intent = new Intent(context, ExpertiseFieldActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.personal_information_mobile_phone_edit_view: {
                startActivity(new Intent(context, ModifyPhoneActivity.class));
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it finishes and removes this screen from the shared ActivityStack
        // instead.
        finish();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void showSuccess(String msg) {
        // Also used for validation hints and server messages; a null or empty message shows
        // nothing.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.getInstance(context).show(msg);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isLoading) {
        // Both failure callbacks ignore their argument and show the same network message.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showFailure(String errorMsg) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    /**
     * Both showRequestError overloads do nothing on this screen.
     */
    @Override
    public void showRequestError(String username, String password, Boolean rememberMe) {
    }

    @Override
    public void showLoading(String msg) {
        // The HUD is shown with no mask before the base class handles the loading state.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Override
    public void showRequestError(String key, String jsonString) {
    }

    @Override
    public void showCertificationInfo(CertificationInfoBean info) {
        if (info != null) {
            this.certificationInfo = info;
            // Fresh province and city beans are built from the record's ids and names, replacing
            // any earlier picker choice.
            province = new LocationBean();
            city = new LocationBean();
            province.setId(info.getProvinceId());
            province.setName(info.getProvince());
            city.setId(info.getCityID());
            city.setName(info.getCity());
            if (info.getSickName() != null) {
                mNameEV.setText(info.getSickName());
                moveCursorToEnd(mNameEV);
            }
            mNameOfHospitalEV.setText(info.getBelongsHospital() != null ? info.getBelongsHospital() : "");
            mNameOfDepartmentEV.setText(info.getOfficeName() != null ? info.getOfficeName() : "");
            mJobTitleEV.setText(info.getPostTitle() != null ? info.getPostTitle() : "");
            // Shows the province name when present, otherwise the city name, otherwise nothing; a
            // record with province "P" and city "C" shows "P".
            mLocationEV.setText(info.getProvince() != null ? info.getProvince() : ("" + (info.getCity() != null ? info.getCity() : "")));
            mDeskPhoneEV.setText(info.getOfficePhone() != null ? info.getOfficePhone() : "");
            // The expertise text is built last, after the other fields are filled.
            fillFromCertification(info);
        }
    }

    @Override
    public void showDepartments(ArrayList<DepartmentsBean> departments) {
        // A null or empty list shows a fixed message instead of a popup.
        if (departments != null && departments.size() > 0) {
            DepartmentsSelectorPopup popup = new DepartmentsSelectorPopup(context, departments).create();
            popup.setTitleRes(R.string.select_department);
            popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Preselects the entry matching the department text currently shown.
            popup.selectByName(mNameOfDepartmentEV.getText().toString());
            popup.setOnDepartmentSelectedListener(DepartmentSelectAction.create(this));
        } else {
            showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
        }
    }


    @Override
    public void showLocations(ArrayList<LocationBean> locations, String level) {
        // Level "1" opens the province popup; any other level opens the city popup, whose choice
        // is final.
        if (level.equals("1")) {
            if (locations != null && locations.size() > 0) {
                LocationSelectorPopup popup = new LocationSelectorPopup(context, locations).create();
                popup.setTitleRes(R.string.select_province);
                popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                if (province != null && province.getId() != null && !province.getId().isEmpty()) {
                    // Preselects using the stored province's id.
                    popup.selectByName(province.getId());
                }
                // Picking a province loads its cities
                popup.setOnLocationSelectedListener(LocationSelectAction.create(this));
            } else {
                showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
            }
        } else {
            if (locations != null && locations.size() > 0) {
                LocationSelectorPopup popup = new LocationSelectorPopup(context, locations).create();
                popup.setTitleRes(R.string.select_city);
                popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                if (city != null && city.getId() != null && !city.getId().isEmpty()) {
                    popup.selectByName(city.getId());
                }
                // Confirming a city ends the chain that started with the province popup.
                popup.setOnLocationSelectedListener(LocationConfirmAction.create(this));
            } else {
                showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
            }
        }
    }

    @Override
    public void onSubmitResult(BaseBean data) {
        // On success the HUD reports it and a background refresh of the member is started, but the
        // screen finishes right away without waiting for it. Fetch errors go to showFailure.
        if (data.getCode() == ApiCodes.SUCCESS.intValue()) {
            progressHud.showSuccessWithStatus(getString(R.string.submit_success));
            if (!getCurrentUserId().isEmpty()) {
                presenter.fetchMember(getCurrentUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BaseBeanAction.create(this), throwable -> showFailure(throwable.getMessage()));
            }
            finish();
            ActivityStack.getInstance().removeActivity(this);
        } else if (data.getCode() == -3) {
            // Server asks for confirmation; confirming resubmits with actionTag "YES"
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
            // The positive button leads to updateUserInfo and the negative button only closes the
            // dialog.
            builder.setTitleVisibility(View.GONE);
            builder.setMessage(data.getMsg());
            builder.setPositiveButton(getString(R.string.hj_confirm), DialogConfirmAction.create(this));
            builder.setNegativeButton(getString(R.string.hj_cancel), DialogCancelAction.getInstance());
            builder.create().show();
        } else {
            // Any other code hides the progress and shows the server's message.
            hideLoading();
            showSuccess(data.getMsg());
        }
    }

    private void fillFromCertification(CertificationInfoBean info) {
        // The list is cleared first, so loading a record twice does not duplicate entries.
        expertiseFields.clear();
        if (info.getDiseaseKeyIds() != null && info.getDiseaseKeyIds().size() > 0) {
            ArrayList<CertificationInfoBean.DiseaseKeyIdsBean> ids = new ArrayList<>();
            ids.addAll(info.getDiseaseKeyIds());
            // Observable.from with no scheduler emits the copied list on this thread, so the
            // subscribed action has finished before the text below is built.
            Observable.from(ids).subscribe(DiseaseSelectAction.create(this));
        }
        // Uses the same name-plus-goodat layout as the expertise event handler.
        if (info.getGoodat() != null && !info.getGoodat().isEmpty()) {
            if (!expertiseFields.isEmpty()) {
                mFieldOfTrainingEV.setText(joinExpertiseFieldNames(expertiseFields) + "," + info.getGoodat());
            } else {
                mFieldOfTrainingEV.setText(info.getGoodat());
            }
        } else {
            mFieldOfTrainingEV.setText(joinExpertiseFieldNames(expertiseFields));
        }
    }

    private String joinExpertiseFieldNames(ArrayList<ExpertiseFieldBean.ChildrenBean> expertiseFields) {
        StringBuilder sb = new StringBuilder();
        Observable.from(expertiseFields).subscribe(ExpertiseNameAppendAction.create(sb));
        String names = sb.toString();
        // Drops the last character, which is the trailing comma left when each entry is written
        // followed by a comma, as addExpertiseName does; "A,B," becomes "A,B". An empty list gives
        // "".
        if (!names.trim().isEmpty()) {
            names = names.substring(0, names.length() - 1);
        }
        return names;
    }

    private String joinExpertiseFieldIds() {
        StringBuilder sb = new StringBuilder();
        // Built the same way as the names, with ids instead: "12,15," becomes "12,15".
        Observable.from(this.expertiseFields).subscribe(ExpertiseFieldAppendAction.create(sb));
        String ids = sb.toString();
        if (!ids.trim().isEmpty()) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    final void submit() {
        // Each text is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String name = mNameEV.getText().toString().trim();
        String hospital = mNameOfHospitalEV.getText().toString().trim();
        String department = mNameOfDepartmentEV.getText().toString().trim();
        String jobTitle = mJobTitleEV.getText().toString().trim();
        String location = mLocationEV.getText().toString().trim();
        String province_name = "";
        String province_id = "";
        String city_name = "";
        String city_id = "";
        if (province != null) {
            province_name = province.getName();
            province_id = province.getId();
        }
        if (city != null) {
            city_name = city.getName();
            city_id = city.getId();
        }
        String expertField = mFieldOfTrainingEV.getText().toString().trim();
        String expertFields_ids = joinExpertiseFieldIds();
        String office_phone = mDeskPhoneEV.getText().toString().trim();
        String goodAt = "";
        // goodAt comes from the record rather than from the visible text, which also holds the
        // joined expertise names.
        if (certificationInfo != null && certificationInfo.getGoodat() != null) {
            goodAt = certificationInfo.getGoodat();
        }
        // The checks run in this order: name, hospital, department, job title, location,
        // expertise. The first empty one shows its hint and stops the submit; only name and
        // hospital also get focus. The desk phone is optional.
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(hospital)) {
                if (!TextUtils.isEmpty(department)) {
                    if (!TextUtils.isEmpty(jobTitle)) {
                        if (!TextUtils.isEmpty(location)) {
                            if (!TextUtils.isEmpty(expertField)) {
                                Map<String, Object> fields = new HashMap<>();
                                fields.put("stepNum", "1");
                                fields.put("sign", "YOUR_SIGN");
                                // The unmasked mobile of the stored member, not the masked text in
                                // the mobile field.
                                fields.put("mobile", getMemberEmergMobile());
                                fields.put("sickName", name);
                                fields.put("belongsHospital", hospital);
                                fields.put("belongsHospitalId", "");
                                fields.put("officeName", department);
                                fields.put("postTitle", jobTitle);
                                fields.put("province", province_name);
                                fields.put("provinceId", province_id);
                                fields.put("city", city_name);
                                fields.put("cityID", city_id);
                                // The comma-joined ids of expertiseFields, such as "12,15", or
                                // empty when none are selected.
                                fields.put("diseaseKeyIds", expertFields_ids);
                                fields.put("goodat", goodAt);
                                fields.put("officePhone", office_phone);
                                // Empty on the first attempt and "YES" after the confirmation
                                // dialog.
                                fields.put("actionTag", actionTag);
                                presenter.updateApply(fields);
                            } else {
                                showSuccess(getString(R.string.select_expertise_field_hint));
                            }
                        } else {
                            showSuccess(getString(R.string.select_location_hint));
                        }
                    } else {
                        showSuccess(getString(R.string.select_job_hint));
                    }
                } else {
                    showSuccess(getString(R.string.select_department_hint));
                }
            } else {
                showSuccess(getString(R.string.input_hospital_hint));
                mNameOfHospitalEV.requestFocus();
            }
        } else {
            showSuccess(getString(R.string.input_name_hint));
            mNameEV.requestFocus();
        }
    }

    private void showDepartmentPicker() {
        // The department popup opens later, when the presenter calls showDepartments.
        presenter.loadDepartments();
    }

    private void showJobTitlePicker() {
        JobSelectorPopup popup = new JobSelectorPopup(context, jobTitles).create();
        popup.setTitleRes(R.string.select_job_title);
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Preselects the title already shown in the field.
        popup.selectByName(mJobTitleEV.getText().toString());
        popup.setOnJobSelectedListener(StringSelectAction.create(this));
    }

    final void loadLocations(String parentId, String level) {
        presenter.loadDistricts(parentId, level);
    }

    void onDepartmentSelected(DepartmentsBean department, int position) {
        // A null selection clears the field.
        mNameOfDepartmentEV.setText(department != null ? department.getValue() : "");
    }

    void onLocationSelected(LocationBean selectedProvince, int position) {
        // The cities are requested before province is stored. The location text does not change
        // until a city is confirmed, so cancelling the city popup still leaves the new province in
        // place.
        loadLocations(selectedProvince.getId(), "2");
        province = selectedProvince;
    }

    void onLocationConfirmed(LocationBean selectedCity, int position) {
        city = selectedCity;
        // The field shows only the city name, although submit sends both province and city.
        mLocationEV.setText(selectedCity.getName() != null ? selectedCity.getName() : "");
    }

    void onJobSelected(String selected, int position) {
        String current = mJobTitleEV.getText().toString().trim();
        // The text is replaced only when neither value contains the other. Current "AB" with
        // selected "B" stays "AB", current "B" with selected "AB" stays "B", current "AB" with
        // selected "C" becomes "C", and an empty field always takes the selection.
        if (current.length() > selected.trim().length()) {
            if (!current.trim().contains(selected.trim())) {
                mJobTitleEV.setText(selected);
            }
        } else if (!current.isEmpty()) {
            if (!selected.trim().contains(current)) {
                mJobTitleEV.setText(selected);
            }
        } else {
            mJobTitleEV.setText(selected);
        }
    }

    void updateUserInfo(DialogInterface dialog, int which) {
        // Submitting again reads every field afresh, now sending actionTag "YES".
        dialog.dismiss();
        actionTag = "YES";
        submit();
    }

    /**
     * Static because it only closes the dialog and needs nothing from the activity.
     */
    static void onExitEditing(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void updateUserInfoSuccess(BaseBean result) {
        // On success the stored member is cleared before the returned one is saved, so when the
        // data is null the local member stays cleared and no 9010 event is posted.
        if (result.getCode() == ApiCodes.SUCCESS.intValue()) {
            clearMember();
            MemberBean member = (MemberBean) result.getData();
            if (member != null) {
                member.save();
                EventBus.getDefault().post(new TagHolder(9010));
            }
        }
    }

    /**
     * Turns a disease key from the record into a selected leaf entry: the category 2 id and name
     * become its id and text, the category 1 id becomes its pid, and its disease code is left
     * empty.
     */
    void onDiseaseSelected(CertificationInfoBean.DiseaseKeyIdsBean disease) {
        ExpertiseFieldBean.ChildrenBean field = new ExpertiseFieldBean.ChildrenBean();
        field.setSelected(true);
        field.setId(disease.getBaseDiseaseCategory2Id());
        field.setPid(disease.getBaseDiseaseCategory1Id());
        field.setText(disease.getBaseDiseaseCategory2Name());
        field.setNode(true);
        field.setDiseaseCode("");
        expertiseFields.add(field);
    }

    /**
     * Each entry is written followed by a comma, which the join methods then trim off the end.
     */
    static void addExpertiseName(StringBuilder sb, ExpertiseFieldBean.ChildrenBean field) {
        sb.append(field.getText());
        sb.append(",");
    }

    static void addExpertiseField(StringBuilder sb, ExpertiseFieldBean.ChildrenBean field) {
        sb.append(field.getId());
        sb.append(",");
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no more events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
