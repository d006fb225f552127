/*
 * Shows the details of one red packet passed in as a parcelable RedPacketInfo. onCreate reads it
 * from the arguments and onViewCreated fills the views through bindViews. onResume then sizes the
 * window from the screen width and places the avatar block by display density. On the receiving
 * side the dialog also shows the sender's avatar and shortened nickname, and the state line
 * depends on both the message direction and the status field.
 */
package com.easemob.redpacketui.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.j;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.base.BaseDialog;
import com.easemob.redpacketui.utils.CircleTransformation;

import java.io.UnsupportedEncodingException;

/**
 * 红包详情
 */
public class RandomDetailDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Null until onCreate finds arguments; bindViews dereferences it, so the dialog must get its
     * arguments through newInstance or setPacketInfo before creation.
     */
    private RedPacketInfo packetInfo;
    /**
     * Kept as a field because onResume, which runs after bindViews, changes its top margin.
     */
    private View avatarLayout;

    public RandomDetailDialog() {
    }

    public static RandomDetailDialog newInstance(RedPacketInfo redPacketInfo) {
        RandomDetailDialog fragment = new RandomDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable("red_packet_info", redPacketInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops one char at a time and recurses until the UTF-8 encoding is at most 30 bytes. A
     * 12-character Chinese nickname takes 36 bytes and is cut to 10 characters (30 bytes), while
     * ASCII names of up to 30 characters pass unchanged.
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

    private void bindViews(View view) {
        View dismiss = view.findViewById(R.id.rl_random_detail_closed);
        TextView usernameTv = view.findViewById(R.id.tv_random_detail_username);
        TextView greetingTv = view.findViewById(R.id.tv_random_detail_greeting);
        avatarLayout = view.findViewById(R.id.layout_random_detail_avatar);
        ImageView avatarIv = view.findViewById(R.id.iv_random_detail_avatar);
        TextView amountTv = view.findViewById(R.id.tv_random_detail_amount);
        TextView stateTv = view.findViewById(R.id.tv_random_detail_state);
        LinearLayout switchLl = view.findViewById(R.id.ll_random_detail_switch);
        ImageView fromIconIv = view.findViewById(R.id.iv_random_detail_from_icon);
        TextView fromNameTv = view.findViewById(R.id.tv_random_detail_from_name);

        int status = packetInfo.status;

        dismiss.setOnClickListener(this);

        // messageDirect must be non-null here. Only the receiving side shows the sender row; there
        // a status of 0 leaves the state text as the layout defines it, while the sending side
        // also has a text for 0.
        if (packetInfo.messageDirect.equals("RECEIVE")) {
            switchLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(packetInfo.senderAvatarUrl)) {
                Glide.with(context).load(packetInfo.senderAvatarUrl)
                        .error(R.drawable.rp_avatar)
                        .placeholder(R.drawable.rp_avatar)
                        .transform(new CircleTransformation(context))
                        .into(fromIconIv);
            }
            if (!TextUtils.isEmpty(packetInfo.senderNickname)) {
                String temp = trimToBytes(packetInfo.senderNickname);
                String fromUsername;
                // A shorter result means trimToBytes cut something, so an ellipsis marks it; a
                // 36-byte name ends up as its first 10 characters plus "...".
                if (temp.length() < packetInfo.senderNickname.length()) {
                    fromUsername = temp + "...";
                } else {
                    fromUsername = temp;
                }
                fromNameTv.setText(String.format(context.getString(R.string.random_from_username), fromUsername));
            }
            if (status == 1) {
                stateTv.setText(R.string.random_status_taken_receive);
            } else if (status == -1) {
                stateTv.setText(R.string.random_status_out);
            }
        } else {
            switchLl.setVisibility(View.GONE);
            if (status == 0) {
                stateTv.setText(R.string.random_status_no_taken);
            } else if (status == 1) {
                stateTv.setText(R.string.random_status_taken);
            } else if (status == -1) {
                stateTv.setText(R.string.random_status_out);
            }
        }

        // Receiver name, avatar, amount and greeting are filled in for both directions; an empty
        // value leaves what the layout shows.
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
        if (!TextUtils.isEmpty(packetInfo.receiverAvatarUrl)) {
            Glide.with(context).load(packetInfo.receiverAvatarUrl)
                    .error(R.drawable.rp_avatar)
                    .placeholder(R.drawable.rp_avatar)
                    .transform(new CircleTransformation(context))
                    .into(avatarIv);
        }
        if (!TextUtils.isEmpty(packetInfo.money)) {
            amountTv.setText(String.format(getString(R.string.detail_money_sign), packetInfo.money));
        }
        if (!TextUtils.isEmpty(packetInfo.message)) {
            greetingTv.setText(packetInfo.message);
        }
    }

    @Override
    public com.easemob.redpacketsdk.e.b createPresenter() {
        return buildPresenter();
    }

    /**
     * Replaces the arguments, which are read only in onCreate, so a call after that does not
     * change the packet shown; Fragment.setArguments also throws once the fragment is added and
     * its state saved.
     */
    public void setPacketInfo(RedPacketInfo redPacketInfo) {
        Bundle args = new Bundle();
        args.putParcelable("red_packet_info", redPacketInfo);
        setArguments(args);
    }

    public com.easemob.redpacketsdk.d.k.a_2<com.easemob.redpacketsdk.d.k.b> buildPresenter() {
        return new com.easemob.redpacketsdk.e.a.k();
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(R.id.ll_random_detail);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_random_detail_closed) {
            if (j.a().f() != null) {
                j.a().f().a();
            }
            dismiss();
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
        return inflater.inflate(R.layout.rp_random_detail_dialog, container,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is 80% of the inherited screenWidth and the height keeps the
        // dialogHeight/dialogWidth ratio. For example, screenWidth 1080 gives 864, and a ratio of
        // 1.25 then gives a height of 1080.
        float x = getResources().getDimension(R.dimen.dialogWidth);
        float y = getResources().getDimension(R.dimen.dialogHeight);
        float base = y / x;

        int dialogToWidth = (int) (screenWidth * 0.80f);
        int d2h = (int) (base * dialogToWidth);

        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));  // 设置窗口背景色
            getDialog().getWindow().setLayout(dialogToWidth, d2h);  // 设置窗口大小
        }

        // The avatar's top margin is a share of the dialog height chosen by density: up to 1.5
        // gives 0.02, up to 2.0 gives 0.072, up to 2.625 gives 0.09, and exactly 3.5 gives 0.087.
        // Anything else, such as 3.0, keeps 0.05, so a 1080px height at density 3.0 gives 54px.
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

        int topMargin = (int) (d2h * marginBase);

        // The cast needs margin-capable params from the parent; the existing params object is
        // changed in place.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) avatarLayout.getLayoutParams();
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

}
