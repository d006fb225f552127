/*
 * Shows a small action sheet with a summary action and a referral action, and forwards each tap to
 * an OnActionListener after closing the sheet. create() inflates the layout, finds the four
 * clickable views and binds them, so it must run before setEnabledState. Taps on the background
 * view or the bottom layout only close the sheet. setEnabledState greys out the summary action and
 * stops it from reacting to clicks.
 */
package com.solveno.doctor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solveno.doctor.R;

public class GuideManagerPopup extends PopupWindow implements View.OnClickListener {
    public interface OnActionListener {
        void onSummaryClicked(View v);     // 编辑摘要
        void onReferralClicked(View v);
    }

    private Context context;
    private OnActionListener listener;
    private View backgroundView;
    private View contentView;
    private LinearLayout bottomLayout;
    private ImageView summaryImage;
    private TextView summaryText;
    private ImageView referralImage;

    /**
     * Replaces any earlier listener. A null listener makes the action taps just close the sheet.
     */
    public void setOnItemOnclickListener(OnActionListener listener) {
        this.listener = listener;
    }

    public GuideManagerPopup(Context context) {
        this.context = context;
    }

    public GuideManagerPopup create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.guide_manager_popup, null);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        summaryImage = contentView.findViewById(R.id.guide_manager_editorial_summary_iv);
        summaryText = contentView.findViewById(R.id.guide_manager_editorial_summary_tv);
        referralImage = contentView.findViewById(R.id.guide_manager_referral_manager_iv);
        bottomLayout = contentView.findViewById(R.id.guide_manager_bottom_ll);
        backgroundView = contentView.findViewById(R.id.guide_manager_background_v);

        // Full width but only as tall as its layout. Unlike the list selectors, it takes focus and
        // accepts outside touches. With the background drawable set, a touch outside the window
        // also dismisses it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x4f000000));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.GuideManagerPopupAnimation);

        bindListeners();
        return this;
    }

    /**
     * Call only after create(). A disabled ImageView does not fire its click listener, so
     * onSummaryClicked cannot run while this is false. The icon and the text colour switch
     * together to show the state. The referral action is not affected.
     */
    public void setEnabledState(boolean enabled){
        summaryImage.setEnabled(enabled);
        if (!enabled) {
            summaryImage.setImageResource(R.mipmap.un_end_chat_icon);
            summaryText.setTextColor(Color.parseColor("#abb0ba"));
        } else {
            summaryImage.setImageResource(R.mipmap.end_chat_icon);
            summaryText.setTextColor(Color.parseColor("#20CEC8"));
        }
    }
    private void bindListeners() {
        summaryImage.setOnClickListener(this);
        referralImage.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses before calling the listener, so each callback runs after the
        // sheet has started to close.
        switch (v.getId()) {
            case R.id.guide_manager_editorial_summary_iv:
                dismiss();
                if (listener != null)
                    listener.onSummaryClicked(v);
                break;
            case R.id.guide_manager_referral_manager_iv:
                dismiss();
                if (listener != null)
                    listener.onReferralClicked(v);
                break;
            case R.id.guide_manager_background_v:
                dismiss();
                break;
            case R.id.guide_manager_bottom_ll:
                dismiss();
                break;
        }
    }
}
