/*
 * Settings screen with a push switch, a cache size readout and clear action, and entries for
 * password change, feedback, privacy statement, about and logout. onCreate sets the layout,
 * injects, binds views, then initView fills the views and initData routes every click to onClick.
 * Push state lives in two places, the stored CommonBean row and the push agent, and togglePush
 * updates both only when they disagree with the switch. Logout asks for confirmation and then
 * hands off to the chat logout with a LogoutCallback that ends the session.
 */
package com.solveno.doctor.ui.settings;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.cache.CacheCleaner;
import com.solveno.doctor.common.data.http.bean.CommonBean;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.common.widget.dialog.CustomDialog;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.settings.module.SettingsModule;
import com.solveno.doctor.ui.settings.presenter.SettingsPresenter;
import com.solveno.doctor.ui.settings.view.SettingsPageView;
import com.solveno.doctor.ui.web.IWebActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsPageView {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.settings_new_receiver_switch_button)
    SwitchButton mNewReceiver;
    @BindView(R.id.settings_clear_text_view)
    TextView mClearCache;
    @BindView(R.id.settings_modification_password_text_view)
    TextView mModificationPassword;
    @BindView(R.id.settings_clear_size_text_view)
    TextView mClearCacheSize;
    @BindView(R.id.settings_problem_feedback_text_view)
    TextView mFeedback;
    @BindView(R.id.settings_privacy_statement_text_view)
    TextView mPrivacyStatement;
    @BindView(R.id.settings_about_text_view)
    TextView mAbout;
    @BindView(R.id.settings_logout_text_view)
    TextView mLogout;

    /**
     * Filled by the SettingsModule component injection in onCreate.
     */
    @Inject
    SettingsPresenter presenter;

    /**
     * Package-visible because LogoutCallback reads it to remove the push alias; set in initView.
     */
    PushAgent pushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection runs after setContentView and before binding, so the module receives an
        // activity whose layout is already set.
        this.getAppComponent().plus(new SettingsModule(this)).inject(this);
        // Binding must precede initView and initData, since both dereference the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {

        // Set before anything else in initView so togglePush and LogoutCallback always find an
        // agent.
        pushAgent = PushAgent.getInstance(context);

        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.setting);

        // Reading the cache size may throw. The exception is only printed, and the label keeps its
        // layout text, so the screen still opens.
        try {
            mClearCacheSize.setText(CacheCleaner.getFormattedSize(context.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The switch starts from isPushEnabled() rather than from any stored switch state.
        mNewReceiver.setChecked(isPushEnabled());
    }

    @Override
    protected void initData() {
        // The activity itself is the single listener for every clickable view, and onClick
        // dispatches by id. mTitle gets no listener.
        mBack.setOnClickListener(this);
        mNewReceiver.setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        mModificationPassword.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mPrivacyStatement.setOnClickListener(this);
        mAbout.setOnClickListener(this);
        mLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id without a case, such as a view added later but not listed here, does nothing.
        switch (v.getId()) {
            case R.id.settings_new_receiver_switch_button:
                // togglePush reads the switch's checked state at this point to decide whether to
                // enable or disable push.
                togglePush();
                break;
            case R.id.settings_clear_text_view:
                clearCache();
                break;
            case R.id.settings_modification_password_text_view:
                startActivity(new Intent(context, ModifyPasswordActivity.class));
                break;
            case R.id.settings_privacy_statement_text_view:
                openPrivacyStatement();
                break;
            case R.id.settings_about_text_view:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.settings_problem_feedback_text_view:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.settings_logout_text_view: {
                // Logout is gated by a confirm dialog. Only the positive button calls logout(),
                // and both buttons dismiss the dialog first.
                CustomDialog.CustomDialogBuilder ddb = new CustomDialog.CustomDialogBuilder(this);
                ddb.setTitleVisibility(View.GONE)
                        .setMessage(R.string.are_you_logout)
                        .setPositiveButton(getString(R.string.hj_confirm), (dialog, which) -> {
                            dialog.dismiss();
                            logout();
                        })
                        .setNegativeButton(getString(R.string.hj_cancel), (dialog2, which) -> dialog2.dismiss());
                ddb.create().show();
                break;
            }
            case R.id.header_go_back_image_view:
                // Besides finishing, the activity is removed from the shared ActivityStack so that
                // stack stops tracking it.
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
        }
    }

    @Override
    public void showSuccess(String msg) {
        // Null or empty messages are ignored, so no blank toast appears; LogoutCallback relies on
        // this method for both of its messages.
        if (null != msg && !msg.isEmpty()) {
            ToastUtils.getInstance(context).show(msg);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean loading) {
        // Shows the same network message whatever the loading flag is.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String username, String password, Boolean findPassword) {
    }

    @Override
    public void showFailure(String msg) {
        // msg is not shown; the toast is always the network message.
        ToastUtils.getInstance(context).show(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String cache, String cacheKey) {
    }

    @Override
    public void showLoading(String msg) {
        // Uses the inherited progressHud; logout shows it and LogoutCallback dismisses it.
        progressHud.show(msg);
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    /**
     * Reads the single CommonBean row and compares the switch with isPushEnabled(). For example,
     * with the switch now off, push enabled and a row present, it saves push=false and disables
     * the agent. If there is no row, or the state already matches, nothing changes.
     */
    private void togglePush() {
        // querySingle gives one row, or null when the table is empty; null is checked in both
        // branches.
        CommonBean commonBean = SQLite.select().from(CommonBean.class).querySingle();
        if (!mNewReceiver.isChecked()) {
            if (isPushEnabled() && null != commonBean) {
                // The row is saved before the agent call, so the stored flag changes even though
                // the agent's result arrives later.
                commonBean.setPush(false);
                commonBean.save();
                setPushEnabled(false);
            }
        } else {
            if (!isPushEnabled() && null != commonBean) {
                commonBean.setPush(true);
                commonBean.save();
                setPushEnabled(true);
            }
        }
    }

    private void setPushEnabled(boolean enabled) {
        if (enabled) {
            // Both callbacks only log the result; neither the stored row nor the switch is changed
            // based on the outcome.
            pushAgent.enable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    Logger.log("---enable--onSuccess-------");
                }

                @Override
                public void onFailure(String s, String s1) {
                    Logger.log("--enable---onFailure-------" + s);
                    Logger.log("--enable---onFailure-------" + s1);
                }
            });
        } else {
            pushAgent.disable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    Logger.log("---disable--onSuccess-------");
                }

                @Override
                public void onFailure(String s, String s1) {
                    Logger.log("--disable---onFailure-------" + s);
                    Logger.log("--disable---onFailure-------" + s1);
                }
            });
        }
    }

    /**
     * A formatted size of "0K" counts as an already empty cache, and only a hint is shown.
     * Otherwise the cache is cleared and success is reported. Either way, the size label is
     * refreshed afterward.
     */
    private void clearCache() {
        try {
            if (CacheCleaner.getFormattedSize(context.getCacheDir()).equals("0K")) {
                showSuccess(context.getString(R.string.clear_cache_is_empty_hint));
            } else {
                CacheCleaner.clearCache(context);
                showSuccess(context.getString(R.string.clear_cache_success_hint));
            }
            mClearCacheSize.setText(CacheCleaner.getFormattedSize(context.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPrivacyStatement() {
        // The web screen gets a fixed title, sharing turned off, and a URL built from the API base
        // URL plus the agreement page path.
        Intent intent = new Intent(new Intent(context, IWebActivity.class));
        intent.putExtra("title", context.getString(R.string.privacy_statement));
        intent.putExtra("share", false);
        intent.putExtra("url", ApiRetrofit.getBaseUrl() + "phone/agreement.html");
        startActivity(intent);
    }

    private void logout() {
        // Logout runs only while the chat session is logged in; otherwise the user just sees the
        // not-logged-in message.
        if (isHxLoggedIn()) {
            // Loading is shown before the chat call so LogoutCallback's hideLoading has a progress
            // display to dismiss in both outcomes.
            showLoading(getString(R.string.Are_logged_out));
            ChatHelper.getInstance().logout(false, new LogoutCallback(this));
        } else {
            showSuccess(getString(R.string.cur_no_login));
        }
    }
}
