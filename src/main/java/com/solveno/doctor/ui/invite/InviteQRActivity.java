/*
 * Shows the logged-in doctor's name and avatar from the local MemberBean row, and loads the
 * invitation QR code by subscribing to the presenter's observable. Once the code is there, a share
 * board can be opened. qrCode is the state the screen hinges on: showQrCode sets it, the invite
 * button refuses to open the board while it is null, and share reads its URL. A finished share
 * reaches onResult, which reports it to the server through the presenter.
 */
package com.solveno.doctor.ui.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solveno.doctor.R;
import com.solveno.doctor.common.base.BaseActivity;
import com.solveno.doctor.common.constants.ApiCodes;
import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.InviteBean;
import com.solveno.doctor.common.data.http.bean.MemberBean;
import com.solveno.doctor.common.data.http.bean.QrBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.widget.toast.ToastUtils;
import com.solveno.doctor.ui.ActivityStack;
import com.solveno.doctor.ui.invite.module.InviteModule;
import com.solveno.doctor.ui.invite.presenter.InvitePresenter;
import com.solveno.doctor.ui.invite.view.InviteView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.List;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请二维码：医生的头像、姓名和邀请二维码；“邀请会员”打开分享面板
 */
public class InviteQRActivity extends BaseActivity implements InviteView, UMShareListener {

    @BindView(R.id.header_go_back_image_view)
    ImageView mBack;
    @BindView(R.id.header_title_text_view)
    TextView mTitle;
    @BindView(R.id.invite_qr_image_view)
    ImageView mQR;
    @BindView(R.id.invite_qr_avatar_image_view)
    CircleImageView mMemberAvatar;
    @BindView(R.id.invite_qr_name_text_view)
    TextView mMemberName;
    @BindView(R.id.invite_qr_invite_member_text_view)
    TextView mInviteMember;

    @Inject
    InvitePresenter presenter;

    /** The QR code shown, or null until it has loaded. */
    QrBean qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_qr);
        getAppComponent().plus(new InviteModule(this)).inject(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.invite_qr_code);
        // querySingle gives the first row or null; a missing row or a missing name leaves the name
        // blank.
        MemberBean member = SQLite.select().from(MemberBean.class).querySingle();
        mMemberName.setText(member != null && member.getSickName() != null ? member.getSickName() : "");
        String photoId = getMemberPhotoId();
        // An empty photo id shows the bundled default avatar; otherwise the image comes from the
        // file endpoint with the id as query value.
        if (!photoId.isEmpty()) {
            Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + photoId).crossFade().into(mMemberAvatar);
        } else {
            mMemberAvatar.setImageResource(R.mipmap.default_avatar1_icon);
        }
        mBack.setOnClickListener(this);
        mInviteMember.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Needs both a logged-in IM session and a non-empty user id; otherwise no request is made
        // and the login screen opens.
        if (isHxLoggedIn() && !getCurrentUserId().isEmpty()) {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the views may be touched.
            presenter.getQrCode(getCurrentUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InviteQRActivityResultAction.create(this), InviteQRActivityErrorAction.create(this));
        } else {
            showSuccess(getString(R.string.please_login_first));
            startLoginActivity(context);
        }
    }

    void showQrCode(BaseBean bean) {
        // Only a success code with data sets qrCode. Any other answer shows the server's message
        // and leaves qrCode null, so the invite button keeps refusing.
        if (bean.getCode() == ApiCodes.SUCCESS && bean.getData() != null) {
            qrCode = (QrBean) bean.getData();
            Glide.with(context).load(qrCode.getQrUrl()).crossFade().into(mQR);
        } else {
            showSuccess(bean.getMsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_go_back_image_view:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.invite_qr_invite_member_text_view:
                // share reads qrCode.getQrUrl(), so the board opens only after showQrCode has
                // stored a code.
                if (qrCode == null) {
                    showSuccess(getString(R.string.invite_qr_not_loaded));
                } else {
                    // Four targets are offered, and the pick goes to the board-click listener
                    // rather than straight to a share.
                    new ShareAction(this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS)
                            .setShareboardclickCallback(InviteQRActivityShareListener.create(this))
                            .open();
                }
                break;
        }
    }

    /** Shares the invitation, with the link of the QR code, to the platform chosen on the board. */
    void share(SnsPlatform platform, SHARE_MEDIA media) {
        // The text fills invite_share_text with the shown name and the QR URL, in that order. This
        // activity is the callback, so the outcome arrives at onStart, onResult or onError.
        new ShareAction(this)
                .setPlatform(media)
                .withText(getString(R.string.invite_share_text, mMemberName.getText().toString(), qrCode.getQrUrl()))
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Each successful share is reported once, and the answer to that report is toasted through
        // showSuccess or showRequestError.
        presenter.shareCallback(getCurrentUserId());
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showSuccess(getString(R.string.share_failed));
    }

    /**
     * This screen asks for no member pages, so the method is left empty.
     */
    @Override
    public void showMembers(List<InviteBean> items, Boolean isRefresh) {
    }

    @Override
    public void showSuccess(String message) {
        // Null and empty messages are dropped, so an answer without text shows nothing.
        if (message != null && !message.isEmpty()) {
            ToastUtils.getInstance(context).show(message);
        }
    }

    @Override
    public void showNetworkUnavailable(Boolean isRefresh) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String result, String message, Boolean isRefresh) {
        // isRefresh is ignored here, since this screen has no list indicator to stop.
        showSuccess(message);
    }

    @Override
    public void showFailure(String urlPath) {
        showSuccess(getString(R.string.check_network_connection));
    }

    @Override
    public void showRequestError(String urlPath, String message) {
        showSuccess(message);
    }
}
