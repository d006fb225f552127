/*
 * Shows a payment-status prompt whose title, buttons and message spacing depend on an integer
 * status. newInstance stores the status and message in the arguments, onCreate copies them into
 * fields, and onViewCreated then lets bindViews lay out the views for that status. Either button
 * dismisses the dialog, but only an OK tap with status 2, 7 or 8 is passed on to the
 * OnConfirmListener.
 */
package com.easemob.redpacketui.ui.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.base.BaseDialog;

/**
 * 提示支付状态的Dialog，根据pay_status切换标题和按钮
 */
public class PayTipsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stays -1 only when no arguments exist; arguments without the key give 0 from getInt. Both
     * values fall to the default single-button layout.
     */
    private int payStatus = -1;
    private String message;

    public PayTipsDialog() {
    }

    /**
     * The keys must match those read in onCreate; values kept in the arguments survive fragment
     * re-creation, which plain fields would not.
     */
    public static PayTipsDialog newInstance(int status, String msg) {
        PayTipsDialog fragment = new PayTipsDialog();
        Bundle args = new Bundle();
        args.putString("message", msg);
        args.putInt("pay_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts from the generic hint title and adjusts it per status. Statuses 1, 3, 4, 5 and any
     * unlisted value keep only OK as an acknowledgement, hiding cancel and its divider; 2 and 8
     * keep both buttons; 6 and 7 hide the title. For example, status 4 sets str_ali_pay_fail_title
     * with a single OK button.
     */
    private void bindViews(View view) {

        View divider = view.findViewById(R.id.dialog_hint_divider);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        String title = context.getString(R.string.hint_title);

        switch (payStatus) {
            case 1:
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
            case 2:
                title = context.getString(R.string.str_authorized_bind_ali_title);
                btn_cancel.setText(R.string.btn_cancel);
                btn_ok.setText(R.string.str_authorized);
                break;
            case 3:
                title = context.getString(R.string.str_heck_ali_order_error_title);
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
            case 4:
                title = context.getString(R.string.str_ali_pay_fail_title);
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
            case 5:
                title = context.getString(R.string.str_ali_cancel_pay_title);
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
            // With the title hidden, the message gets a 38dp top margin converted to pixels for
            // the display, e.g. 76px at density 2.0. The cast assumes tv_msg sits in a
            // LinearLayout.
            case 6:
                tv_title.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
                layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
                tv_msg.setLayoutParams(layoutParams);
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
            // Uses the same title-less spacing as 6, but cancel and the divider stay visible and
            // OK is relabelled with ad_share.
            case 7:
                tv_title.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
                layoutParams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
                tv_msg.setLayoutParams(layoutParams2);
                btn_ok.setText(R.string.ad_share);
                break;
            // A two-button confirmation whose OK text is tinted rp_top_red_color; an OK tap
            // reaches onConfirm.
            case 8:
                title = getString(R.string.tip_title_unbind_ali);
                btn_ok.setText(getString(R.string.btn_unbind));
                btn_ok.setTextColor(ContextCompat.getColor(context, R.color.rp_top_red_color));
                btn_cancel.setText(R.string.btn_cancel);
                break;
            default:
                btn_cancel.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                btn_ok.setText(R.string.btn_know);
                break;
        }
        tv_title.setText(title);
        tv_msg.setText(message);
    }

    @Override
    public com.easemob.redpacketsdk.presenter2.BasePresenter createPresenter() {
        return null;
    }

    public interface OnConfirmListener {
        /**
         * 点击确定按钮（pay_status为2、7、8时）
         */
        void onConfirm();
    }

    /**
     * Held only in this field and not in the arguments, so a re-created dialog has no listener
     * until setListener is called again.
     */
    private OnConfirmListener listener;

    public void setListener(OnConfirmListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, and allows state loss so that a tap after the host saved its
        // state does not throw.
        dismissAllowingStateLoss();

        if (v.getId() == R.id.btn_ok) {

            // Cancel taps, and OK taps with any other status, end here after the dismissal alone.
            if (listener != null) {
                if (payStatus == 2) { //绑定支付宝
                    listener.onConfirm();
                } else if (payStatus == 7) {//分享
                    listener.onConfirm();
                } else if (payStatus == 8) {//解绑
                    listener.onConfirm();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payStatus = getArguments().getInt("pay_status");
            message = getArguments().getString("message");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.rp_pay_tips_dialog, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

}
