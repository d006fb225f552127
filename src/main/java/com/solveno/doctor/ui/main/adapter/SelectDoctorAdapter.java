/*
 * Lists doctors to choose from, one row per InquiryDoctorBean, with the adapter position used
 * directly as the list index. Each bind fills avatar, name, province, post title, hospital and
 * good-at text, hiding province and title when empty. Row taps are throttled, then reported with
 * the bound doctor and its current adapter position to the listener set through
 * setOnItemOnclickListener.
 */
package com.solveno.doctor.ui.main.adapter;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.InquiryDoctorBean;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectDoctorAdapter extends BaseRecyclerAdapter<SelectDoctorAdapter.DoctorViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private List<InquiryDoctorBean> doctors;
    DoctorItemClickListener itemClickListener;

    public interface DoctorItemClickListener {
        void onItemClick(InquiryDoctorBean doctor, int pos);
    }

    public SelectDoctorAdapter(Context context, List<InquiryDoctorBean> doctors) {
        this.context = context;
        this.doctors = doctors;
    }

    public void setOnItemOnclickListener(DoctorItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public DoctorViewHolder getViewHolder(View view) {
        // With false no child views are looked up, so the fields stay null; rows bound by
        // onBindViewHolder come from onCreateViewHolder, which passes true.
        return new DoctorViewHolder(view, false);
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean enableClick) {
        return new DoctorViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.select_reception_doctor_list_item, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position, boolean enableClickEvent) {
        final InquiryDoctorBean doctor = doctors.get(position);
        // The avatar URL always appends getPhotoId to the file endpoint on the API base URL; a
        // failed load falls back to the default doctor avatar.
        Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + doctor.getPhotoId())
            .error(R.mipmap.default_doctor_avatar)
            .crossFade()
            .into(holder.avatarView);
        // The name comes from getSickName, with empty text for null so a recycled row is cleared.
        holder.nameText.setText(doctor.getSickName() != null ? doctor.getSickName() : "");
        // Province and title are hidden and cleared when empty; GONE removes their space instead
        // of leaving a blank gap.
        if (doctor.getProvince() != null && !doctor.getProvince().isEmpty()) {
            holder.addrText.setVisibility(View.VISIBLE);
            holder.addrText.setText(doctor.getProvince());
        } else {
            holder.addrText.setVisibility(View.GONE);
            holder.addrText.setText("");
        }
        if (doctor.getPostTitle() != null && !doctor.getPostTitle().isEmpty()) {
            holder.jobText.setVisibility(View.VISIBLE);
            holder.jobText.setText(doctor.getPostTitle());
        } else {
            holder.jobText.setVisibility(View.GONE);
            holder.jobText.setText("");
        }
        holder.hospitalText.setText(doctor.getBelongsHospital() != null ? doctor.getBelongsHospital() : "");
        holder.descText.setText(doctor.getGoodat() != null ? doctor.getGoodat() : "");


        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap reports one selection; a new subscription is made on every bind.
        RxView.clicks(holder.rootView)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(aVoid -> {
                if (itemClickListener != null) {
                    // The doctor is the one captured at bind time, while the position is read at
                    // click time.
                    itemClickListener.onItemClick(doctor, holder.getAdapterPosition());
                }
            });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields no rows rather than failing.
        return doctors == null ? 0 : doctors.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        CircleImageView avatarView;
        TextView addrText;
        TextView nameText;
        TextView jobText;
        TextView hospitalText;
        TextView descText;

        public DoctorViewHolder(View itemView, boolean enableClickEvent) {
            super(itemView);
            if (enableClickEvent) {
                rootView = itemView;
                avatarView = (CircleImageView) itemView.findViewById(R.id.select_reception_doctor_list_item_avatar_image_view);
                addrText = (TextView) itemView.findViewById(R.id.select_reception_doctor_list_item_addr_text_view);
                nameText = (TextView) itemView.findViewById(R.id.select_reception_doctor_list_item_name_text_view);
                jobText = (TextView) itemView.findViewById(R.id.select_reception_doctor_list_item_job_text_view);
                hospitalText = (TextView) itemView.findViewById(R.id.select_reception_doctor_list_item_hospital_text_view);
                descText = (TextView) itemView.findViewById(R.id.select_reception_doctor_list_item_desc_text_view);
            }
        }
    }
}
