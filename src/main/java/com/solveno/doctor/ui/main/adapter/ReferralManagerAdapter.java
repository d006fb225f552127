/*
 * Shows a referral timeline in a RecyclerView: a fixed header row with a select button at position
 * 0, then one row per ReferralBean in list order. The row count is the list size plus one, and the
 * data row at adapter position p reads referrals[p - 1]. Binding switches parts of one shared item
 * layout on and off. The dashed connector lines depend on whether a row is last, and the person
 * block depends on the referral's userType, so each bind resets a recycled holder's views. Clicks
 * reach the caller only through the header button and the listener set with
 * setOnItemOnclickListener.
 */
package com.solveno.doctor.ui.main.adapter;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.fang.dashview.DashView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.ReferralBean;
import com.solveno.doctor.common.util.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReferralManagerAdapter extends BaseRecyclerAdapter<ReferralManagerAdapter.ReferralViewHolder> {

    /**
     * Used only as the Glide context when loading avatars.
     */
    private Context context;

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show once the
     * adapter is notified; data rows index it with an offset of one for the header.
     */
    private ArrayList<ReferralBean> referrals;
    /**
     * Read when the header button is clicked, not at bind time, so a listener set after binding
     * still receives clicks; while it is null, clicks do nothing.
     */
    ReferralItemClickListener itemClickListener;

    public interface ReferralItemClickListener {
        void onItemClick(int pos);
    }

    public ReferralManagerAdapter(Context context, ArrayList<ReferralBean> referrals) {
        this.context = context;
        this.referrals = referrals;
    }

    /**
     * Replaces any earlier listener; only the header row's select button calls it.
     */
    public void setOnItemOnclickListener(ReferralItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holders built here pass false, so no child view is looked up and every view field stays
     * null; onBindViewHolder needs holders from onCreateViewHolder, which pass true.
     */
    @Override
    public ReferralViewHolder getViewHolder(View view) {
        return new ReferralViewHolder(view, false);
    }

    /**
     * Inflates the single item layout for every row without attaching it to the parent, and passes
     * true so the holder looks up all its child views.
     */
    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean enableClick) {
        return new ReferralViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.referral_manager_list_item, viewGroup, false), true);
    }

    /**
     * Position 0 binds the header and any other position binds referral data; both kinds share one
     * layout and holders are recycled, so each branch sets the visibility of every view it depends
     * on.
     */
    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position, boolean enableClickEvent) {
        if (position == 0) { // 第一个位置，显示选择接诊医生gui
            holder.selectReferralDoctorLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.smallOriginView.setVisibility(View.GONE);
            // The large origin marker starts the timeline on the header; data rows switch to the
            // small marker.
            holder.bigOriginView.setVisibility(View.VISIBLE);

            // True only when the list is empty, since the header sits at position 0; then no
            // connector is drawn below it, otherwise the long dash links it to the first referral.
            if (holder.getAdapterPosition() == referrals.size()) {
                holder.shortDashView.setVisibility(View.GONE);
                holder.longDashView.setVisibility(View.GONE);
            } else {
                holder.shortDashView.setVisibility(View.GONE);
                holder.longDashView.setVisibility(View.VISIBLE);
            }

            // Date texts are hidden on the header; the data branch turns them back on.
            holder.yearText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);

            // Set on every bind, replacing the button's previous listener; the position is read at
            // click time and is 0 for the header.
            holder.selectButton.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        } else { // 其他位置，显示数据
            // Subtracting one skips the header: with three referrals, rows 1, 2 and 3 show
            // referrals 0, 1 and 2.
            final ReferralBean referral = referrals.get(holder.getAdapterPosition() - 1);

            holder.selectReferralDoctorLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.smallOriginView.setVisibility(View.VISIBLE);
            holder.bigOriginView.setVisibility(View.GONE);
            holder.yearText.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.VISIBLE);
            // The one creation-time string is formatted three ways, into year, month-day and
            // hour:minute texts; when it is null or empty the three texts keep what they held
            // before.
            if (referral.getCreDt() != null && !referral.getCreDt().isEmpty()) {  // 设置创建时间
                holder.yearText.setText(DateUtil.formatDate(referral.getCreDt(), "yyyy年"));
                holder.dateText.setText(DateUtil.formatDate(referral.getCreDt(), "MM月dd日"));
                holder.timeText.setText(DateUtil.formatDate(referral.getCreDt(), "HH:mm"));
            }

            // Only the last referral's row equals the list size, for example row 3 of three
            // referrals; there the long dash is hidden so the line ends, while earlier rows show
            // both dashes to reach the next row.
            if (holder.getAdapterPosition() == referrals.size()) {
                holder.shortDashView.setVisibility(View.VISIBLE);
                holder.longDashView.setVisibility(View.GONE);
            } else {
                holder.shortDashView.setVisibility(View.VISIBLE);
                holder.longDashView.setVisibility(View.VISIBLE);
            }

            // "1" binds patient fields, "3" doctor fields and "8" customer-service fields; any
            // other value matches no case, so none of the person views below are set.
            switch (referral.getUserType()) {
                case "1":   // 病人
                    // A photo id becomes a file download URL on the API base URL; a failed load
                    // shows the patient default avatar, and with no id the default is loaded
                    // directly.
                    if (referral.getUserPhoto() != null && !referral.getUserPhoto().isEmpty()) {
                        Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + referral.getUserPhoto())
                            .error(R.mipmap.default_patient_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    } else {
                        Glide.with(context).load(R.mipmap.default_patient_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    }
                    // Null values fall back to empty text so a recycled row does not keep an
                    // earlier action or name.
                    holder.contentFromText.setText(referral.getActionName() != null ? referral.getActionName() : "");
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(referral.getUserName() != null ? referral.getUserName() : "");
                    holder.jobText.setVisibility(View.GONE);
                    holder.diseaseHistoryText.setVisibility(View.VISIBLE);
                    // The enabled state follows haveCase, so the history text is enabled only for
                    // referrals that have a case record.
                    if (referral.isHaveCase()) {    // 设置是否有病历，有病历时可点击
                        holder.diseaseHistoryText.setText("有病历");
                        holder.diseaseHistoryText.setEnabled(true);
                    } else {
                        holder.diseaseHistoryText.setText("无病历");
                        holder.diseaseHistoryText.setEnabled(false);
                    }
                    holder.ageGenderDiseaseLayout.setVisibility(View.VISIBLE);
                    // Each optional patient detail shows only when non-empty; otherwise it is
                    // cleared and hidden so a value from a row bound earlier does not carry over.
                    if (referral.getUserAge() != null && !referral.getUserAge().isEmpty()) {
                        holder.ageText.setText(referral.getUserAge());
                        holder.ageText.setVisibility(View.VISIBLE);
                    } else {
                        holder.ageText.setText("");
                        holder.ageText.setVisibility(View.GONE);
                    }
                    if (referral.getUserSex() != null && !referral.getUserSex().isEmpty()) {
                        holder.genderText.setText(referral.getUserSex());
                        holder.genderText.setVisibility(View.VISIBLE);
                    } else {
                        holder.genderText.setText("");
                        holder.genderText.setVisibility(View.GONE);
                    }
                    if (referral.getUserEntity() != null && !referral.getUserEntity().isEmpty()) {
                        holder.diseaseTypeText.setText(referral.getUserEntity());
                        holder.diseaseTypeText.setVisibility(View.VISIBLE);
                    } else {
                        holder.diseaseTypeText.setText("");
                        holder.diseaseTypeText.setVisibility(View.GONE);
                    }
                    // Patient rows never show a work unit; they show the consultant expert block,
                    // filled from specialistName when present.
                    holder.workUnitText.setVisibility(View.GONE);
                    holder.consultantExpertLayout.setVisibility(View.VISIBLE);
                    if (referral.getSpecialistName() != null && !referral.getSpecialistName().isEmpty()) {
                        holder.consultantExpertText.setText(referral.getSpecialistName());
                        holder.consultantExpertText.setVisibility(View.VISIBLE);
                    } else {
                        holder.consultantExpertText.setText("");
                        holder.consultantExpertText.setVisibility(View.GONE);
                    }
                    break;
                case "3":   // 医生
                    // Loads the avatar the same way as the patient branch, with the doctor default
                    // image as fallback.
                    if (referral.getUserPhoto() != null && !referral.getUserPhoto().isEmpty()) {
                        Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + referral.getUserPhoto())
                            .error(R.mipmap.default_doctor_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    } else {
                        Glide.with(context).load(R.mipmap.default_doctor_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    }
                    holder.contentFromText.setText(referral.getActionName() != null ? referral.getActionName() : "");
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(referral.getUserName() != null ? referral.getUserName() : "");
                    // The job title shows only when postTitle is non-empty.
                    if (referral.getPostTitle() != null && !referral.getPostTitle().isEmpty()) {
                        holder.jobText.setText(referral.getPostTitle());
                        holder.jobText.setVisibility(View.VISIBLE);
                    } else {
                        holder.jobText.setText("");
                        holder.jobText.setVisibility(View.GONE);
                    }
                    // diseaseHistoryText is hidden here; the patient branch makes it visible
                    // again when a recycled holder is bound to a patient row.
                    holder.diseaseHistoryText.setVisibility(View.GONE);
                    // The patient-only age, gender and disease block is hidden for doctors, and
                    // the hospital goes into the work unit text instead.
                    holder.ageGenderDiseaseLayout.setVisibility(View.GONE);
                    if (referral.getBelongsHospital() != null && !referral.getBelongsHospital().isEmpty()) {
                        holder.workUnitText.setText(referral.getBelongsHospital());
                        holder.workUnitText.setVisibility(View.VISIBLE);
                    } else {
                        holder.workUnitText.setText("");
                        holder.workUnitText.setVisibility(View.GONE);
                    }
                    holder.consultantExpertLayout.setVisibility(View.GONE);
                    break;
                case "8":   // 客服
                    // Customer-service rows load the avatar the same way, with their own default
                    // image.
                    if (referral.getUserPhoto() != null && !referral.getUserPhoto().isEmpty()) {
                        Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + referral.getUserPhoto())
                            .error(R.mipmap.default_service_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    } else {
                        Glide.with(context).load(R.mipmap.default_service_avatar)
                            .crossFade()
                            .into(holder.avatarView);
                    }
                    holder.contentFromText.setText(referral.getActionName() != null ? referral.getActionName() : "");
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(referral.getUserName() != null ? referral.getUserName() : "");
                    // Customer-service rows show only avatar, action, name and hospital; the job,
                    // case history and patient blocks are hidden.
                    holder.jobText.setVisibility(View.GONE);
                    holder.diseaseHistoryText.setVisibility(View.GONE);
                    holder.ageGenderDiseaseLayout.setVisibility(View.GONE);
                    if (referral.getBelongsHospital() != null && !referral.getBelongsHospital().isEmpty()) {
                        holder.workUnitText.setText(referral.getBelongsHospital());
                        holder.workUnitText.setVisibility(View.VISIBLE);
                    } else {
                        holder.workUnitText.setText("");
                        holder.workUnitText.setVisibility(View.GONE);
                    }
                    holder.consultantExpertLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The extra one is the header, so a null or empty list still yields a single header row.
        return referrals == null ? 1 : referrals.size() + 1;
    }

    /**
     * Caches every child view of the item layout so binding does not search the view tree each
     * time.
     */
    class ReferralViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        /**
         * These markers and dashes draw the timeline: the big marker on the header, the small one
         * on data rows, and dashes linking rows.
         */
        View smallOriginView;
        View bigOriginView;
        DashView shortDashView;
        DashView longDashView;

        LinearLayout selectReferralDoctorLayout;
        Button selectButton;

        LinearLayout contentLayout;
        TextView yearText;
        TextView dateText;
        TextView timeText;
        TextView contentFromText;
        CircleImageView avatarView;
        LinearLayout ageGenderDiseaseLayout;
        TextView nameText;
        TextView ageText;
        TextView genderText;
        TextView diseaseTypeText;
        TextView jobText;
        TextView workUnitText;
        TextView diseaseHistoryText;
        LinearLayout consultantExpertLayout;
        TextView consultantExpertText;

        /**
         * enableClickEvent decides whether child views are looked up; with false every field,
         * rootView included, stays null.
         */
        public ReferralViewHolder(View itemView, boolean enableClickEvent) {
            super(itemView);
            if (enableClickEvent) {
                rootView = itemView;
                smallOriginView = itemView.findViewById(R.id.referral_manager_list_item_small_origin_v);
                bigOriginView = itemView.findViewById(R.id.referral_manager_list_item_big_origin_v);
                shortDashView = (DashView) itemView.findViewById(R.id.referral_manager_list_item_vertical_short_dashed_v);
                longDashView = (DashView) itemView.findViewById(R.id.referral_manager_list_item_vertical_long_dashed_v);

                selectReferralDoctorLayout = (LinearLayout) itemView.findViewById(R.id.referral_manager_list_item_select_referral_doctor_ll);
                selectButton = (Button) itemView.findViewById(R.id.referral_manager_list_item_select_but);

                contentLayout = (LinearLayout) itemView.findViewById(R.id.referral_manager_list_item_content_ll);
                yearText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_year_text_view);
                dateText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_date_text_view);
                timeText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_time_text_view);
                contentFromText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_content_from_text_view);
                avatarView = (CircleImageView) itemView.findViewById(R.id.referral_manager_list_item_avatar_image_view);
                ageGenderDiseaseLayout = (LinearLayout) itemView.findViewById(R.id.referral_manager_list_item_age_gender_disease_type_ll);
                nameText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_name_text_view);
                ageText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_age_text_view);
                genderText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_gender_text_view);
                diseaseTypeText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_disease_type_text_view);
                jobText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_job_text_view);
                workUnitText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_work_unit_text_view);
                diseaseHistoryText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_disease_history_text_view);
                consultantExpertLayout = (LinearLayout) itemView.findViewById(R.id.referral_manager_list_item_consultant_expert_ll);
                consultantExpertText = (TextView) itemView.findViewById(R.id.referral_manager_list_item_consultant_expert_text_view);
            }
        }
    }
}
