/*
 * Shows one patient case and routes the doctor to the screens that act on it. initView takes msId
 * and tableName from the intent, and loadTreatment uses them to choose the presenter call. The
 * presenter answers through showTreatment, which stores the bean, refreshes msId and tableName
 * from it and fills every view. Each click handler does nothing until a bean is stored, then
 * passes it on to the next screen. onRestart and the EventBus events call loadTreatment again, and
 * onCreate must inject the presenter before initView and build the adapter and popup before
 * initData wires them.
 */
package com.solveno.doctor.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XScrollView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.event.TagHolder;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.GuideManagerPopup;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.DaggerApplication;
import com.solveno.doctor.ui.image_perview.ImagePerviewActivity;
import com.solveno.doctor.ui.main.adapter.PreviewPictureAdapter;
import com.solveno.doctor.ui.main.di.TreatmentDetailModule;
import com.solveno.doctor.ui.main.presenter.MedicalInfoPresenter;
import com.solveno.doctor.ui.main.view.MedicalInfoView;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import butterknife.ButterKnife;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 术后，术前患者详情: the case of one patient. It is opened from the patient lists with the
 * "TreatmentBean" extra, or from a system message or a push with "openActivity", "keywordValue"
 * (the case's msId) and "msgId" (the message, which is then marked as seen). An online inquiry
 * ("subscribe") loads through getMedicalInfo, a custom plan through getMcsMedicalInfo.
 */
public class TreatmentPatientDetailActivity extends BaseActivity implements MedicalInfoView,
        PreviewPictureAdapter.ItemClickListener, GuideManagerPopup.OnActionListener {

    /** The table name of an online inquiry; any other table is a custom plan. */
    private static final String SUBSCRIBE = "subscribe";

    AppBarLayout hearYL;
    ImageView mBack;
    TextView mTitle;
    XScrollView mXScrollView;
    RecyclerView mPictureRecyclerView;
    ImageView mAvatarIV;
    TextView mNameTV;
    TextView mAgeTV;
    TextView mGenderTV;
    TextView mRelation;
    TextView mDiseaseTypeTV;
    LinearLayout mGuideManagerLL;
    ImageView mGuideManagerArrowsIV;
    TextView mDiseaseHistoryTV;
    TextView mChatNumberTV;
    TextView mEditTV;
    TextView mTitleTV;
    TextView mContentTV;
    TextView mDateTV;
    TextView mLastTimeValueTV;
    LinearLayout mTreatmentLastTimeLL;
    TextView mChatEndTV;
    TextView mCheckChatRecordTV;
    LinearLayout mLastTimeAndChatEndLL;
    TextView mCheckMakePlanTV;
    RelativeLayout mMakePlanRL;
    Button mLookMedicalRecord;
    Button mReplyPatientsBut;
    TextView mExpertNameTV;
    TextView mExpertJobTitleTV;
    LinearLayout mReplyPatientsLL;
    LinearLayout mCurExPertLL;
    TextView mTreatmentType;

    /**
     * Set by the inject call in onCreate; initView already calls it, so injection has to run
     * before initView.
     */
    @Inject
    MedicalInfoPresenter presenter;

    /** The case as last loaded; null until the first load answers. */
    TreatmentBean treatment;
    /**
     * msId and tableName decide what loadTreatment requests; the intent sets them first, and every
     * non-null bean that showTreatment receives overwrites them.
     */
    private String msId;
    private String tableName;
    /**
     * pictureAdapter holds this same list by reference, so showTreatment refills it in place
     * rather than replacing it.
     */
    private final ArrayList<ImageFile> pictures = new ArrayList<>();
    private PreviewPictureAdapter pictureAdapter;
    private GuideManagerPopup guidePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_patient_detail);
        // Registered here and unregistered in onDestroy, so onAnythingEvent can fire only between
        // the two.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getAppComponent().plus(new TreatmentDetailModule(this)).inject(this);
        // initView creates pictureAdapter and guidePopup, which initData then gives listeners, so
        // these two calls cannot swap.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.patient_detail);
        mChatNumberTV.setVisibility(View.GONE);

        mPictureRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is handed the pictures list itself, not a copy made here.
        pictureAdapter = new PreviewPictureAdapter(context, pictures, true);
        mPictureRecyclerView.setAdapter(pictureAdapter);

        guidePopup = new GuideManagerPopup(context).create();
        // However the popup closes, the arrow points down again; onManageClick turns it up when it
        // shows the popup.
        guidePopup.setOnDismissListener(() -> mGuideManagerArrowsIV.setImageResource(R.mipmap.filter_down_arrorws));

        Intent intent = getIntent();
        // A parcelled case is shown at once, before any network answer, and supplies msId and
        // tableName; otherwise only the msId from keywordValue is known.
        if (intent.getParcelableExtra("TreatmentBean") != null) {
            TreatmentBean bean = intent.getParcelableExtra("TreatmentBean");
            msId = bean.getMsId();
            tableName = bean.getTableName();
            showTreatment(bean);
        } else if (intent.getStringExtra("keywordValue") != null) {
            msId = intent.getStringExtra("keywordValue");
            // From a message, the table is inferred from openActivity: the custom apply screen
            // gives an empty name, so loadTreatment takes the custom plan call; null or any other
            // value gives SUBSCRIBE.
            tableName = "customApplyDetailActivity".equals(intent.getStringExtra("openActivity")) ? "" : SUBSCRIBE;
        }
        String msgId = intent.getStringExtra("msgId");
        // The message is sent only with a non-empty msgId and a signed-in user; the request runs
        // on the io scheduler and delivers on the main thread.
        if (msgId != null && !msgId.isEmpty() && !getCurrentUserId().isEmpty()) {
            presenter.fetchTreatment(getCurrentUserId(), msgId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PatientDetailStaticAction.getInstance(), PatientDetailErrorAction.create(this));
        }
        // Runs whichever branch set msId; with neither extra present, msId stays null and nothing
        // is requested.
        loadTreatment();
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(this);
        pictureAdapter.setOnItemOnclickListener(this);
        guidePopup.setOnItemOnclickListener(this);
        // throttleFirst lets the first click of each two-second window through and drops the rest,
        // so a quick double tap opens one screen; the manage popup uses one second.
        RxView.clicks(mLookMedicalRecord).throttleFirst(2, TimeUnit.SECONDS).subscribe(PatientDetailRecordAction.create(this));
        RxView.clicks(mEditTV).throttleFirst(2, TimeUnit.SECONDS).subscribe(PatientDetailEditAction.create(this));
        RxView.clicks(mReplyPatientsBut).throttleFirst(2, TimeUnit.SECONDS).subscribe(PatientDetailReplyAction.create(this));
        RxView.clicks(mGuideManagerLL).throttleFirst(1, TimeUnit.SECONDS).subscribe(PatientDetailManageAction.create(this));
        RxView.clicks(mCheckMakePlanTV).throttleFirst(2, TimeUnit.SECONDS).subscribe(TreatmentPatientDetailVoidAction.create(this));
        RxView.clicks(mCheckChatRecordTV).throttleFirst(2, TimeUnit.SECONDS).subscribe(TreatmentPatientDetailSecondVoidAction.create(this));
    }

    /** Back from a screen it opened (the plan, for one), the page shows the case as it now stands. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadTreatment();
    }

    /** Loads the case again; nothing is sent without an msId. */
    private void loadTreatment() {
        if (msId == null || msId.isEmpty()) {
            return;
        }
        // Only the exact name subscribe takes loadMedicalInfo; null, empty or any other name falls
        // to the custom plan call.
        if (SUBSCRIBE.equals(tableName)) {
            presenter.loadMedicalInfo(msId);
        } else {
            presenter.loadMcsMedicalInfo(msId);
        }
    }

    /** The record button: the patient's medical record. */
    void onRecordClick(Void click) {
        // treatment is null until the first answer arrives, so clicks made before then do nothing.
        if (treatment != null) {
            startWithTreatment(PerviewMedicalRecordActivity.class);
        }
    }

    /** The edit button: the case summary. */
    void onEditClick(Void click) {
        if (treatment != null) {
            startSummaryManager();
        }
    }

    /** The reply button: the consultation with the patient. */
    void onReplyClick(Void click) {
        if (treatment != null) {
            startWithTreatment(ConsultingActivity.class);
        }
    }

    /** The chat record link: the consultation's messages. */
    void onChatRecordClick(Void click) {
        // Opens the same screen with the same extra as onReplyClick; the reply row, however, is
        // visible only for an inquiry that has not ended.
        if (treatment != null) {
            startWithTreatment(ConsultingActivity.class);
        }
    }

    /** The manage button: the popup offering the summary and the referrals. */
    void onManageClick(Void click) {
        // For example, a subscribe case with isInterrogation "1" greys the summary, and a custom
        // plan with plan text "x" does too, while one with null text leaves it enabled.
        if (treatment == null) {
            return;
        }
        // The summary action ends the case, so it is grey once the consultation ended or the
        // custom plan has its content.
        guidePopup.setEnabledState(SUBSCRIBE.equals(treatment.getTableName())
                ? !"1".equals(treatment.getIsInterrogation())
                : treatment.getPlanContent() == null || treatment.getPlanContent().isEmpty());
        mGuideManagerArrowsIV.setImageResource(R.mipmap.filter_up_arrorws);
        // Anchored to the bottom of the scroll view's window; the dismiss listener set in initView
        // resets the arrow.
        guidePopup.showAtLocation(mXScrollView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The plan link: an online inquiry gets an inquiry plan (type "2"), a custom plan a specialist
     * plan (type "1"). A case without plan text gets a new one (status "1"); a published plan (it
     * has a plan date) is shown read-only ("2"); a draft is edited ("3"). The case's msId names
     * the plan.
     */
    void onMakePlanClick(Void click) {
        if (treatment == null) {
            return;
        }
        String planContent = treatment.getPlanContent();
        String planDate = treatment.getPlanDate();
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("PlanType", SUBSCRIBE.equals(treatment.getTableName()) ? "2" : "1");
        // Traced: plan text "abc" with an empty date gives "3", the same text with a date gives
        // "2", and null or empty text gives "1" whatever the date.
        intent.putExtra("StatusType", planContent == null || planContent.isEmpty() ? "1"
                : planDate != null && !planDate.isEmpty() ? "2" : "3");
        intent.putExtra("medicalType", "0");
        intent.putExtra("memberName", treatment.getMemberName());
        // A null photo id is sent as an empty string rather than left out.
        intent.putExtra("photoId", treatment.getPhotoId() != null ? treatment.getPhotoId() : "");
        intent.putExtra("planId", treatment.getMsId());
        intent.putExtra("id", treatment.getMsId());
        intent.putExtra("MedicalId", treatment.getMsId());
        startActivity(intent);
    }

    /** The summary action of the popup: the text that ends the case. */
    @Override
    public void onSummaryClicked(View v) {
        // The popup is shown only from onManageClick after its null check, and showTreatment never
        // stores null, so treatment is set here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnabled", true);
        bundle.putBoolean("isEndChat", true);
        bundle.putString("title", getString(R.string.patient_consultation_summary));
        bundle.putParcelable("TreatmentBean", treatment);
        startActivity(new Intent(context, SummaryManagerActivity.class).putExtras(bundle));
    }

    @Override
    public void onReferralClicked(View v) {
        startWithTreatment(ReferralManagerActivity.class);
    }

    /**
     * Same extras as onSummaryClicked except isEndChat false and the case summary title.
     */
    private void startSummaryManager() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnabled", true);
        bundle.putBoolean("isEndChat", false);
        bundle.putString("title", getString(R.string.case_summary));
        bundle.putParcelable("TreatmentBean", treatment);
        startActivity(new Intent(context, SummaryManagerActivity.class).putExtras(bundle));
    }

    private void startWithTreatment(Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("TreatmentBean", treatment);
        startActivity(intent);
    }

    /** The result of marking the message as seen; nothing on the page depends on it. */
    static void onBaseResult(BaseBean result) {
        // result must not be null, since getCode is called on it.
        Logger.debug("setOneMsgIsSeen: " + result.getCode());
    }

    @Override
    public void showTreatment(TreatmentBean bean) {
        // A null answer leaves the page, treatment, msId and tableName as they were.
        if (bean == null) {
            return;
        }
        treatment = bean;
        // Later reloads follow the table name the server returns, even where initView inferred it
        // from openActivity.
        msId = bean.getMsId();
        tableName = bean.getTableName();
        boolean subscribe = SUBSCRIBE.equals(tableName);
        // The avatar URL is the base URL plus the file endpoint and the photo id; a null id is
        // appended as the text null, and the placeholder also serves on error.
        Glide.with(DaggerApplication.getInstance()).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + bean.getPhotoId())
                .placeholder(R.mipmap.default_patient_avatar_square)
                .error(R.mipmap.default_patient_avatar_square)
                .into(mAvatarIV);
        mNameTV.setText(bean.getMemberName() != null ? bean.getMemberName() : "");
        showOptional(mRelation, bean.getRelationTypeText());
        // An age of 35 is shown through hj_age, while 0 or a negative age passes null and hides
        // the view.
        showOptional(mAgeTV, bean.getAge() > 0 ? getString(R.string.hj_age, String.valueOf(bean.getAge())) : null);
        showOptional(mGenderTV, bean.getSex());
        mDiseaseTypeTV.setText(bean.getDiagnosis() != null ? bean.getDiagnosis() : "");
        mTreatmentType.setText(subscribe ? R.string.online_inquiry : R.string.custom_plan);
        mDiseaseHistoryTV.setText(bean.isHaveCase() ? R.string.have_medical_record : R.string.no_medical_record);
        mTitleTV.setText(bean.getMsTitle() != null ? bean.getMsTitle() : "");
        mContentTV.setText(bean.getNeatenContent() != null ? bean.getNeatenContent() : "");
        mDateTV.setText(bean.getCreDt() != null ? bean.getCreDt() : "");

        // Cleared and refilled in place because the adapter holds this list; each id becomes an
        // ImageFile whose path is a download URL, not a local file.
        pictures.clear();
        if (bean.getNeatenPhotos() != null) {
            for (String photoId : bean.getNeatenPhotos()) {
                ImageFile picture = new ImageFile();
                picture.setPath(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + photoId);
                pictures.add(picture);
            }
        }
        pictureAdapter.notifyDataSetChanged();

        // Only "1" counts as ended; null or any other value leaves the consultation open.
        boolean ended = "1".equals(bean.getIsInterrogation());
        mLastTimeAndChatEndLL.setVisibility(subscribe ? View.VISIBLE : View.GONE);
        // The last-time row appears only when the plan date is non-empty, for either kind of case.
        mTreatmentLastTimeLL.setVisibility(bean.getPlanDate() != null && !bean.getPlanDate().isEmpty() ? View.VISIBLE : View.GONE);
        mLastTimeValueTV.setText(bean.getPlanDate() != null ? bean.getPlanDate() : "");
        mChatEndTV.setText(ended ? R.string.already_end_visit_chat : R.string.end_visit_chat);
        // INVISIBLE keeps the text's space in the row, unlike GONE, so an open consultation does
        // not shift the layout.
        mChatEndTV.setVisibility(ended ? View.VISIBLE : View.INVISIBLE);
        // The reply row needs both an online inquiry and an open consultation; a custom plan never
        // shows it.
        mReplyPatientsLL.setVisibility(subscribe && !ended ? View.VISIBLE : View.GONE);

        boolean hasExpert = bean.getSpecialistName() != null && !bean.getSpecialistName().isEmpty();
        // An empty or null specialist name hides the expert row and clears the name.
        mCurExPertLL.setVisibility(hasExpert ? View.VISIBLE : View.GONE);
        mExpertNameTV.setText(hasExpert ? bean.getSpecialistName() : "");
        mExpertJobTitleTV.setText(bean.getPostTitle() != null ? bean.getPostTitle() : "");

        boolean hasPlan = bean.getPlanContent() != null && !bean.getPlanContent().isEmpty();
        // The label matches the StatusType test in onMakePlanClick: non-empty plan text means
        // there is a plan to check.
        mCheckMakePlanTV.setText(hasPlan ? R.string.check_plan : R.string.check_make_plan);
    }

    private static void showOptional(TextView view, String text) {
        // Null or empty text hides the view and still sets an empty string, so no text from an
        // earlier bean stays behind.
        view.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
        view.setText(text != null ? text : "");
    }

    @Override
    public void onItemClick(ImageFile imageFile, int position) {
        Intent intent = new Intent(context, ImagePerviewActivity.class);
        intent.putExtra("position", position);
        // The preview receives the whole list and the tapped index, so it can open at that
        // picture.
        intent.putParcelableArrayListExtra("ImagePerview", pictures);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is given this listener in initData; leaving also removes the
        // activity from ActivityStack.
        if (view.getId() == R.id.header_go_back_image_view) {
            finish();
            ActivityStack.getInstance().removeActivity(this);
        }
    }

    /**
     * 9009 (a summary saved), 9008 (a referral done), 9011 (the consultation ended), and 10002 or
     * 10003 (a push about a case) load the case again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnythingEvent(TagHolder holder) {
        // Any other position is ignored.
        switch (holder.getPosition()) {
            case 9008:
            case 9009:
            case 9011:
            case 10002:
            case 10003:
                loadTreatment();
                break;
        }
    }

    @Override
    public void showSuccess(String message) {
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        // Request errors surface only their message, through the same empty check.
        showSuccess(message);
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
        // Unregistered before super.onDestroy, so no event is delivered once the activity is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
