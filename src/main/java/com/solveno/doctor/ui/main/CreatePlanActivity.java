/*
 * Lets a doctor write, edit or read the text of a plan and then save or publish it. initView
 * copies intent extras into string fields, and statusType then picks the mode: "1" prefills the
 * editor with a blank template, "2" shows read-only text and loads the plan, and "3" loads the
 * plan into the editor. The save and push buttons both go through submitPlan, which chooses the
 * presenter request from planType, statusType and the flag. Results come back through the
 * PlanDetailView callbacks. There a pending publish is chained as a second request, and the other
 * outcomes show a toast and close the screen.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CustomPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.InquiryPlanDetailBean;
import com.solveno.doctor.common.data.http.bean.SpecialistSaveBean;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.main.di.CreatePlanModule;
import com.solveno.doctor.ui.main.presenter.PlanPresenter;
import com.solveno.doctor.ui.main.view.PlanDetailView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreatePlanActivity extends BaseActivity implements PlanDetailView
{
    @Inject
    PlanPresenter presenter;
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.header_right_text_view)
    TextView mRightTV;// 保存
    @BindView(R.id.img_doctor_detail)
    CircleImageView mDoctorDetail;//头像
    @BindView(R.id.tv_doctorName_detail)
    TextView mDoctorNameDetail;//医生姓名
    @BindView(R.id.tv_program_detail)
    TextView mProgramDetail;//请择计划疾病类型
    @BindView(R.id.program_detail_edittext)
    EditText mDetailEdittext;//方案详情	---填写--编辑
    @BindView(R.id.program_detail_text)
    TextView mDetailText;
    @BindView(R.id.doctor_expert_detail_textView1)
    TextView mExpertDetailTV;//专家备注
    @BindView(R.id.doctor_expert_detail_textView2)
    TextView mExpertDetailTV2;//申请备注
    @BindView(R.id.btn_buyPushService)
    Button mPushService;//推送服务
    /**
     * Each is filled from an intent extra in initView and stays null when that extra is absent.
     * statusType and planType are only compared with string constants, while medicalType is also
     * parsed as an index into medicalTypes. planType "1" works on recordId and planType "2" works
     * on planId.
     */
    private String planId, recordId, medicalId, planType, statusType, memberName, medicalType, photoId;

    /**
     * Labels for plan disease types from R.array.medical_type_array; the medicalType extra picks
     * one by position, so "2" shows the third entry.
     */
    private String[] medicalTypes;

    /**
     * Binding must come before initView because initView touches the views. Injection must also
     * come first, because initView can already call the presenter through applyStatusUi.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_plan);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getAppComponent().plus(new CreatePlanModule(this)).inject(this);
        initView();
        initData();
    }

    @Override protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.create_plan);
        mRightTV.setText(R.string.hj_save);
        mRightTV.setVisibility(View.VISIBLE);
        // Read before the extras so the medicalType label can be looked up.
        medicalTypes = getResources().getStringArray(R.array.medical_type_array);
        // Without an intent no extras are read, statusType stays null and no mode is applied, so
        // only the header setup above takes effect.
        if (null == getIntent()) {
            return;
        }
        if (null != getIntent().getStringExtra("PlanType")) {
            planType = getIntent().getStringExtra("PlanType");
        }
        if (null != getIntent().getStringExtra("StatusType")) {
            statusType = getIntent().getStringExtra("StatusType");
        }
        if (null != getIntent().getStringExtra("medicalType")) {
            medicalType = getIntent().getStringExtra("medicalType");
            // Integer.valueOf turns the extra into an array index, e.g. "0" shows medicalTypes[0].
            mProgramDetail.setText(medicalTypes[Integer.valueOf(medicalType)]);
        }
        if (null != getIntent().getStringExtra("memberName")) {
            memberName = getIntent().getStringExtra("memberName");
        }
        if (null != getIntent().getStringExtra("photoId")) {
            photoId = getIntent().getStringExtra("photoId");
            // An empty photoId falls back to the bundled default avatar; when the extra is missing
            // altogether, no image is loaded at all.
            if (null != photoId && !photoId.isEmpty()) {
                // The avatar URL is the API base URL plus the file download path, with photoId as
                // the id parameter.
                Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + photoId).crossFade().into(mDoctorDetail);
            } else {
                Glide.with(context).load(R.mipmap.default_avatar1_icon).crossFade().into(mDoctorDetail);
            }
        }
        if (null != getIntent().getStringExtra("planId")) {
            planId = getIntent().getStringExtra("planId");
        }
        if (null != getIntent().getStringExtra("id")) {
            recordId = getIntent().getStringExtra("id");
        }
        if (null != getIntent().getStringExtra("MedicalId")) {
            medicalId = getIntent().getStringExtra("MedicalId");
        }
        // Applied once every extra is read: the plan is loaded by the planId or id read above.
        if (null != statusType) {
            applyStatusUi();
        }
    }

    /**
     * Applies the mode chosen by statusType; any value other than "1", "2" or "3" changes nothing.
     * In modes "2" and "3" the plan is fetched by recordId with loadPlanDetail when planType is
     * "1", or by planId with loadMemberPlanDetail when it is "2". Any other planType fetches
     * nothing.
     */
    private void applyStatusUi() {
        switch (statusType) {
            case "1":
                // Mode "1" fetches nothing and only seeds the editor with six headings, one per
                // line, for the doctor to fill in.
                mDetailEdittext.setText("擅长医术：" + "\r\n" + "日常生活（运动、休息等）：" + "\r\n" + "饮食：" + "\r\n" + "保健品、用药等：" + "\r\n" + "体检：" + "\r\n" + "专业筛查：");
                break;
            case "2":
                // Read-only mode hides both submit paths and swaps the editor for the plain text
                // view that the detail callbacks fill.
                mRightTV.setVisibility(View.GONE);
                mPushService.setVisibility(View.GONE);
                mDetailText.setVisibility(View.VISIBLE);
                mDetailEdittext.setVisibility(View.GONE);
                if ("1".equals(planType)) {
                    presenter.loadPlanDetail(recordId);
                } else if ("2".equals(planType)) {
                    presenter.loadMemberPlanDetail(planId);
                }
                break;
            case "3":
                if ("1".equals(planType)) {
                    presenter.loadPlanDetail(recordId);
                } else if ("2".equals(planType)) {
                    presenter.loadMemberPlanDetail(planId);
                }
                break;
        }
    }

    @Override protected void initData() {
        // The activity is the click listener for all three views; onClick tells them apart by id.
        mBack.setOnClickListener(this);
        mRightTV.setOnClickListener(this);
        mPushService.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                // Every close path in this class pairs finish with removal through ActivityStack.
                finish();
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.header_right_text_view:
                // Save sends flag "0" and push sends "1"; both pass the medicalType extra as the
                // category id and recordId as the plan id.
                submitPlan("0", medicalType, recordId);
                break;
            case R.id.btn_buyPushService:
                submitPlan("1", medicalType, recordId);
                break;
        }
    }

    /**
     * statusType must be set before this runs, since switching on a null String throws
     * NullPointerException. In mode "1" the callback is treated as the end of the request, so it
     * shows a toast and closes. In "2" and "3" a null planContent is shown as an empty string.
     */
    @Override public void showCustomPlanDetail(CustomPlanDetailBean bean) {
        switch (statusType) {
            case "1":
                showSuccess("操作成功");
                finish();
                ActivityStack.getInstance().finishActivity(this);
                break;
            case "2":
                mDetailText.setText(null != bean.getPlanContent() ? bean.getPlanContent() : "");
                break;
            case "3":
                mDetailEdittext.setText(null != bean.getPlanContent() ? bean.getPlanContent() : "");
                break;
        }
        // Each review remark is hidden when it is null or empty and otherwise shown with its label
        // prefix; the two checks are independent of each other.
        if (null == bean.getPlanCheckFailMsg() || bean.getPlanCheckFailMsg().isEmpty()) {
            mExpertDetailTV.setVisibility(View.GONE);
        } else {
            mExpertDetailTV.setText("方案审核备注：" + bean.getPlanCheckFailMsg());
        }
        if (null == bean.getDocCheckFailMsg() || bean.getDocCheckFailMsg().isEmpty()) {
            mExpertDetailTV2.setVisibility(View.GONE);
        } else {
            mExpertDetailTV2.setText("申请审核备注：" + bean.getDocCheckFailMsg());
        }
    }


    /**
     * Uses the same mode handling as showCustomPlanDetail, but reads getContent and shows no
     * review remarks.
     */
    @Override public void showInquiryPlanDetail(InquiryPlanDetailBean bean) {
        switch (statusType) {
            case "1":
                showSuccess("操作成功");
                finish();
                ActivityStack.getInstance().finishActivity(this);
                break;
            case "2":
                mDetailText.setText(null != bean.getContent() ? bean.getContent() : "");
                break;
            case "3":
                String s = bean.getContent();
                // An empty or missing plan in edit mode gets the same blank template as mode "1",
                // so the editor never opens empty. Writing "".equals first keeps the check from
                // failing on null.
                if ("".equals(s) || null == s) {
                    mDetailEdittext.setText("擅长医术：" + "\r\n" + "日常生活（运动、休息等）：" + "\r\n" + "饮食：" + "\r\n" + "保健品、用药等：" + "\r\n" + "体检：" + "\r\n" + "专业筛查：");
                } else {
                    mDetailEdittext.setText(s);
                }
                break;
        }
    }

    @Override public void refreshPlan() {
        showSuccess("操作成功");
        finish();
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * When isPublishPlan is true the save was only the first step: the response data is cast to
     * SpecialistSaveBean and its new id is published, and the screen stays open for that second
     * request. Otherwise the save was the whole request, so the screen closes here.
     */
    @Override public void showPlanResult(BaseBean response, boolean isPublishPlan) {
        if (isPublishPlan) {
            SpecialistSaveBean bean = (SpecialistSaveBean) response.getData();
            presenter.publishPlan(bean.getId());
        } else {
            showSuccess("保存成功");
            finish();
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    /**
     * Has the same two outcomes as showPlanResult, but publishing uses the planId extra instead of
     * an id taken from the response, because the plan already exists.
     */
    @Override public void showPublishResult(BaseBean response, boolean isPublishPlan) {
        if (isPublishPlan) {
            presenter.publishPlan(planId);
        } else {
            showSuccess("保存成功");
            finish();
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    /**
     * Shows the publish message and closes; the response body is not read.
     */
    @Override public void showResult(BaseBean response) {
        showSuccess("发布成功");
        finish();
        ActivityStack.getInstance().finishActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAnythingEvent(TagHolder tagHolder) {
        tagHolder.getPosition();
    }

    /**
     * Null or empty messages are dropped without a toast.
     */
    @Override public void showSuccess(String message) {
        if (null == message || message.isEmpty()) return;
        ToastUtils.getInstance(context).show(message);
    }

    /**
     * Network loss and showFailure both show the same connection message; the pullToRefresh flag
     * and the failure text are not used.
     */
    @Override public void showNetworkUnavailable(Boolean pullToRefresh) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String userId, String groupId) {

    }

    @Override public void showRequestError(String userId, String userToken, Boolean autoLogin) {

    }

    @Override public void showFailure(String failure) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 方案提交
     *
     * @param flag    0:保存，1:保存并发布
     * @param typeID  咨询分类id
     * @param recorId 方案id
     */
    private void submitPlan(String flag, String typeID, String recorId) {
        // planType "1" always goes to savePlan with recordId, passing the flag through and a fixed
        // "0" as the fifth argument. planType "2" branches below, and any other planType sends
        // nothing. Every request first needs isHxLoggedIn and a non-empty current user id;
        // otherwise a login prompt is shown and the login screen opened.
        if ("1".equals(planType)) {
            if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                // The editor text is trimmed before it is sent.
                presenter.savePlan(getCurrentUserId(), mDetailEdittext.getText().toString().trim(), flag, typeID, "0", recorId);
            } else {
                showSuccess(getString(R.string.please_login_first));
                startLoginActivity(context);
            }
        } else if ("2".equals(planType)) {
            // For planType "2", edit mode "3" updates the existing planId and every other mode
            // creates a new plan. The boolean passed is true only for flag "1", e.g. push in mode
            // "3" calls updatePlan(..., planId, true).
            if ("0".equals(flag)) {// 0：保存
                if ("3".equals(statusType)) {// 3：	编辑方案
                    if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                        presenter.updatePlan(getCurrentUserId(), mDetailEdittext.getText().toString().trim(), planId, false);
                    } else {
                        showSuccess(getString(R.string.please_login_first));
                        startLoginActivity(context);
                    }
                } else {
                    if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                        // createPlan receives the current user id twice, plus medicalId, the
                        // category id and recorId.
                        presenter.createPlan(getCurrentUserId(), getCurrentUserId(), mDetailEdittext.getText().toString().trim(), medicalId, typeID, recorId, false);
                    } else {
                        showSuccess(getString(R.string.please_login_first));
                        startLoginActivity(context);
                    }
                }
            } else if ("1".equals(flag)) {// 1：保存并发布
                if ("3".equals(statusType)) {// 3：	编辑方案
                    if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                        presenter.updatePlan(getCurrentUserId(), mDetailEdittext.getText().toString().trim(), planId, true);
                    } else {
                        showSuccess(getString(R.string.please_login_first));
                        startLoginActivity(context);
                    }
                } else {
                    if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
                        presenter.createPlan(getCurrentUserId(), getCurrentUserId(), mDetailEdittext.getText().toString().trim(), medicalId, typeID, recorId, true);
                    } else {
                        showSuccess(getString(R.string.please_login_first));
                        startLoginActivity(context);
                    }
                }
            }
        }
    }
}
