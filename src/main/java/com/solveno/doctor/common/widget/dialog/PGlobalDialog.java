/*
 * Shows a status dialog as a support-library DialogFragment: an icon, a message, and either a
 * single acknowledge button or a yes/no pair, chosen by the type argument. Callers pass a Bundle
 * with "content" and "type", chain the setters for button texts, colors, gravity and listeners,
 * then show it. onCreate reads the arguments, onCreateDialog styles the window, onCreateView binds
 * the views and applies the stored settings, and onStart sizes the window. Button clicks pass
 * through the small listener classes to onNoClick, onYesClick and onIKnownClick, which call the
 * stored DialogInterface listeners.
 */
package com.solveno.doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solveno.doctor.R;

public class PGlobalDialog extends DialogFragment {

    /**
     * Values of the "type" argument; updateViews shows the single button for error and success and
     * the yes/no pair for warning.
     */
    public static final int TYPE_ERROR = 0x01;
    public static final int TYPE_SUCCESS = 0x02;
    public static final int TYPE_WARNING = 0x03;

    private String content;
    /**
     * Overwritten in onCreate by the argument's int, which is 0 when the key is absent; 0 matches
     * no case in updateViews, so the layout's own visibility and icon stay.
     */
    private int type = TYPE_ERROR;

    @BindView(R.id.p_global_dialog_status_im)
    ImageView mStatusIM;
    @BindView(R.id.p_global_dialog_content_text_view)
    TextView mContentTextView;
    @BindView(R.id.p_global_dialog_i_see_btn)
    Button mISeeBtn;
    @BindView(R.id.p_global_dialog_no_button)
    Button mNoBtn;
    @BindView(R.id.p_global_dialog_yes_button)
    Button mYesBtn;
    @BindView(R.id.p_global_dialog_yes_and_no_ll)
    LinearLayout mYesAndNoLL;

    private String yesText;
    /**
     * -1 means no resource was set; a non-empty string for the same button is applied afterwards
     * and so takes precedence.
     */
    private int yesTextRes = -1;
    private String noText;
    private int noTextRes = -1;
    private String iSeeText;
    private int iSeeTextRes = -1;

    private String yesTextColor;
    private String noTextColor;

    /**
     * -1 leaves the message's gravity as the layout defines it.
     */
    private int gravity = -1;

    Unbinder unbinder;

    /**
     * Read at click time, not at bind time, so a listener set after the view exists still takes
     * effect; null makes the click do nothing.
     */
    DialogInterface.OnClickListener yesListener, noListener, iSeeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only content and type come from the arguments; the setter values live in plain fields,
        // so a fragment the system recreates from its arguments starts without them.
        this.content = args.getString("content");
        this.type = args.getInt("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.windowAnimations = R.style.ActionSheetDialogAnimation;// 窗口的动画
        // Drops the title area; a window feature must be requested before a content view is set on
        // the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fills the @BindView fields, so the text and updateViews calls must follow it; a
        // null content shows as empty text.
        View root = inflater.inflate(R.layout.p_global_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);
        this.mContentTextView.setText(content != null ? content : "");
        // updateViews reads the setter fields only here, so setters called after the view is
        // created change nothing until the view is created again.
        updateViews();
        bindListeners();
        return root;
    }

    private void updateViews() {
        // Per type only the acknowledge button or the yes/no row is visible; the hidden one is
        // GONE and takes no space.
        switch (this.type) {
            case TYPE_ERROR:
                this.mISeeBtn.setVisibility(View.VISIBLE);
                this.mYesAndNoLL.setVisibility(View.GONE);
                this.mStatusIM.setImageResource(R.mipmap.p_dialog_error_icon);
                break;
            case TYPE_SUCCESS:
                this.mISeeBtn.setVisibility(View.VISIBLE);
                this.mYesAndNoLL.setVisibility(View.GONE);
                this.mStatusIM.setImageResource(R.mipmap.p_dialog_success_icon);
                break;
            case TYPE_WARNING:
                this.mISeeBtn.setVisibility(View.GONE);
                this.mYesAndNoLL.setVisibility(View.VISIBLE);
                this.mStatusIM.setImageResource(R.mipmap.p_dialog_warning_icon);
                break;
        }

        // Resource texts are applied first and strings after, so e.g. setYesButtonText(R.string.x)
        // followed by setYesButton("OK", l) shows OK.
        if (this.yesTextRes != -1) {
            this.mYesBtn.setText(this.yesTextRes);
        }

        if (this.noTextRes != -1) {
            this.mNoBtn.setText(this.noTextRes);
        }

        if (this.iSeeTextRes != -1) {
            this.mISeeBtn.setText(this.iSeeTextRes);
        }

        if (this.yesText != null && !this.yesText.isEmpty()) {
            this.mYesBtn.setText(this.yesText);
        }

        if (this.noText != null && !this.noText.isEmpty()) {
            this.mNoBtn.setText(this.noText);
        }

        if (this.iSeeText != null && !this.iSeeText.isEmpty()) {
            this.mISeeBtn.setText(this.iSeeText);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
        // unusable color fails while the view is being created.
        if (this.yesTextColor != null && !this.yesTextColor.isEmpty()) {
            this.mYesBtn.setTextColor(Color.parseColor(this.yesTextColor));
        }

        if (this.noTextColor != null && !this.noTextColor.isEmpty()) {
            this.mNoBtn.setTextColor(Color.parseColor(this.noTextColor));
        }

        if (gravity != -1) {
            this.mContentTextView.setGravity(this.gravity);
        }
    }

    private void bindListeners() {
        // Each button gets its own small listener that calls back into this fragment, where the
        // stored DialogInterface listener is looked up.
        this.mNoBtn.setOnClickListener(PGlobalDialogNoClickListener.create(PGlobalDialog.this));
        this.mYesBtn.setOnClickListener(PGlobalDialogYesClickListener.create(PGlobalDialog.this));
        this.mISeeBtn.setOnClickListener(PGlobalDialogISeeClickListener.create(PGlobalDialog.this));
    }

    // The no button reports BUTTON_NEGATIVE and the yes button BUTTON_POSITIVE to their listeners.
    void onNoClick(View view) {
        // Nothing here dismisses the dialog; closing it is left to the listener.
        if (this.noListener != null) {
            this.noListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }

    void onYesClick(View view) {
        if (this.yesListener != null) {
            this.yesListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    void onIKnownClick(View view) {
        // The acknowledge button also reports BUTTON_POSITIVE, the same as the yes button.
        if (this.iSeeListener != null) {
            this.iSeeListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when showsDialog is false, and then sizing is skipped.
        if (dialog == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = dialog.getWindow();
        // Width is three quarters of the screen width truncated to whole pixels, e.g. 1081 px
        // gives 810; the height follows the content.
        dialogWindow.setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Setters return this for chaining; each stores the text and replaces that button's listener,
     * and a null listener removes its callback.
     */
    public PGlobalDialog setYesButton(int yesTextRes, DialogInterface.OnClickListener listener) {
        this.yesTextRes = yesTextRes;
        this.yesListener = listener;
        return this;
    }

    public PGlobalDialog setYesButton(String yesText, DialogInterface.OnClickListener listener) {
        this.yesText = yesText;
        this.yesListener = listener;
        return this;
    }

    public PGlobalDialog setNoButton(int noTextRes, DialogInterface.OnClickListener listener) {
        this.noTextRes = noTextRes;
        this.noListener = listener;
        return this;
    }

    public PGlobalDialog setNoButton(String noText, DialogInterface.OnClickListener listener) {
        this.noText = noText;
        this.noListener = listener;
        return this;
    }

    public PGlobalDialog setISeeButton(int iSeeTextRes, DialogInterface.OnClickListener listener) {
        this.iSeeTextRes = iSeeTextRes;
        this.iSeeListener = listener;
        return this;
    }

    public PGlobalDialog setISeeButton(String iSeeText, DialogInterface.OnClickListener listener) {
        this.iSeeText = iSeeText;
        this.iSeeListener = listener;
        return this;
    }

    /**
     * Changes the text only; the listener set earlier stays.
     */
    public PGlobalDialog setYesButtonText(int textRes) {
        this.yesTextRes = textRes;
        return this;
    }

    public PGlobalDialog setNoButtonText(int textRes) {
        this.noTextRes = textRes;
        return this;
    }

    public PGlobalDialog setYesTextColor(String textColor) {
        this.yesTextColor = textColor;
        return this;
    }

    public PGlobalDialog setNoTextColor(String textColor) {
        this.noTextColor = textColor;
        return this;
    }

    public PGlobalDialog setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views of a destroyed layout;
        // onCreateView binds again for the next view.
        unbinder.unbind();
    }
}
