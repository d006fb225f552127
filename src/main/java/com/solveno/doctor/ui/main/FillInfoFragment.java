/*
 * Collects a doctor's first-step certification details: name, hospital, department, job title,
 * location, expertise and desk phone. It pre-fills the form from loaded certification info and
 * fills the pick-only fields from presenter-fed popups. Expertise comes back from
 * ExpertiseFieldActivity as EventBus tag 9006. A throttled tap on the next-step button runs
 * submitInfo, which checks the required fields in form order and hands a parameter map to
 * presenter.updateApply. showResult then either moves the activity to step 1 and reloads the
 * member, asks for confirmation on code -3, or toasts the server message. expertiseFields,
 * selectedProvince, selectedCity, certificationInfo, enteredGoodat and actionTag are the state
 * these paths share.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseFragment;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean.ChildrenBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.DepartmentsSelectorPopup;
import com.solveno.doctor.common.widget.JobSelectorPopup;
import com.solveno.doctor.common.widget.LocationSelectorPopup;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.presenter.CertificationPresenter;
import com.solveno.doctor.ui.main.view.CertificationView;
import com.solveno.progress.SVProgressHUD;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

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
 * As the CertificationView of the injected presenter, it receives that presenter's replies:
 * showCertificationInfo, showDepartments, showLocations and showResult.
 */
public class FillInfoFragment extends BaseFragment implements CertificationView {

    /**
     * Filled by the inject call in onCreateView, which runs before initView, the first code here
     * that uses the presenter.
     */
    @Inject
    CertificationPresenter   presenter;
    @BindView(R.id.fill_info_name_edit_view)
    EditText                 mNameEV;
    @BindView(R.id.fill_info_name_of_hospital_edit_view)
    EditText                 mNameOfHospitalEV;
    @BindView(R.id.fill_info_name_of_department_edit_view)
    EditText                 mNameOfDepartmentEV;
    @BindView(R.id.fill_info_job_title_edit_view)
    EditText                 mJobTitleEV;
    @BindView(R.id.fill_info_location_edit_view)
    EditText                 mLocationEV;
    @BindView(R.id.fill_info_field_of_training_edit_view)
    EditText                 mFieldOfTrainingEV;
    @BindView(R.id.fill_info_desk_phone_edit_view)
    EditText                 mDeskPhoneEV;
    @BindView(R.id.fill_info_next_step_button)
    Button                   mNextStep;
    /**
     * Holds what ButterKnife.bind returns; calling unbind on it sets every bound view field back
     * to null.
     */
    Unbinder                 unbinder;
    /**
     * Mirrors the latest visibility hint; only setUserVisibleHint writes it.
     */
    private boolean          userVisible               = Boolean.FALSE;
    /**
     * Replaced in initView by Arrays.asList over the resource array, which gives a fixed-size
     * list; it is only read, as the job popup's choices.
     */
    private List<String>     jobTypes                  = new ArrayList<>();
    /**
     * The chosen expertise entries; it is cleared and refilled rather than reassigned, so its
     * contents stay in sync across the 9006 handler, restoreExpertiseFields, joinTexts and
     * joinIds.
     */
    ArrayList<ChildrenBean>  expertiseFields           = new ArrayList<>();
    /**
     * Null until loaded info or the province picker sets it; while null, submitInfo sends empty
     * province name and id.
     */
    LocationBean             selectedProvince;
    /**
     * Null until loaded info or the city picker sets it; while null, submitInfo sends empty city
     * name and id.
     */
    LocationBean             selectedCity;
    /**
     * Sent with every submit; it starts empty and becomes "YES" once the -3 dialog is confirmed,
     * and no code sets it back.
     */
    String                   actionTag                 = "";
    /**
     * Stays null until showCertificationInfo receives non-null info; its goodat takes precedence
     * over enteredGoodat in submitInfo.
     */
    private CertificationInfoBean certificationInfo;
    /**
     * The free-text goodat from the last 9006 event whose goodat was non-null; submitInfo falls
     * back to it when no loaded goodat exists.
     */
    private String           enteredGoodat             = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fill_info, container, false);
        // Injection must come first, because initView below calls the presenter.
        getAppComponent().plus(new CertificationComponent(this)).inject(this);
        // Binding has to happen before initView and initData, since both touch the EditText and
        // Button fields.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Override
    protected void initView() {
        jobTypes = Arrays.asList(getResources().getStringArray(R.array.job_type_array));
        // The form is only pre-filled for a logged-in user with a non-empty id; the loaded info
        // arrives in showCertificationInfo.
        if (isHxLoggedIn() && !getUserId().isEmpty()) {
            presenter.loadCertificationInfo(getUserId(), "1");
        }
    }

    @Override
    protected void initData() {
        // All four pick-only fields open pickers through onClick. Later, RxView.clicks installs
        // its own click listener on mNextStep, which replaces the one set on the next line. That
        // is why onClick has no case for that button.
        mNameOfDepartmentEV.setOnClickListener(this);
        mJobTitleEV.setOnClickListener(this);
        mLocationEV.setOnClickListener(this);
        mFieldOfTrainingEV.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        // Empty fields keep their hint at the end, filled fields align text to the start
        RxTextView.afterTextChangeEvents(mNameEV)
                .subscribe(FillInfoTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mNameOfHospitalEV)
                .subscribe(FillInfoFirstTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mNameOfDepartmentEV)
                .subscribe(FillInfoSecondTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mJobTitleEV)
                .subscribe(FillInfoThirdTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mLocationEV)
                .subscribe(FillInfoFourthTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mFieldOfTrainingEV)
                .subscribe(FillInfoFifthTextChangeAction.create(this));
        RxTextView.afterTextChangeEvents(mDeskPhoneEV)
                .subscribe(FillInfoSixthTextChangeAction.create(this));
        // throttleFirst lets the first tap through and drops the others for two seconds: taps at 0
        // s, 1.5 s and 2.1 s submit at 0 s and 2.1 s only.
        RxView.clicks(mNextStep)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(FillInfoVoidAction.create(this));
    }

    /**
     * These seven static helpers each pass the event to alignText together with the one field they
     * belong to. The fragment arrives as a parameter rather than as this.
     */
    static void alignName(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mNameEV, event);
    }

    static void changeFirstItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mNameOfHospitalEV, event);
    }

    static void changeSecondItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mNameOfDepartmentEV, event);
    }

    static void changeThirdItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mJobTitleEV, event);
    }

    static void changeFourthItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mLocationEV, event);
    }

    static void changeFifthItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mFieldOfTrainingEV, event);
    }

    static void changeSixthItem(FillInfoFragment fragment, TextViewAfterTextChangeEvent event) {
        alignText(fragment.mDeskPhoneEV, event);
    }

    /** Empty fields keep their hint at the end, filled fields align text to the start. */
    static void alignText(EditText field, TextViewAfterTextChangeEvent event) {
        // Only true emptiness counts, so text of just spaces still aligns to the start.
        if (event.editable().toString().isEmpty()) {
            field.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            field.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Tag 9006 carries the chosen expertise list as tag and the free-text "goodat" as data.
     * POSTING delivers on the sender's thread, so the post has to happen on the main thread for
     * the setText calls to be valid.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        // Every position other than 9006 is ignored.
        switch (tagHolder.getPosition()) {
            case 9006:
                // The list is replaced, not appended to. The tag must be a non-null ArrayList of
                // ChildrenBean, or the cast or addAll throws.
                expertiseFields.clear();
                expertiseFields.addAll((ArrayList<ChildrenBean>) tagHolder.getTag());
                String goodat = (String) tagHolder.getData();
                // goodat is kept for submitInfo even when no certification info was loaded.
                if (goodat != null) {
                    enteredGoodat = goodat;
                    if (certificationInfo != null) {
                        certificationInfo.setGoodat(goodat);
                    }
                }
                // With entries "A" and "B" and goodat "x", the field shows "A,B,x". With no
                // entries it shows "x". With a null or empty goodat it shows "A,B", or "" when the
                // list is empty.
                if (goodat != null && !goodat.isEmpty()) {
                    if (!expertiseFields.isEmpty()) {
                        mFieldOfTrainingEV.setText(joinTexts(expertiseFields) + "," + goodat);
                    } else {
                        mFieldOfTrainingEV.setText(goodat);
                    }
                } else {
                    mFieldOfTrainingEV.setText(joinTexts(expertiseFields));
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Department and location only send requests, and their popups open later in
        // showDepartments and showLocations. Job title opens its popup at once.
        switch (v.getId()) {
            case R.id.fill_info_name_of_department_edit_view:
                requestDepartments();
                break;
            case R.id.fill_info_job_title_edit_view:
                showJobTitlePicker();
                break;
            case R.id.fill_info_location_edit_view:
                // Starts the location chain: the reply reaches showLocations, and picking a
                // province there requests its cities.
                requestLocations("0", "1");
                break;
            case R.id.fill_info_field_of_training_edit_view:
                Bundle bundle = new Bundle();
                // Earlier picks are passed on only when the loaded info has disease keys. Without
                // loaded info the activity opens with no preselection.
                if (certificationInfo != null && certificationInfo.getDiseaseKeyIds() != null && certificationInfo.getDiseaseKeyIds().size() > 0) {
                    bundle.putParcelableArrayList("ChildrenBean", expertiseFields);
                }
                // Only the loaded goodat is passed on, not enteredGoodat.
                if (certificationInfo != null && certificationInfo.getGoodat() != null && !certificationInfo.getGoodat().isEmpty()) {
                    bundle.putString("goodat", certificationInfo.getGoodat());
                }
                // The pick returns as the 9006 event handled in onAnythingEvent, because
                // startActivity delivers no result back here.
                Intent intent = new Intent(context, ExpertiseFieldActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads and trims every field, then checks name, hospital, department, job title, location and
     * expertise in that order. The first empty one gets a hint toast, and only name and hospital
     * also take focus. Nothing is sent unless all six are filled; desk phone is optional. For
     * example, a filled name with a blank hospital gives the hospital hint and sends nothing.
     */
    final void submitInfo() {
        String name = mNameEV.getText().toString().trim();
        String hospital = mNameOfHospitalEV.getText().toString().trim();
        String department = mNameOfDepartmentEV.getText().toString().trim();
        String jobTitle = mJobTitleEV.getText().toString().trim();
        String location = mLocationEV.getText().toString().trim();
        // Empty strings are sent when no province or city has been chosen.
        String provinceName = "";
        String provinceId = "";
        String cityName = "";
        String cityId = "";
        if (selectedProvince != null) {
            provinceName = selectedProvince.getName();
            provinceId = selectedProvince.getId();
        }
        if (selectedCity != null) {
            cityName = selectedCity.getName();
            cityId = selectedCity.getId();
        }
        // The displayed expertise text, which mixes names and goodat, only serves the emptiness
        // check. The map sends diseaseKeyIds and goodat separately.
        String fieldOfTraining = mFieldOfTrainingEV.getText().toString().trim();
        String diseaseKeyIds = joinIds();
        String officePhone = mDeskPhoneEV.getText().toString().trim();
        // The 9006 handler writes goodat into both places, so they match after a pick.
        // enteredGoodat only decides when no info was loaded or the loaded goodat is null.
        String goodat = enteredGoodat;
        if(certificationInfo != null && certificationInfo.getGoodat() != null) {
            goodat = certificationInfo.getGoodat();
        }
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(hospital)) {
                if (!TextUtils.isEmpty(department)) {
                    if (!TextUtils.isEmpty(jobTitle)) {
                        if (!TextUtils.isEmpty(location)) {
                            if (!TextUtils.isEmpty(fieldOfTraining)) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("stepNum", "1");
                                map.put("sign", "SIGN_PLACEHOLDER");
                                map.put("mobile", getMemberEmergMobile());
                                map.put("sickName", name);
                                map.put("belongsHospital", hospital);
                                // The hospital is sent by name only; its id is always empty.
                                map.put("belongsHospitalId", "");
                                map.put("officeName", department);
                                map.put("postTitle", jobTitle);
                                map.put("province", provinceName);
                                map.put("provinceId", provinceId);
                                map.put("city", cityName);
                                map.put("cityID", cityId);
                                map.put("diseaseKeyIds", diseaseKeyIds);
                                map.put("goodat", goodat);
                                map.put("officePhone", officePhone);
                                map.put("actionTag", actionTag);
                                // The reply arrives in showResult.
                                presenter.updateApply(map);
                            } else {
                                // showSuccess here is just a toast, so the validation hints go
                                // through it.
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

    @Override
    public void showResult(BaseBean result) {
        // The host activity must be a CertificationActivity, or the cast below throws. setStep(1)
        // runs immediately and does not wait for the member reload.
        if (result.getCode() == ApiCodes.SUCCESS.intValue()) {
            progressHud.showSuccessWithStatus(getString(R.string.submit_success));
            if (!getUserId().isEmpty()) {
                // The member reload runs on the io scheduler and is delivered on the main thread.
                // An error only hides the loading HUD.
                presenter.loadMember(getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FillInfoBaseBeanAction.create(this),
                                throwable -> hideLoading());
            }
            ((CertificationActivity) getActivity()).setStep(1);
        } else if (result.getCode() == -3) {
            // Code -3 asks the user to confirm, using the server's message as the dialog text. The
            // HUD is left as it is in this branch.
            CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(context);
            dialogBuilder.setTitleVisibility(View.GONE);
            dialogBuilder.setMessage(result.getMsg());
            // Confirming resubmits the form with the "YES" action tag
            dialogBuilder.setPositiveButton(getString(R.string.hj_confirm),
                    FillInfoDialogClickListener.create(this));
            dialogBuilder.setNegativeButton(getString(R.string.hj_cancel),
                    FillInfoDismissClickListener.getInstance());
            dialogBuilder.create().show();
        } else {
            // For any other code the HUD is hidden and the server's message is toasted.
            hideLoading();
            showSuccess(result.getMsg());
        }
    }

    /**
     * Entry point for the throttled button clicks. Void is used because a click carries no value.
     */
    static void call(FillInfoFragment fragment, Void aVoid) {
        fragment.submitInfo();
    }

    /** The reloaded profile is stored in place of the old one, and 9010 tells the screens. */
    static void saveMember(FillInfoFragment fragment, BaseBean memberResult) {
        // clearMember runs on every success before the null check, so a success with null data
        // clears the stored member without saving a new one.
        if (memberResult.getCode() == ApiCodes.SUCCESS.intValue()) {
            fragment.clearMember();
            MemberBean member = (MemberBean) memberResult.getData();
            if (member != null) {
                member.save();
                TagHolder memberChanged = new TagHolder(9010);
                EventBus.getDefault().post(memberChanged);
            }
        }
    }

    /**
     * The dialog is dismissed first, then the form is resubmitted. actionTag keeps the value
     * "YES", so later submits send it too.
     */
    void onConfirmResubmit(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionTag = "YES";
        submitInfo();
    }

    /**
     * Cancel only closes the dialog; nothing is resubmitted.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(String message) {
        // The HUD is shown without a mask before the base class handles the message.
        progressHud.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
        super.hideLoading();
    }

    @Override
    public void showSuccess(String message) {
        // Null or empty messages are skipped, so replies with no msg show nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showCertificationInfo(CertificationInfoBean info) {
        // Null info is ignored and leaves the form unchanged.
        if (info != null) {
            certificationInfo = info;
            // New LocationBeans replace any earlier pick. Submitting without reopening the pickers
            // therefore sends the loaded ids and names.
            selectedProvince = new LocationBean();
            selectedCity = new LocationBean();
            selectedProvince.setId(info.getProvinceId());
            selectedProvince.setName(info.getProvince());
            selectedCity.setId(info.getCityID());
            selectedCity.setName(info.getCity());
            // The name is only written when present. The other fields are set to "" when their
            // value is null, which overwrites whatever was typed.
            if (info.getSickName() != null) {
                mNameEV.setText(info.getSickName());
                moveCursorToEnd(mNameEV);
            }
            mNameOfHospitalEV.setText(info.getBelongsHospital() != null ? info.getBelongsHospital() : "");
            mNameOfDepartmentEV.setText(info.getOfficeName() != null ? info.getOfficeName() : "");
            mJobTitleEV.setText(info.getPostTitle() != null ? info.getPostTitle() : "");
            mLocationEV.setText(info.getProvince() != null ? info.getProvince() : "" + (info.getCity() != null ? info.getCity() : ""));
            mDeskPhoneEV.setText(info.getOfficePhone() != null ? info.getOfficePhone() : "");
            // Expertise is restored last, after the plain text fields.
            restoreExpertiseFields(info);
        }
    }

    /**
     * Rebuilds expertiseFields from the loaded disease keys and writes the same combined text the
     * 9006 handler writes.
     */
    private void restoreExpertiseFields(CertificationInfoBean info) {
        expertiseFields.clear();
        if (info.getDiseaseKeyIds() != null && info.getDiseaseKeyIds().size() > 0) {
            ArrayList<CertificationInfoBean.DiseaseKeyIdsBean> diseaseKeyIdsBean = new ArrayList<>();
            diseaseKeyIdsBean.addAll(info.getDiseaseKeyIds());
            // Observable.from with no scheduler emits on this thread before subscribe returns, so
            // expertiseFields is complete by the goodat check below.
            Observable.from(diseaseKeyIdsBean).subscribe(FillInfoDiseaseKeyAction.create(this));

        }
        if (info.getGoodat() != null && !info.getGoodat().isEmpty()) {
            if (!expertiseFields.isEmpty()) {
                mFieldOfTrainingEV.setText(joinTexts(expertiseFields) + "," + info.getGoodat());
            } else {
                mFieldOfTrainingEV.setText(info.getGoodat());
            }
        } else {
            mFieldOfTrainingEV.setText(joinTexts(expertiseFields));
        }
    }

    /**
     * Maps a loaded disease key to a selected entry: the category-2 id and name become the entry's
     * id and text, and the category-1 id becomes its pid.
     */
    void restoreDiseaseKey(CertificationInfoBean.DiseaseKeyIdsBean diseaseKey) {
        ChildrenBean child = new ChildrenBean();
        child.setSelected(true);
        child.setId(diseaseKey.getBaseDiseaseCategory2Id());
        child.setPid(diseaseKey.getBaseDiseaseCategory1Id());
        child.setText(diseaseKey.getBaseDiseaseCategory2Name());
        child.setNode(true);
        child.setDiseaseCode("");
        expertiseFields.add(child);
    }

    /**
     * Appends the text plus a trailing comma; joinTexts strips the last comma.
     */
    static void appendChildren(StringBuilder builder, ChildrenBean child) {
        builder.append(child.getText());
        builder.append(",");
    }

    /**
     * Appends the id plus a trailing comma; joinIds strips the last comma.
     */
    static void appendSelectedChildren(StringBuilder builder, ChildrenBean child) {
        builder.append(child.getId());
        builder.append(",");
    }

    /**
     * Texts "A" and "B" build "A,B,", and dropping the final character gives "A,B". An empty list
     * gives "" untouched.
     */
    private String joinTexts(ArrayList<ChildrenBean> list) {
        StringBuilder builder = new StringBuilder();
        Observable.from(list).subscribe(FillInfoChildrenAction.create(builder));
        String str = builder.toString();
        if (!str.trim().isEmpty()) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Same joining as joinTexts, but over ids: ids 12 and 15 give "12,15".
     */
    private String joinIds() {
        StringBuilder builder = new StringBuilder();
        Observable.from(expertiseFields).subscribe(FillInfoChildrenSelectAction.create(builder));
        String str = builder.toString();
        if (!str.trim().isEmpty()) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    private void requestDepartments() {
        presenter.loadPolicyList();
    }

    /**
     * The popup preselects the current field text, and a pick is handled by the String overload of
     * onSelected.
     */
    private void showJobTitlePicker() {
        JobSelectorPopup popup = new JobSelectorPopup(context, jobTypes).create();
        popup.setTitleRes(R.string.select_job_title);
        popup.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER,
                0,
                0);
        popup.selectByName(mJobTitleEV.getText().toString());
        popup.setOnJobSelectedListener(FillInfoItemSelectAction.create(this));
    }

    /**
     * The pick replaces the field unless one value contains the other. For current "Chief
     * Physician" and pick "Physician" the field stays. For current "Doc" and pick "Doctor" it also
     * stays. For pick "Nurse" it becomes "Nurse". An empty field always takes the pick.
     */
    static void onSelected(FillInfoFragment fragment, String jobTitle, int position) {
        String current = fragment.mJobTitleEV.getText().toString().trim();
        if (current.length() > jobTitle.trim().length()) {
            if (!current.trim().contains(jobTitle.trim())) {
                fragment.mJobTitleEV.setText(jobTitle);
            }
        } else if (!current.isEmpty()) {
            if (!jobTitle.trim().contains(current)) {
                fragment.mJobTitleEV.setText(jobTitle);
            }
        } else {
            fragment.mJobTitleEV.setText(jobTitle);
        }
    }

    static void onSelected(FillInfoFragment fragment, DepartmentsBean department, int position) {
        // A null department clears the field.
        fragment.mNameOfDepartmentEV.setText(department != null ? department.getValue() : "");
    }

    /** A province: its cities are asked for next. */
    static void onSelectedInit(FillInfoFragment fragment, LocationBean province, int position) {
        // The province's id goes in the country position, with "2" beside it.
        fragment.requestLocations(province.getId(), "2");
        fragment.selectedProvince = province;
    }

    /** A city. */
    static void onSelected(FillInfoFragment fragment, LocationBean city, int position) {
        // Only the city pick writes mLocationEV, so after picking the field shows the city name
        // alone.
        fragment.selectedCity = city;
        fragment.mLocationEV.setText(city.getName() != null ? city.getName() : "");
    }

    final void requestLocations(String country, String provinceId) {
        // Both arguments are passed to the presenter unchanged.
        presenter.loadDistricts(country, provinceId);
    }

    @Override
    public void showNetworkUnavailable(Boolean result) {
        // The same network toast is shown whatever result is.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String key, String value, Boolean shouldRefresh) {
        // The value is toasted; an empty value shows nothing.
        showSuccess(value);
    }

    @Override
    public void showFailure(String msg) {
        // msg is ignored and the network toast is shown instead.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String key, String value) {
        // Same as the three-argument overload.
        showSuccess(value);
    }

    @Override
    public void showDepartments(ArrayList<DepartmentsBean> departments) {
        // A null or empty list shows a fixed error toast instead of the popup.
        if (departments != null && departments.size() > 0) {
            DepartmentsSelectorPopup popup = new DepartmentsSelectorPopup(context, departments).create();
            popup.setTitleRes(R.string.select_department);
            popup.showAtLocation(getActivity().getWindow().getDecorView(),
                    Gravity.CENTER,
                    0,
                    0);
            popup.selectByName(mNameOfDepartmentEV.getText().toString());
            popup.setOnDepartmentSelectedListener(FillInfoDepartmentSelectAction.create(this));
        } else {
            showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
        }
    }

    @Override
    public void showLocations(ArrayList<LocationBean> locations, String locationType) {
        // Type "1" opens the province picker, and any other type opens the city picker.
        if (locationType.equals("1")) {
            if (locations != null && locations.size() > 0) {
                LocationSelectorPopup popup = new LocationSelectorPopup(context, locations).create();
                popup.setTitleRes(R.string.select_province);
                popup.showAtLocation(getActivity().getWindow().getDecorView(),
                        Gravity.CENTER,
                        0,
                        0);
                // The current province is preselected by its id when one is known.
                if(selectedProvince != null && selectedProvince.getId() != null && !selectedProvince.getId().isEmpty()) {
                    popup.selectByName(selectedProvince.getId());
                }
                // Picking a province loads its cities
                popup.setOnLocationSelectedListener(FillInfoLocationSelectAction.create(this));
            } else {
                showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
            }
        } else {
            if (locations != null && locations.size() > 0) {
                LocationSelectorPopup popup = new LocationSelectorPopup(context, locations).create();
                popup.setTitleRes(R.string.select_city);
                popup.showAtLocation(getActivity().getWindow().getDecorView(),
                        Gravity.CENTER,
                        0,
                        0);
                // The current city is preselected by its id when one is known.
                if(selectedCity != null && selectedCity.getId() != null && !selectedCity.getId().isEmpty()) {
                    popup.selectByName(selectedCity.getId());
                }
                // A city pick sets selectedCity and the location text.
                popup.setOnLocationSelectedListener(FillInfoLocationChangeAction.create(this));
            } else {
                showSuccess("\u8bf7\u6c42\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5!");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In every case userVisible ends up equal to isVisibleToUser.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
