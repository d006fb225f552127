/*
 * A Dialog subclass with a nested builder that collects the title, the message or a custom view,
 * button texts, listeners, visibilities and colors. The builder applies all of them in create() to
 * an inflated dialog_custom layout. No views are touched until create(), so the setters can be
 * called in any order. In create(), visibility settings are applied first and later steps can
 * override them: a button without text is hidden whatever its visibility was, and a string color
 * replaces an int color. The returned dialog is not shown yet.
 */
package com.solveno.doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solveno.doctor.R;

public class CustomDialog extends Dialog{

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    public static class  CustomDialogBuilder {

        private Context context;
        private String title,message,positiveText,negativeText,negativeTextColor,positiveTextColor;
        DialogInterface.OnClickListener positiveListener,negativeListener;
        private View customView;
        private Button positiveButton,negativeButton;
        private TextView titleView,messageView;
        private int titleVisibility = LinearLayout.VISIBLE;
        private int negativeVisibility = LinearLayout.VISIBLE;
        private int positiveVisibility = LinearLayout.VISIBLE;
        /**
         * -1 means no color was chosen for the title and the two buttons. Because -1 is also the
         * packed int for opaque white (0xFFFFFFFF), white passed through these setters is treated
         * as unset.
         */
        private int titleColor = -1;
        private int positiveColor = -1;
        private int negativeColor = -1;


        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource id at set time through the builder's context.
         */
        public CustomDialogBuilder setMessage(int message) {
            this.message = (String)context.getText(message);
            return this;
        }

        public CustomDialogBuilder setTitle(int title)
        {
            this.title = (String)context.getText(title);
            return this;
        }

        public CustomDialogBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setCustomView(View v) {
            customView = v;
            return this;
        }

        public CustomDialogBuilder setPositiveButton(int positiveButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.positiveText = (String)context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setPositiveButton(String positiveButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(int negativeButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.negativeText = (String)context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(String negativeButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }
        /**
         * Takes a View visibility constant, which create() applies; a null button text later
         * forces GONE regardless.
         */
        public CustomDialogBuilder setNegativeVisibility(int visibility){
            this.negativeVisibility = visibility;
            return this;
        }

        public CustomDialogBuilder setPositiveVisibility(int visibility){
            this.positiveVisibility = visibility;
            return this;
        }

        public CustomDialogBuilder setTitleVisibility(int visibility){
            this.titleVisibility = visibility;
            return this;
        }

        public CustomDialogBuilder setTitleColor(int color){
            this.titleColor = color;
            return this;
        }

        public CustomDialogBuilder setPositiveColor(int color){
            this.positiveColor = color;
            return this;
        }

        public CustomDialogBuilder setNegativeColor(int color){
            this.negativeColor = color;
            return this;
        }

        /**
         * Takes a color string for Color.parseColor, and a null or empty value leaves the int
         * color or the layout default in place. An unparseable string makes create() throw
         * IllegalArgumentException.
         */
        public CustomDialogBuilder setPositiveTextColor(String color){
            this.positiveTextColor = color;
            return this;
        }

        public CustomDialogBuilder setNegativeTextColor(String color){
            this.negativeTextColor = color;
            return this;
        }

        /**
         * Forwards the click to positiveListener with BUTTON_POSITIVE and does not dismiss the
         * dialog itself. create() wires this up only when a listener was given.
         */
        void onButtonPositiveClick(CustomDialog dialog, View view) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }

        /**
         * Same as the positive case, but with BUTTON_NEGATIVE and negativeListener.
         */
        void onButtonNegativeClick(CustomDialog dialog, View view) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Uses the same window style as ActionSheetDialog.
            final  CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_custom, null);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            titleView = layout.findViewById(R.id.custom_dialog_title);
            titleView.setText(this.title);
            titleView.setVisibility(titleVisibility);

            negativeButton = layout.findViewById(R.id.custom_dialog_no_button);
            negativeButton.setVisibility(negativeVisibility);

            positiveButton = layout.findViewById(R.id.custom_dialog_yes_button);
            positiveButton.setVisibility(positiveVisibility);

            // The int colors are applied first, and the string colors below may then replace them.
            if (titleColor != -1){
                titleView.setTextColor(titleColor);
            }

            if(positiveColor != -1){
                positiveButton.setTextColor(positiveColor);
            }

            if (negativeColor != -1){
                negativeButton.setTextColor(negativeColor);
            }

            // Because this runs after the int color, setPositiveColor(Color.BLUE) combined with
            // setPositiveTextColor("#FF0000") ends with red text.
            if(positiveTextColor != null && !positiveTextColor.isEmpty()){
                positiveButton.setTextColor(Color.parseColor(positiveTextColor));
            }

            if(negativeTextColor != null && !negativeTextColor.isEmpty()){
                negativeButton.setTextColor(Color.parseColor(negativeTextColor));
            }

            // A button with text but no listener is shown, but no click handler is attached to it
            // here.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.custom_dialog_yes_button))
                        .setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.custom_dialog_yes_button)
                            .setOnClickListener(CustomDialogPositiveListener.create(this, dialog));
                }
            } else {
                // Null text hides the button and overrides whatever setPositiveVisibility
                // requested.
                layout.findViewById(R.id.custom_dialog_yes_button).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.custom_dialog_no_button))
                        .setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.custom_dialog_no_button)
                            .setOnClickListener(CustomDialogNegativeListener.create(this, dialog));
                }
            } else {
                layout.findViewById(R.id.custom_dialog_no_button).setVisibility(View.GONE);
            }

            // The message takes precedence: when a message is set, customView is ignored. When
            // neither is set, the content area stays as it was inflated.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.custom_dialog_message)).setText(message);
            }else{

                // The custom view replaces every existing child of custom_dialog_content, using
                // wrap-content width and match-parent height.
                if(customView != null){
                    ((LinearLayout)layout.findViewById(R.id.custom_dialog_content)).removeAllViews();
                    ((LinearLayout)layout.findViewById(R.id.custom_dialog_content)).addView(customView,new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }

            }
            dialog.setContentView(layout);
            return dialog;
        }

    }


}
