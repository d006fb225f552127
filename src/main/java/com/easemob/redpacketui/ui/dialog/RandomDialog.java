/*
 * Lets the user pick a random amount and greeting for a red packet and then drives its payment.
 * bindViews hides the grab and switch controls, and requestPacket asks j.a() for candidates for
 * the sender; on success the first candidate is shown, or the first resource pair when the list is
 * empty. The grab button copies the choice into packetInfo and calls the presenter. The overridden
 * one- and two-letter methods then carry the flow through Alipay authorization and payment via
 * AliAuthHelper, storing tradeNo and packetId on packetInfo. While a presenter call runs, loading
 * shows and grab is unclickable, and each error method undoes both.
 */
package com.easemob.redpacketui.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.h;
import com.easemob.redpacketsdk.j;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.alipay.AliAuthHelper;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.base.BaseDialog;
import com.easemob.redpacketui.utils.CircleTransformation;
import com.easemob.redpacketui.utils.ClickUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

/**
 * 随机红包dialog
 */
public class RandomDialog extends BaseDialog implements View.OnClickListener, com.easemob.redpacketsdk.d.b.b_2, AliAuthHelper.AuthCallback, AliAuthHelper.AuthResultListener, PayTipsDialog.OnConfirmListener {

    //红包信息
    private RedPacketInfo packetInfo;

    private TextView amountView;
    private TextView greetingView;
    private View switchView;
    private Button grabButton;
    private View avatarLayout;
    /**
     * Filled only by showDefaultInfo; entries at the same index form one amount/greeting pair.
     */
    private String[] greetings;
    private String[] amounts;

    //可切换的金额和问候语列表
    private ArrayList<RedPacketInfo> redPackets;

    public RandomDialog() {
    }

    public static RandomDialog newInstance(RedPacketInfo redPacketInfo) {
        RandomDialog fragment = new RandomDialog();
        Bundle args = new Bundle();
        args.putParcelable("red_packet_info", redPacketInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        avatarLayout = view.findViewById(R.id.layout_random_avatar);

        View dismiss = view.findViewById(R.id.rl_random_closed);
        View randomPacket = view.findViewById(R.id.tv_random_packet);
        switchView = view.findViewById(R.id.tv_random_switch);
        TextView usernameTv = view.findViewById(R.id.tv_random_username);
        greetingView = view.findViewById(R.id.tv_random_greeting);
        amountView = view.findViewById(R.id.tv_random_amount);
        grabButton = view.findViewById(R.id.btn_random);
        ImageView avatarIv = view.findViewById(R.id.iv_random_avatar);

        dismiss.setOnClickListener(this);
        randomPacket.setOnClickListener(this);
        switchView.setOnClickListener(this);
        grabButton.setOnClickListener(this);

        grabButton.setVisibility(View.GONE);
        switchView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(packetInfo.receiverAvatarUrl)) {
            Glide.with(context).load(packetInfo.receiverAvatarUrl)
                    .error(R.drawable.rp_avatar)
                    .placeholder(R.drawable.rp_avatar)
                    .transform(new CircleTransformation(context))
                    .into(avatarIv);
        }
        if (!TextUtils.isEmpty(packetInfo.receiverNickname)) {
            String temp = trimToBytes(packetInfo.receiverNickname);
            String toUsername;
            if (temp.length() < packetInfo.receiverNickname.length()) {
                toUsername = temp + "...";
            } else {
                toUsername = temp;
            }
            usernameTv.setText(String.format(context.getString(R.string.random_to_username), toUsername));
        }
    }

    /**
     * Applies the same 30-byte UTF-8 limit by removing chars from the end one at a time; a
     * 12-character Chinese name (36 bytes) becomes 10 characters.
     */
    private String trimToBytes(String s) {
        try {
            if (s.getBytes("UTF-8").length > 30) {
                s = s.substring(0, s.length() - 1);
                s = trimToBytes(s);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Only these three overrides hide the loading view again; of them, only a() fills in the
     * amount and greeting, and the two-argument one shows the error text.
     */
    private void requestPacket() {
        showLoading();
        j.a().a(packetInfo.senderId, new h() {
            @Override
            public void a() {
                hideLoading();
                //请求成功后设置默认的金额和问候语
                showRandomInfo();
            }

            @Override
            public void a(String messages, String error) {
                hideLoading();
                showError(error);
            }

            @Override
            public void b() {
                hideLoading();
            }
        });
    }

    /**
     * 显示抢红包按钮，设置默认的金额和问候语
     */
    private void showRandomInfo() {
        // The controls are revealed only here, so until the request succeeds neither switching nor
        // grabbing is possible.
        grabButton.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.VISIBLE);
        redPackets = com.easemob.redpacketsdk.f.b.a().y();
        if (redPackets != null && redPackets.size() > 0) {
            // The money string must parse as a double, or Double.valueOf throws
            // NumberFormatException.
            amountView.setText(String.format(getString(R.string.detail_money_sign), formatAmount(Double.valueOf(redPackets.get(0).money))));
            greetingView.setText(redPackets.get(0).message);
        } else {
            showDefaultInfo();
        }
    }

    /**
     * 列表为空时使用资源中默认的金额和问候语
     */
    private void showDefaultInfo() {
        // getResources needs the fragment to be attached, so a request that finishes after detach
        // shows nothing here.
        if (getHost() != null) {
            greetings = getResources().getStringArray(R.array.ConstGreetings);
            amounts = getResources().getStringArray(R.array.ConstAmount);
            amountView.setText(String.format(getString(R.string.detail_money_sign), amounts[0]));
            greetingView.setText(greetings[0]);
        }
    }

    @Override
    public com.easemob.redpacketsdk.e.b createPresenter() {
        return buildPresenter();
    }

    @Override
    public void a(int code, String error) {

        hideLoading();

        grabButton.setClickable(true);
        showTip(code, error, this);
    }

    @Override
    public void a(String message) {

        packetInfo.packetId = message;
        ((com.easemob.redpacketsdk.d.b.a_2) presenter).d(packetInfo.money);
    }

    @Override
    public void a(String message, String order) { //发起支付宝授权
        hideLoading();
        grabButton.setClickable(true);

        // The tradeNo saved here is what d() later sends to the presenter, so this method must run
        // before d().
        packetInfo.tradeNo = message;

        AliAuthHelper helper = new AliAuthHelper(context);
        helper.setAuthResultListener((AliAuthHelper.AuthResultListener) this);
        helper.auth(order);
    }

    @Override
    public void b() { //支付宝授权成功
        hideLoading();
        grabButton.setClickable(true);

        // 6 is the status that PayTipsDialog lays out without a title and with one acknowledgement
        // button.
        showTip(6, getString(R.string.str_ali_auth_success), this);
    }

    @Override
    public void b(int code, String error) {
        hideLoading();
        grabButton.setClickable(true);
        showTip(code, error, this);
    }

    @Override
    public void b(String message) {//调起支付宝支付
        hideLoading();
        grabButton.setClickable(true);

        AliAuthHelper helper = new AliAuthHelper(context);
        helper.setAuthCallback((AliAuthHelper.AuthCallback) this);
        helper.pay(message);
    }

    /**
     * Sends the whole packetInfo, including the money, message, packetId and tradeNo left on it by
     * earlier steps.
     */
    @Override
    public void c() {
        ((com.easemob.redpacketsdk.d.b.a_2) presenter).b(packetInfo);
    }

    @Override
    public void c(int code, String error) {
        hideLoading();
        grabButton.setClickable(true);
        showTip(code, error, this);
    }

    /**
     * Final success step: the dialog is dismissed, the id is stored, and the updated packetInfo is
     * passed to j.a().d().a only when d() is non-null.
     */
    @Override
    public void c(String packId) {
        hideLoading();
        grabButton.setClickable(true);

        dismiss();
        packetInfo.packetId = packId;

        if (j.a().d() != null) {
            j.a().d().a(packetInfo);
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void c_() {
        hideLoading();
        grabButton.setClickable(true);

        // 2 matches PayTipsDialog's two-button authorize layout, one of the statuses whose OK tap
        // calls onConfirm.
        showTip(2, getString(R.string.str_authorized_content), this); //提示授权
    }

    @Override
    public void d() {
        ((com.easemob.redpacketsdk.d.b.a_2) presenter).e(packetInfo.tradeNo);
        showLoading();
        grabButton.setClickable(false);
    }

    @Override
    public void d(int code, String error) {
        hideLoading();
        grabButton.setClickable(true);
        showTip(code, error, this);
    }

    @Override
    public void e(int code, String error) {
        hideLoading();
        grabButton.setClickable(true);
        // The incoming error text is replaced by a fixed order-error message; only the code is
        // passed through.
        showTip(code, getString(R.string.str_check_ali_order_error_content), this); //提示订单异常
    }

    @Override
    public void e(String order, String error) {
        ((com.easemob.redpacketsdk.d.b.a_2) presenter).i(order, error);
        showLoading();
        grabButton.setClickable(false);
    }

    /**
     * Reached from a PayTipsDialog confirmation; it calls presenter c() and blocks the grab button
     * like the other outgoing steps.
     */
    @Override
    public void onConfirm() {
        ((com.easemob.redpacketsdk.d.b.a_2) presenter).c();
        showLoading();
        grabButton.setClickable(false);
    }

    @Override
    public void f(int code, String error) {
        hideLoading();
        grabButton.setClickable(true);
        showTip(code, error, this);
    }

    /**
     * Unlike the other error methods, it neither hides the loading view nor re-enables the grab
     * button.
     */
    @Override
    public void g(int code, String error) {
        showTip(code, error, this);
    }


    /**
     * Must return an a_2 implementation, because every presenter call in this class casts the
     * inherited presenter to a_2.
     */
    public com.easemob.redpacketsdk.d.b.a_2<com.easemob.redpacketsdk.d.b.b_2> buildPresenter() {
        return new com.easemob.redpacketsdk.e.a.b();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.rl_random_closed) {
            if (j.a().f() != null) {
                j.a().f().a();
            }
            dismiss();
        } else if (viewId == R.id.tv_random_packet) {
            dismiss();
            Intent intent = new Intent(getActivity(), RPRedPacketActivity.class);
            intent.putExtra("red_packet_info", packetInfo);
            startActivity(intent);
        } else if (viewId == R.id.tv_random_switch) {
            // Picks a uniformly random entry, e.g. 0 to 4 for five entries. In the resource case
            // the same index i picks both the amount and the greeting, so the pair stays matched.
            Random random = new Random();
            if (redPackets != null && redPackets.size() > 0) {
                RedPacketInfo info = redPackets.get(random.nextInt(redPackets.size()));
                amountView.setText(String.format(getString(R.string.detail_money_sign), formatAmount(Double.valueOf(info.money))));
                greetingView.setText(info.message);
            } else {
                int i = random.nextInt(amounts.length);
                amountView.setText(String.format(getString(R.string.detail_money_sign), formatAmount(Double.valueOf(amounts[i]))));
                greetingView.setText(greetings[i]);
            }
        } else if (viewId == R.id.btn_random) {
            // Recovers the number by splitting the shown text at ￥: "￥8.88" splits into "" and
            // "8.88", so split[1] is the amount. The text must contain ￥ followed by the amount,
            // or split[1] is out of range.
            if (!TextUtils.isEmpty(amountView.getText().toString())) {
                String[] split = amountView.getText().toString().split("￥");
                packetInfo.money = split[1];
                packetInfo.message = greetingView.getText().toString();
                packetInfo.packetType = "const";
                ((com.easemob.redpacketsdk.d.b.a_2) presenter).b();
                showLoading();
                grabButton.setClickable(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            packetInfo = getArguments().getParcelable("red_packet_info");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initDialogWindow();
        return inflater.inflate(R.layout.rp_random_dialog, container, false);
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(R.id.ll_random_loading);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        j.a().h();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is 80% of screenWidth and the height keeps the dialogHeight/dialogWidth ratio;
        // 720 gives a width of 576, and a ratio of 1.25 gives a height of 720.
        float x = getResources().getDimension(R.dimen.dialogWidth);
        float y = getResources().getDimension(R.dimen.dialogHeight);
        float base = y / x;

        int dialogToWidth = (int) (screenWidth * 0.80f);
        int ToHeight = (int) (base * dialogToWidth);

        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));  // 设置窗口背景色
            getDialog().getWindow().setLayout(dialogToWidth, ToHeight);  // 设置窗口大小
        }

        // The share is chosen by density as in RandomDetailDialog; density 2.0 gives 0.072, so a
        // 720px dialog gets a 51px avatar top margin.
        float marginBase = 0.05f;
        if (density <= 1.5f) {
            marginBase = 0.02f;
        } else if (density <= 2.0f) {
            marginBase = 0.072f;
        } else if (density <= 2.625f) {
            marginBase = 0.090f;
        } else if (density == 3.5f) {
            marginBase = 0.087f;
        }
        int topMargin = (int) (ToHeight * marginBase);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) avatarLayout.getLayoutParams();
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs after bindViews because the success path writes to grabButton, switchView,
        // amountView and greetingView, which bindViews assigns.
        requestPacket();
    }
}
