/*
 * Shows a chat-style message list in a RecyclerView, where each ConsultingInfoBean's site type (1,
 * 2 or 3) picks the layout, the views the holder looks up and the branch taken when binding.
 * getItemViewType, onCreateViewHolder, the ViewHolder constructor and onBindViewHolder must agree
 * on these three values, because a holder only fills the fields for its own type and leaves the
 * rest null. Avatars are loaded with Glide from the server's file endpoint using the message's
 * photo id, with a placeholder chosen per side. For right-side messages, that placeholder depends
 * on the current user's type, read from the local SQLite user table.
 */
package com.solveno.doctor.ui.main.adapter;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.ConsultingInfoBean;
import com.solveno.doctor.common.data.http.bean.UserBean;
import com.solveno.doctor.ui.DaggerApplication;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ConsultingAdapter extends RecyclerView.Adapter<ConsultingAdapter.ViewHolder> {

    /**
     * Kept from the constructor, but binding passes the application instance to Glide instead.
     */
    private Context context;
    /**
     * Held by reference, so callers that change the list must notify the adapter themselves; a
     * null list counts as zero items.
     */
    private ArrayList<ConsultingInfoBean> consultingInfos;


    public ConsultingAdapter(Context context, ArrayList<ConsultingInfoBean> consultingInfos) {
        this.context = context;
        this.consultingInfos = consultingInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Only types 1, 2 and 3 get a layout, so getItemViewType must return one of them.
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consulting_list_left_item, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consulting_list_center_item, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consulting_list_right_item, parent, false);
                break;
        }
        // Passes the type on so the holder looks up only the views that exist in that layout.
        return new ViewHolder(view, viewType);
    }

    /**
     * 消息位置类型：1 左侧，2 居中，3 右侧
     */
    @Override
    public int getItemViewType(int position) {
        return consultingInfos.get(position).getSiteType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Switches on the same site type that chose the layout, so the branch taken always matches
        // the fields this holder has.
        ConsultingInfoBean consultingInfo = consultingInfos.get(holder.getAdapterPosition());
        switch (consultingInfo.getSiteType()) {
            case 1:
                // Hides the time and clears its text when the time is null or empty, because
                // holders are recycled: without the reset, a previous message's time would stay on
                // screen.
                if (consultingInfo.getCreDt() == null || consultingInfo.getCreDt().isEmpty()) {
                    holder.timeText.setVisibility(View.GONE);
                    holder.timeText.setText("");
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(consultingInfo.getCreDt() == null ? "" : consultingInfo.getCreDt());
                }
                // Left-side avatar URL is the base URL plus the file endpoint with the photo id as
                // a query, e.g. id 42 gives base + "file/info/out.do?id=42"; if loading fails the
                // patient placeholder is shown.
                Glide.with(DaggerApplication.getInstance())
                        .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + consultingInfo.getPhotoId())
                        .error(R.mipmap.default_patient_avatar)
                        .crossFade()
                        .into(holder.avatarImage);
                // A null message becomes "" so a recycled holder never keeps old text.
                holder.contentText.setText(consultingInfo.getMsgContent() == null ? "" : consultingInfo.getMsgContent());
                break;
            case 3:
                // Same time handling as the left side, applied to the right-side views.
                if (consultingInfo.getCreDt() == null || consultingInfo.getCreDt().isEmpty()) {
                    holder.rightTimeText.setVisibility(View.GONE);
                    holder.rightTimeText.setText("");
                } else {
                    holder.rightTimeText.setVisibility(View.VISIBLE);
                    holder.rightTimeText.setText(consultingInfo.getCreDt() == null ? "" : consultingInfo.getCreDt());
                }
                holder.rightContentText.setText(consultingInfo.getMsgContent() == null ? "" : consultingInfo.getMsgContent());
                // getCurrentUserType queries the database on each bind of a right-side message;
                // type "3" picks the doctor placeholder, and any other value, including "" when no
                // user is stored, picks the service placeholder.
                if (getCurrentUserType().equals("3")) {
                    Glide.with(DaggerApplication.getInstance())
                            .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + consultingInfo.getPhotoId())
                            .error(R.mipmap.default_doctor_avatar)
                            .crossFade()
                            .into(holder.rightAvatarImage);
                    Glide.with(DaggerApplication.getInstance())
                            .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + consultingInfo.getPhotoId())
                            .error(R.mipmap.default_doctor_avatar)
                            .crossFade()
                            .into(holder.rightAvatarImage);
                } else {
                    Glide.with(DaggerApplication.getInstance())
                            .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + consultingInfo.getPhotoId())
                            .error(R.mipmap.default_service_avatar)
                            .crossFade()
                            .into(holder.rightAvatarImage);
                    Glide.with(DaggerApplication.getInstance())
                            .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + consultingInfo.getPhotoId())
                            .error(R.mipmap.default_service_avatar)
                            .crossFade()
                            .into(holder.rightAvatarImage);
                }
                break;
            case 2:
                // Center items show only the message text, with no time or avatar.
                holder.centerContentText.setText(consultingInfo.getMsgContent());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return consultingInfos == null ? 0 : consultingInfos.size();
    }

    /**
     * Only the fields for this holder's own view type are assigned; the others stay null, so
     * binding code must touch only the fields for the matching type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        TextView timeText;
        CircleImageView avatarImage;
        TextView contentText;

        TextView centerContentText;

        TextView rightTimeText;
        TextView rightContentText;
        CircleImageView rightAvatarImage;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            rootView = itemView;

            switch (viewType) {
                case 1:
                    timeText = (TextView) itemView.findViewById(R.id.consulting_list_left_item_time_tv);
                    avatarImage = (CircleImageView) itemView.findViewById(R.id.consulting_list_left_item_avatar_iv);
                    contentText = (TextView) itemView.findViewById(R.id.consulting_list_left_content_item_tv);
                    break;
                case 2:
                    centerContentText = (TextView) itemView.findViewById(R.id.consulting_list_center_item_content_tv);
                    break;
                case 3:
                    rightTimeText = (TextView) itemView.findViewById(R.id.consulting_list_right_item_time_tv);
                    rightContentText = (TextView) itemView.findViewById(R.id.consulting_list_right_content_item_tv);
                    rightAvatarImage = (CircleImageView) itemView.findViewById(R.id.consulting_list_right_item_avatar_iv);
                    break;
            }

        }
    }

    /**
     * Reads the single stored user row (querySingle gives the first match or null) and returns its
     * user type, or "" when no user exists or its type is null or empty, so callers can call
     * equals on the result without a null check.
     */
    public String getCurrentUserType() {
        UserBean currentUser = SQLite.select()
                .from(UserBean.class)
                .querySingle();

        return currentUser != null && currentUser.getUserType() != null &&
                !currentUser.getUserType().isEmpty() ? currentUser.getUserType() : "";
    }
}
