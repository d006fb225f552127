/*
 * Shows a sponsored red packet: a banner chosen by screen density, a round sponsor logo, the
 * sponsor line and a state taken from the packet's status and amount. Tapping the receive button
 * hands the packet to the presenter, shows loading and disables the button. Each presenter
 * callback then ends loading, re-enables the button and shows the amount, a tip dialog, a toast or
 * the money_is_out text. For authorisation, onAuthRequired shows a tip dialog, onFail starts
 * AliAuthHelper, and submitAliAuth passes the auth result back to the presenter. Landing page and
 * share clicks go to the RequestManager callback, and the banner height is recomputed on every
 * resume.
 */
package com.easemob.redpacketui.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easemob.redpacketsdk.RequestManager;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RedPacketViewContracts;
import com.easemob.redpacketsdk.presenter2.BasePresenter;
import com.easemob.redpacketsdk.presenter.impl2.SendRedPacketPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.ui.base.BaseFragment;
import com.easemob.redpacketui.utils.ClickUtil;
import com.easemob.redpacketui.utils.RedPacketUiManager;
import com.easemob.redpacketui.utils.RoundImageTransformation;
import com.easemob.redpacketui.widget.RPTextView;

import java.lang.reflect.Method;

public class AdvertFragment extends BaseFragment
        implements View.OnClickListener,
        RedPacketViewContracts.RedPacketPresenter,
        AliAuthHelper.AuthCallback,
        PayTipsDialog.OnConfirmListener {

    private ImageView adBackground;
    private ImageView adIcon;
    private TextView sponsorName;
    private TextView greetingView;
    private TextView moneyView;
    private TextView hintView;
    private RPTextView checkLandView;
    private RPTextView checkShareView;
    private RelativeLayout bottomLayout;
    private View extraLayout;
    private Button receiveButton;
    private RedPacketInfo packetInfo;
    /**
     * The banner loads this value when the packet has no banner URL at all, because chooseImageUrl
     * then leaves it unchanged.
     */
    private String imageUrl = "none";
    /**
     * True only when both shareMessage and shareUrl are non-empty. initViews sets it before
     * renderAdvert, which reads it through showPacketAvailable.
     */
    private boolean hasShareInfo;


    private void showTipDialog(int type, String tip, PayTipsDialog.OnConfirmListener listener) {
        PayTipsDialog dialog = PayTipsDialog.newInstance(type, tip);
        dialog.setListener(listener);
        // Without an activity the dialog is not shown. commitAllowingStateLoss lets the add go
        // through even after the activity's state has been saved.
        if (getActivity() != null) {
            FragmentTransaction ft = obtainFragmentManager(getActivity()).beginTransaction();
            ft.add(dialog, "rp_tip_dialog_tag");
            ft.commitAllowingStateLoss();
        }
    }


    public static AdvertFragment newInstance(RedPacketInfo packetInfo) {
        AdvertFragment f = new AdvertFragment();
        Bundle args = new Bundle();
        args.putParcelable("red_packet_info", packetInfo);
        f.setArguments(args);
        return f;
    }



    /**
     * Keeps the packet message in moneyView and turns the receive button into a disabled label
     * that shows text.
     */
    private void showButtonText(String text) {
        moneyView.setText(packetInfo.message);
        receiveButton.setEnabled(false);
        receiveButton.setText(text);
    }

    private void renderAdvert() {
        // 按屏幕密度选择背景图片链接
        chooseImageUrl();
        Glide.with(context)
                .load(imageUrl)
                .into(new GlideDrawableImageViewTarget(adBackground) {
                    // Besides displaying the image, a ready banner passes the view_ad key and the
                    // packet id to the presenter's showError.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        ((RedPacketViewContracts.RedPacketPresenterView) presenter).showError("rp.hb.ad.view_ad", packetInfo.packetId);
                    }
                });

        Glide.with(context)
                .load(packetInfo.logoUrl)
                .transform(new RoundImageTransformation(context))
                .into(adIcon);

        // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
        // string it accepts.
        bottomLayout.setBackgroundColor(Color.parseColor(packetInfo.backgroundColor));
        String advertName = String.format(getString(R.string.money_sponsor_username_format),
                packetInfo.ownerName);
        sponsorName.setText(advertName);


        // Status 0 shows only the message. Status 1 shows the amount when money parses above zero,
        // and the money_is_out text otherwise. Status -1 shows ad_packet_out, and any other status
        // leaves the layout's defaults. Double.parseDouble throws on a money value that is not
        // numeric.
        if (packetInfo.status == 0) {
            moneyView.setText(packetInfo.message);
        } else if (packetInfo.status == 1) {
            if (Double.parseDouble(packetInfo.money) > 0) {
                showPacketAvailable();
            } else {
                showButtonText(getString(R.string.money_is_out));
            }
        } else if (packetInfo.status == -1) {
            showButtonText(getString(R.string.ad_packet_out));
        }

    }

    /**
     * Preference order is 3x, then 2x, then 1x, skipping empty URLs. After that, a density
     * strictly between 1 and 3 switches to 2x, and a density of exactly 1 switches to 1x, when
     * those URLs exist. Example: density 2 with all three set gives 2x, while density 3 or 0.75
     * keeps 3x.
     */
    private void chooseImageUrl() {
        if (!TextUtils.isEmpty(packetInfo.bannerUrl3x)) {
            imageUrl = packetInfo.bannerUrl3x;
        } else if (!TextUtils.isEmpty(packetInfo.bannerUrl2x)) {
            imageUrl = packetInfo.bannerUrl2x;
        } else if (!TextUtils.isEmpty(packetInfo.bannerUrl1x)) {
            imageUrl = packetInfo.bannerUrl1x;
        }
        if (1.0F < density && density < 3.0F) {
            imageUrl = TextUtils.isEmpty(packetInfo.bannerUrl2x) ? imageUrl : packetInfo.bannerUrl2x;
        } else if (density == 1.0F) {
            imageUrl = TextUtils.isEmpty(packetInfo.bannerUrl1x) ? imageUrl : packetInfo.bannerUrl1x;
        }
    }

    private void showPacketAvailable() {
        greetingView.setVisibility(View.VISIBLE);
        greetingView.setText(packetInfo.message);
        moneyView.setSingleLine(true);
        moneyView.setText(String.format(getString(R.string.detail_money_sign), packetInfo.money));
        moneyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
        receiveButton.setVisibility(View.GONE);
        extraLayout.setVisibility(View.VISIBLE);
        if (!hasShareInfo) {
            checkShareView.setVisibility(View.GONE);
        }
        // With a landing page, the land view becomes centred text without its drawables. Without
        // one, it is disabled and shows ad_receive instead.
        if (!TextUtils.isEmpty(packetInfo.landingPage)) {
            checkLandView.setGravity(Gravity.CENTER);
            checkLandView.setCompoundDrawables(null, null, null, null);
            checkLandView.setText(getString(R.string.ad_check_land_page));
        } else {
            checkLandView.setEnabled(false);
            checkLandView.setText(getString(R.string.ad_receive));
        }
        hintView.setText(getString(R.string.money_detail_use));
    }

    /**
     * Returns the status bar height in pixels from the platform dimen resource, or 45 when that
     * resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }else {
            result = 45;
        }

        return result;
    }

    /**
     * 获取屏幕真实高度
     */
    private int getRealScreenHeight() {
        int heightPixels = 0;
        // Display.getRealMetrics is called by reflection. If the call fails, the stack trace is
        // printed and 0 is returned.
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(d, metrics);
            heightPixels = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return heightPixels;
    }

    //比例 1:0.48，工具栏高度按 48dp 计算
    private int calculateAdHeight() {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: density 3, screen
        // height 1920, a status bar of 72 and no navigation bar give a toolbar of 144 and (1920 -
        // 72 - 144) * 0.48 = 817.92, truncated to 817.
        int toolBarH = (int) (density * 48.0F + 0.5F);
        return (int) ((hasNavigationBar() ? screenHeight - getStatusBarHeight() - toolBarH - getNavigationBarHeight(context)
                : screenHeight - getStatusBarHeight() - toolBarH) * 0.48);
    }

    /**
     * Returns the navigation bar height from the platform dimen resource, or 0 when it is not
     * found. calculateAdHeight subtracts it only when hasNavigationBar is true.
     */
    public int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    @Override
    public void onAuthRequired() {
        // Loading ends and the button is enabled before tip dialog type 2 is shown. Confirming
        // that dialog calls the presenter's showLoading and disables the button again.
        hideLoading();
        receiveButton.setEnabled(true);

        showTipDialog(2, getString(R.string.str_authorized_receive_rp),
                new PayTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((RedPacketViewContracts.RedPacketPresenterView) presenter).showLoading();
                        showLoading();
                        receiveButton.setEnabled(false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_advert;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The rest of initViews and renderAdvert read packetInfo, so the arguments are expected to
        // carry it, as newInstance provides. The open_hb key goes to the presenter's showError as
        // soon as the packet is read.
        if (getArguments() != null) {
            packetInfo = getArguments().getParcelable("red_packet_info");
            assert packetInfo != null;
            ((RedPacketViewContracts.RedPacketPresenterView) presenter).showError("rp.hb.ad.open_hb", packetInfo.packetId);
        }

        adBackground = (ImageView) rootView.findViewById(R.id.iv_advert_bg);
        adIcon = (ImageView) rootView.findViewById(R.id.iv_advert_icon);
        sponsorName = (TextView) rootView.findViewById(R.id.tv_ad_sponsor_name);
        greetingView = (TextView) rootView.findViewById(R.id.tv_ad_receive_greeting);
        moneyView = (TextView) rootView.findViewById(R.id.tv_ad_money);
        hintView = (TextView) rootView.findViewById(R.id.tv_ad_hint);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.layout_ad_bottom);
        receiveButton = (Button) rootView.findViewById(R.id.btn_click_received);
        checkLandView = (RPTextView) rootView.findViewById(R.id.tv_check_land);
        checkShareView = (RPTextView) rootView.findViewById(R.id.tv_check_share);
        extraLayout = rootView.findViewById(R.id.ad_ll_extra);

        // All three clickable views share onClick, which tells them apart by id.
        receiveButton.setOnClickListener(this);
        checkLandView.setOnClickListener(this);
        checkShareView.setOnClickListener(this);

        if (!TextUtils.isEmpty(packetInfo.shareMessage) && !TextUtils.isEmpty(packetInfo.shareUrl)) {
            hasShareInfo = true;
        } else {
            hasShareInfo = false;
        }

        // Runs last because it needs both the views and hasShareInfo set above.
        renderAdvert();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner height is derived from the screen size, so it is set again each time the
        // fragment resumes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, calculateAdHeight());
        adBackground.setLayoutParams(layoutParams);
    }

    @Override
    public void onPacketReceived(RedPacketInfo packetInfo) {
    }

    @Override
    public void onFail(String authInfo) {
        hideLoading();
        receiveButton.setEnabled(true);

        // This fragment is the callback, so the result comes back through submitAliAuth.
        AliAuthHelper authHelper = new AliAuthHelper(context);
        authHelper.setCallback(this);
        authHelper.auth(authInfo);
    }

    @Override
    public void onErrorDetail(String adId, String money, String landingUrl) {
        hideLoading();
        receiveButton.setEnabled(true);

        // The presenter's values replace money, landingPage and packetId before
        // showPacketAvailable, which reads money and landingPage. The host callback receives the
        // amount, and handleAuthSuccess runs only for packets with authRequired set.
        packetInfo.money = money;
        packetInfo.landingPage = landingUrl;
        packetInfo.packetId = adId;

        showPacketAvailable();
        if (RequestManager.getInstance().getCallback() != null) {
            RequestManager.getInstance().getCallback().onPayResult(money);
        }
        if (packetInfo.authRequired) {
            RedPacketUiManager.getInstance().handleAuthSuccess(getActivity());
        }
    }

    @Override
    public void onFinish() {
        hideLoading();
        receiveButton.setEnabled(true);
        showTipDialog(6, getString(R.string.str_ali_auth_success), null);
    }

    @Override
    public void onResult(String code, String msg) {
        hideLoading();
        receiveButton.setEnabled(true);
        // Code 3013 turns the button into the money_is_out label; any other code shows msg as a
        // toast.
        if (TextUtils.equals(code, "3013")) {
            showButtonText(getString(R.string.money_is_out));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onWarning(String code, String msg) {
        hideLoading();
        receiveButton.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void onNotice(String code, String msg) {
        hideLoading();
        receiveButton.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void onError(String code, String description) {
    }

    @Override
    public void submitAliAuth(String authCode, String authResult) {
        ((RedPacketViewContracts.RedPacketPresenterView) presenter).showFailure(authCode, authResult);
        // The auth result goes to the presenter's showFailure. The fragment then waits, with the
        // button disabled, for the next presenter callback.
        showLoading();
        receiveButton.setEnabled(false);
    }

    public boolean hasNavigationBar() {
        // A real height that differs from screenHeight is taken to mean a navigation bar is
        // present. A failed reflection returns 0, so it also counts as one whenever screenHeight
        // is not 0.
        return getRealScreenHeight() != screenHeight;
    }

    @Override
    protected View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public void onConfirm() {
        // Confirm listener for the share tip dialog opened from onClick. The share data reach the
        // host callback only if one is registered.
        if (RequestManager.getInstance().getCallback() != null) {
            RequestManager.getInstance().getCallback().onShare(getActivity(),
                    packetInfo.shareMessage,
                    packetInfo.shareUrl,
                    packetInfo.shareImage);
        }
    }

    public RedPacketViewContracts.RedPacketPresenterView<RedPacketViewContracts.RedPacketPresenter> buildPresenter() {
        return new SendRedPacketPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) buildPresenter();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil.isFastClick reports as fast are ignored; otherwise each id is
        // checked separately.
        if (!ClickUtil.isFastClick()) {
            // Receiving hands the whole packet to the presenter's showPacketInfo and keeps the
            // button disabled until a presenter callback enables it again.
            if (v.getId() == R.id.btn_click_received) {
                ((RedPacketViewContracts.RedPacketPresenterView) presenter).showPacketInfo(packetInfo);
                showLoading();
                receiveButton.setEnabled(false);
            }

            // A landing page click passes the click_ad key to the presenter's showError, then
            // opens the page through the host callback if one is set.
            if (v.getId() == R.id.tv_check_land) {
                ((RedPacketViewContracts.RedPacketPresenterView) presenter).showError("rp.hb.ad.click_ad", packetInfo.packetId);
                if (RequestManager.getInstance().getCallback() != null) {
                    RequestManager.getInstance().getCallback().onOpenLandingPage(getActivity(),
                            packetInfo.landingPage,
                            packetInfo.ownerName);
                }
            }

            if (v.getId() == R.id.tv_check_share) {
                // The share tip dialog uses this fragment as its listener, so its onConfirm starts
                // the share.
                showTipDialog(7, packetInfo.shareMessage, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide.clear stops any pending banner load into adBackground, so that target's
        // onResourceReady does not run after the fragment is destroyed.
        Glide.clear(adBackground);
    }
}
