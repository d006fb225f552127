/*
 * Shows a profile card for either a doctor or a service, with a title and up to two buttons.
 * DoctorDialogBuilder gathers everything through chained setters, and create() inflates
 * doctor_dialog and applies the title, visibility and color settings. It then fills the card from
 * the bean chosen by type: 1 uses inquiryDoctor and 2 uses service. The avatar is fetched with
 * Glide from the API base URL plus the bean's photo id, with a default image if loading fails.
 * Buttons follow the same rules as in CustomDialog: text decides visibility, and string colors are
 * applied after int colors.
 */
package com.solveno.doctor.common.widget.dialog;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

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

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.solveno.doctor.common.data.http.bean.MultitapBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDialog extends Dialog{

    public DoctorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DoctorDialog(Context context) {
        super(context);
    }

    public static class DoctorDialogBuilder {
        private Context context;
        private String title,positiveText,negativeText,negativeTextColor,positiveTextColor;
        DialogInterface.OnClickListener positiveListener,negativeListener;
        private Button positiveButton,negativeButton;
        private TextView titleView;
        private int titleVisibility = LinearLayout.VISIBLE;
        private int negativeVisibility = LinearLayout.VISIBLE;
        private int positiveVisibility = LinearLayout.VISIBLE;
        /**
         * -1 means no color was chosen; since -1 also packs to opaque white, white passed through
         * the int color setters is treated as unset.
         */
        private int titleColor = -1;
        private int positiveColor = -1;
        private int negativeColor = -1;

        /**
         * 1 renders inquiryDoctor and 2 renders service; any other value leaves the card views as
         * they were inflated from the layout.
         */
        private int type = 1;
        /**
         * Read only when type is 1; a null value leaves the card as inflated.
         */
        private InquiryDoctorBean inquiryDoctor;
        /**
         * Read only when type is 2; a null value leaves the card as inflated.
         */
        private MultitapBean service;

        public DoctorDialogBuilder(Context context) {
            this.context = context;
        }

        public DoctorDialogBuilder setTitle(int title)
        {
            this.title = (String)context.getText(title);
            return this;
        }

        public DoctorDialogBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public DoctorDialogBuilder setInquiryDoctor(InquiryDoctorBean inquiryDoctor){
            this.inquiryDoctor = inquiryDoctor;
            return this;
        }

        public DoctorDialogBuilder setService(MultitapBean service){
            this.service = service;
            return this;
        }

        /**
         * Selects which bean create() renders, defaulting to 1.
         */
        public DoctorDialogBuilder setType(int type){
            this.type = type;
            return this;
        }

        public DoctorDialogBuilder setPositiveButton(int positiveButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.positiveText = (String)context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public DoctorDialogBuilder setPositiveButton(String positiveButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public DoctorDialogBuilder setNegativeButton(int negativeButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.negativeText = (String)context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public DoctorDialogBuilder setNegativeButton(String negativeButtonText,
                                                     DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }
        public DoctorDialogBuilder setNegativeVisibility(int visibility){
            this.negativeVisibility = visibility;
            return this;
        }

        public DoctorDialogBuilder setPositiveVisibility(int visibility){
            this.positiveVisibility = visibility;
            return this;
        }

        public DoctorDialogBuilder setTitleVisibility(int visibility){
            this.titleVisibility = visibility;
            return this;
        }

        public DoctorDialogBuilder setTitleColor(int color){
            this.titleColor = color;
            return this;
        }

        public DoctorDialogBuilder setPositiveColor(int color){
            this.positiveColor = color;
            return this;
        }

        public DoctorDialogBuilder setNegativeColor(int color){
            this.negativeColor = color;
            return this;
        }

        public DoctorDialogBuilder setPositiveTextColor(String color){
            this.positiveTextColor = color;
            return this;
        }

        public DoctorDialogBuilder setNegativeTextColor(String color){
            this.negativeTextColor = color;
            return this;
        }


        /**
         * Forwards the click to positiveListener with BUTTON_POSITIVE and does not dismiss the
         * dialog itself.
         */
        void onButtonPositiveClick(DoctorDialog dialog, View view) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }

        /**
         * Forwards the click to negativeListener with BUTTON_NEGATIVE and does not dismiss the
         * dialog itself.
         */
        void onButtonNegativeClick(DoctorDialog dialog, View view) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

        public DoctorDialog create() {
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Uses the same window style as ActionSheetDialog and CustomDialog.
            final DoctorDialog dialog = new DoctorDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.doctor_dialog, null);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The card views are looked up once here and filled further down according to type.
            CircleImageView avatarView = layout.findViewById(R.id.doctor_dialog_avatar_image_view);
            TextView addrView = layout.findViewById(R.id.doctor_dialog_addr_text_view);
            TextView nameView = layout.findViewById(R.id.doctor_dialog_name_text_view);
            TextView jobView = layout.findViewById(R.id.doctor_dialog_job_text_view);
            TextView hospitalView = layout.findViewById(R.id.doctor_dialog_hospital_text_view);
            TextView descView = layout.findViewById(R.id.doctor_dialog_desc_text_view);

            titleView = layout.findViewById(R.id.doctor_dialog_title);
            titleView.setText(this.title);
            titleView.setVisibility(titleVisibility);

            negativeButton = layout.findViewById(R.id.doctor_dialog_no_button);
            negativeButton.setVisibility(negativeVisibility);

            positiveButton = layout.findViewById(R.id.doctor_dialog_yes_button);
            positiveButton.setVisibility(positiveVisibility);

            // The int colors are applied first, and the non-empty string colors below replace
            // them.
            if (titleColor != -1){
                titleView.setTextColor(titleColor);
            }

            if(positiveColor != -1){
                positiveButton.setTextColor(positiveColor);
            }

            if (negativeColor != -1){
                negativeButton.setTextColor(negativeColor);
            }

            // A non-empty string goes through Color.parseColor, which throws
            // IllegalArgumentException on an unrecognized value.
            if(positiveTextColor != null && !positiveTextColor.isEmpty()){
                positiveButton.setTextColor(Color.parseColor(positiveTextColor));
            }

            if(negativeTextColor != null && !negativeTextColor.isEmpty()){
                negativeButton.setTextColor(Color.parseColor(negativeTextColor));
            }

            // Types other than 1 and 2 fall through without touching the card.
            switch (type){
                case 1:
                    if(inquiryDoctor != null){
                        // The URL is the base URL followed by file/info/out.do?id= and the photo
                        // id; for example, id 42 ends in out.do?id=42, and a null id is appended
                        // as the text null. Glide loads the image asynchronously, cross-fades it
                        // in and shows default_doctor_avatar if loading fails.
                        Glide.with(context)
                                .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + inquiryDoctor.getPhotoId())
                                .error(R.mipmap.default_doctor_avatar)
                                .crossFade()
                                .into(avatarView);

                        // A null name becomes empty text.
                        nameView.setText(inquiryDoctor.getSickName() != null ? inquiryDoctor.getSickName() : "");

                        // Province and post title are optional: when null or empty, the view is
                        // hidden and cleared, and otherwise it is shown with the value. The
                        // hospital and speciality fields are always set, as empty text when null.
                        if(inquiryDoctor.getProvince() == null || inquiryDoctor.getProvince().isEmpty()){
                            addrView.setVisibility(View.GONE);
                            addrView.setText("");
                        }else{
                            addrView.setVisibility(View.VISIBLE);
                            addrView.setText(inquiryDoctor.getProvince());
                        }

                        if(inquiryDoctor.getPostTitle() == null || inquiryDoctor.getPostTitle().isEmpty()){
                            jobView.setVisibility(View.GONE);
                            jobView.setText("");
                        }else{
                            jobView.setVisibility(View.VISIBLE);
                            jobView.setText(inquiryDoctor.getPostTitle());
                        }

                        // The description view is shown for doctors, while the service branch
                        // hides it.
                        descView.setVisibility(View.VISIBLE);
                        hospitalView.setText(inquiryDoctor.getBelongsHospital() != null ? inquiryDoctor.getBelongsHospital() : "");
                        descView.setText(inquiryDoctor.getGoodat() != null ? inquiryDoctor.getGoodat() : "");

                    }
                    break;
                case 2:
                    if(service != null){
                        // Same URL scheme as the doctor branch, using the service's photo value
                        // and default_service_avatar on failure.
                        Glide.with(context)
                                .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + service.getPhoto())
                                .error(R.mipmap.default_service_avatar)
                                .crossFade()
                                .into(avatarView);

                        // Services use getName for the name line, and a null name becomes empty
                        // text.
                        nameView.setText(service.getName() != null ? service.getName() : "");

                        if(service.getProvince() == null || service.getProvince().isEmpty()){
                            addrView.setVisibility(View.GONE);
                            addrView.setText("");
                        }else{
                            addrView.setVisibility(View.VISIBLE);
                            addrView.setText(service.getProvince());
                        }

                        if(service.getPostTitle() == null || service.getPostTitle().isEmpty()){
                            jobView.setVisibility(View.GONE);
                            jobView.setText("");
                        }else{
                            jobView.setVisibility(View.VISIBLE);
                            jobView.setText(service.getPostTitle());
                        }

                        hospitalView.setText(service.getBelongsHospital() != null ? service.getBelongsHospital() : "");
                        descView.setText(service.getGoodat() != null ? service.getGoodat() : "");
                        // The speciality text is still set, but its view is hidden, so services
                        // show no description.
                        descView.setVisibility(View.GONE);

                    }
                    break;
            }

            // A button without text is hidden.
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                if (positiveListener != null) {
                    // The click handler is attached only when a listener was given; a button with
                    // text but no listener does nothing when tapped.
                    positiveButton.setOnClickListener(DoctorDialogPositiveListener.create(this, dialog));
                }
            } else {
                // Null text hides the button and overrides setPositiveVisibility.
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeText != null) {
                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    negativeButton.setOnClickListener(DoctorDialogNegativeListener.create(this, dialog));
                }
            } else {
                // Null text hides the button and overrides setNegativeVisibility.
                negativeButton.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
