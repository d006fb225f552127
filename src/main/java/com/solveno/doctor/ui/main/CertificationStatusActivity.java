/*
 * Shows the certification review state fetched through CertificationPresenter. The presenter must
 * be injected before initView, which at once calls refreshStatus; that loads the info when the
 * chat user is logged in and otherwise sends the user to login. showCertificationInfo turns
 * applySta into the status text, a cause line and the visibility of the reapply button. Reapply
 * opens CertificationActivity and closes this screen. Errors and messages become toasts.
 */
package com.solveno.doctor.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.main.di.CertificationComponent;
import com.solveno.doctor.ui.main.presenter.CertificationPresenter;
import com.solveno.doctor.ui.main.view.CertificationView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The review status of the doctor's certification (none, under review, passed, failed with its
 * cause); a failed or missing one can be applied for again.
 */
public class CertificationStatusActivity extends BaseActivity implements CertificationView {

    /** Certification states, as the backend's applySta and MemberBean.certificationStatus hold them. */
    static final int STATUS_NONE = 0;
    /**
     * The same codes drive the header text in MainActivity through statusText.
     */
    static final int STATUS_PASSED = 1;
    static final int STATUS_REVIEWING = 2;
    static final int STATUS_FAILED = 3;

    /**
     * Injected through CertificationComponent in onCreate; it is null until then.
     */
    CertificationPresenter presenter;

    ImageView mBack;
    TextView mTitle;
    TextView mStatusTV;
    TextView mCauseTV;
    Button mRefresh;
    Button mReapply;

    /**
     * Maps a status code to its label; any code outside 1 to 3 gets the "none" text, so 0 and, for
     * example, 7 read the same.
     */
    static String statusText(Context context, int status) {
        switch (status) {
            case STATUS_REVIEWING:
                return context.getString(R.string.certification_status_reviewing);
            case STATUS_PASSED:
                return context.getString(R.string.certification_status_passed);
            case STATUS_FAILED:
                return context.getString(R.string.certification_status_failed);
            default:
                return context.getString(R.string.certification_status_none);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_status);
        mBack = (ImageView) findViewById(R.id.header_go_back_image_view);
        mTitle = (TextView) findViewById(R.id.header_title_text_view);
        mStatusTV = (TextView) findViewById(R.id.certification_status_text_view);
        mCauseTV = (TextView) findViewById(R.id.certification_status_cause_text_view);
        mRefresh = (Button) findViewById(R.id.certification_status_refresh_button);
        mReapply = (Button) findViewById(R.id.certification_status_reapply_button);
        // Must run before initView, because initView's refreshStatus uses the presenter.
        getAppComponent().plus(new CertificationComponent(this)).inject(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.certification_status);
        // Hidden until a loaded status shows that a new application is allowed.
        mReapply.setVisibility(View.GONE);
        // Loads on open; the Void argument is unused, so null is passed.
        refreshStatus(null);
    }

    @Override
    protected void initData() {
        // Back clicks reach the static call method through this action.
        RxView.clicks(mBack).subscribe(CertificationStatusCallAction.create(this));
        // throttleFirst passes at most one refresh click every two seconds and drops the rest.
        RxView.clicks(mRefresh).throttleFirst(2, TimeUnit.SECONDS).subscribe(CertificationStatusRefreshAction.create(this));
        RxView.clicks(mReapply).subscribe(CertificationStatusSuccessAction.create(this));
    }

    /**
     * Static, with the activity passed in, so the action needs no reference of its own.
     */
    static void call(CertificationStatusActivity activity, Void v) {
        activity.finish();
    }

    void refreshStatus(Void v) {
        // Requires both a chat login and a non-empty user id; otherwise the login screen is opened
        // instead of making the request.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            presenter.loadCertificationInfo(getCurrentUserId(), "3");
        } else {
            startLoginActivity(context);
        }
    }

    /**
     * Opens a fresh certification form and closes this screen, so returning from the form does not
     * land back here.
     */
    void handleSuccess(Void v) {
        startActivity(new Intent(context, CertificationActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showCertificationInfo(CertificationInfoBean bean) {
        // A null result leaves the previous text in place.
        if (bean == null) {
            return;
        }
        mStatusTV.setText(statusText(context, bean.getApplySta()));
        // A failed review shows causeInfo; any other state shows applyMsg. For example, applySta 3
        // with a null causeInfo leaves the cause line empty.
        String cause = bean.getApplySta() == STATUS_FAILED ? bean.getCauseInfo() : bean.getApplyMsg();
        mCauseTV.setText(cause != null ? cause : "");
        // Reapply appears only for none (0) and failed (3); under review and passed hide it.
        mReapply.setVisibility(bean.getApplySta() == STATUS_NONE || bean.getApplySta() == STATUS_FAILED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResult(BaseBean bean) {
    }

    @Override
    public void showDepartments(ArrayList<DepartmentsBean> departments) {
    }

    @Override
    public void showLocations(ArrayList<LocationBean> locations, String flag) {
    }

    @Override
    public void showSuccess(String message) {
        // Null or empty messages are dropped, so the error paths that forward here can stay
        // silent.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    /**
     * Shows the same fixed network text whatever the loading flag is.
     */
    @Override
    public void showNetworkUnavailable(Boolean loading) {
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String url, String message, Boolean refresh) {
        // Both request-error forms show only the server message, through the same filter.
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
}
