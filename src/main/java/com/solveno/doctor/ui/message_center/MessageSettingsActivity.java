/*
 * Shows five notification switches and keeps them in step with one stored NoticeBean row read
 * through DBFlow. On creation the row is read once and, if it exists, its five flags set the
 * switches. Only after that is each switch's checked-change stream subscribed, each to its own
 * object from a getInstance() call. The static save methods each re-read the row, change one flag
 * and save it, and do nothing when no row exists; the sound one also copies its flag into
 * HxHelper's notice settings. The BaseView callbacks turn request outcomes into toasts, and the
 * back arrow closes the screen.
 */
package com.solveno.doctor.ui.message_center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.base.BaseView;
import com.solveno.doctor.common.data.http.bean.NoticeBean;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.hx.utils.HxHelper;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class MessageSettingsActivity extends BaseActivity implements BaseView {

    /**
     * The view fields are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.header_go_back_image_view) ImageView mBack;
    @BindView(R.id.header_title_text_view) TextView mTitle;
    @BindView(R.id.message_settings_system_message_switch_button) SwitchButton mSystemMessageSB;
    @BindView(R.id.message_settings_customer_message_switch_button) SwitchButton mCustomerMessageSB;
    @BindView(R.id.message_settings_event_message_switch_button) SwitchButton mEventMessageSB;
    @BindView(R.id.message_settings_subscription_message_switch_button) SwitchButton mSubscriptionMessageSB;
    @BindView(R.id.message_settings_voice_reminder_switch_button) SwitchButton mVoiceReminderSB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // this window's content.
        setContentView(R.layout.activity_message_settings);
        ButterKnife.bind(this);
        // initView must run before initData so the switches already show the stored values when
        // initData subscribes to them.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.message_settings);
        loadNoticeSettings();
    }

    private void loadNoticeSettings() {
        // querySingle gives the first NoticeBean row or null; with no row every switch keeps the
        // checked state from the layout.
        NoticeBean noticeBean = SQLite.select().
                from(NoticeBean.class)
                .querySingle();
        if (noticeBean != null) {
            mSystemMessageSB.setChecked(noticeBean.isShowSystemNotice());
            mCustomerMessageSB.setChecked(noticeBean.isShowConsultingNotice());
            mEventMessageSB.setChecked(noticeBean.isShowEventNotice());
            mSubscriptionMessageSB.setChecked(noticeBean.isShowSubscriptionNotice());
            mVoiceReminderSB.setChecked(noticeBean.isOpenSound());
        }
    }

    @Override
    protected void initData() {
        // RxBinding's checkedChanges emits the switch's current state as soon as it is subscribed,
        // so each action first receives the value loadNoticeSettings just set, before any tap.
        mBack.setOnClickListener(this);
        // Each switch writes its state straight into the stored notice settings
        RxCompoundButton.checkedChanges(mSystemMessageSB).subscribe(SettingsSwitchAction.getInstance());
        RxCompoundButton.checkedChanges(mCustomerMessageSB).subscribe(SettingsPushAction.getInstance());
        RxCompoundButton.checkedChanges(mEventMessageSB).subscribe(SettingsSoundAction.getInstance());
        RxCompoundButton.checkedChanges(mSubscriptionMessageSB).subscribe(SettingsVibrateAction.getInstance());
        RxCompoundButton.checkedChanges(mVoiceReminderSB).subscribe(SettingsDndAction.getInstance());
    }

    /**
     * Static, so it runs without an activity instance; it re-queries the row on each call instead
     * of keeping one, and a missing row drops the change silently.
     */
    static void saveSystemNotice(Boolean isChecked) {
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if (noticeBean != null) {
            noticeBean.setShowSystemNotice(isChecked);
            noticeBean.save();
        }
    }

    static void saveConsultingNotice(Boolean isChecked) {
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if (noticeBean != null) {
            noticeBean.setShowConsultingNotice(isChecked);
            noticeBean.save();
        }
    }

    static void saveEventNotice(Boolean isChecked) {
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if (noticeBean != null) {
            noticeBean.setShowEventNotice(isChecked);
            noticeBean.save();
        }
    }

    static void saveSubscriptionNotice(Boolean isChecked) {
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if (noticeBean != null) {
            noticeBean.setShowSubscriptionNotice(isChecked);
            noticeBean.save();
        }
    }

    /**
     * After saving, the same flag is pushed into HxHelper's notice settings when those exist; it
     * is read back from the bean, so both places hold the value that was saved.
     */
    static void saveOpenSound(Boolean isChecked) {
        NoticeBean noticeBean = SQLite.select().from(NoticeBean.class).querySingle();
        if (noticeBean != null) {
            noticeBean.setOpenSound(isChecked);
            noticeBean.save();
            if (HxHelper.getInstance().getNoticeSettings() != null) {
                HxHelper.getInstance().getNoticeSettings().setOpenSound(noticeBean.isOpenSound());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_go_back_image_view:
                // Besides finishing, the activity is taken out of ActivityStack so that list no
                // longer holds it.
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSuccess(String message) {
        // Null or empty messages are dropped, so callers can pass server text through unchecked.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        // The isRefresh flag is ignored; this screen has no refresh state to reset.
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showRequestError(String responseResult, String msg, Boolean isRefresh) {
        showSuccess(msg);
    }

    @Override
    public void showFailure(String msg) {
        // The failure text in msg is not shown; the generic network message is used instead.
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String responseResult, String msg) {
        showSuccess(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
