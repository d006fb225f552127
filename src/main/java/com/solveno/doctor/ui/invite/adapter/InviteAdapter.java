/*
 * Shows a list of InviteBean entries as rows with avatar, name and registration date in a
 * refreshable RecyclerView. onCreateViewHolder inflates real rows, while getViewHolder wraps a
 * view it is given; the boolean passed to ItemViewHolder decides whether child views are looked
 * up. onBindViewHolder casts to ItemViewHolder and bindItem reads items by position, so the list
 * passed in is used directly and its size is the item count.
 */
package com.solveno.doctor.ui.invite.adapter;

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
import com.solveno.doctor.common.data.http.bean.InviteBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteAdapter extends BaseRecyclerAdapter {

    public void setOnItemOnclickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(InviteBean inviteBean, int position);
    }

    private Context context;
    private List<InviteBean> items;
    private OnItemClickListener onItemClickListener;

    public InviteAdapter(Context context, List<InviteBean> inviteBeans) {
        this.context = context;
        this.items = inviteBeans;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return newViewHolder(view);
    }

    public ItemViewHolder newViewHolder(View itemView) {
        // Passing isItem false wraps the ready-made view without setting any of the child view
        // fields.
        return new ItemViewHolder(itemView, false);
    }

    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_list_item, parent, false);
        return new ItemViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItem((ItemViewHolder) holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return createViewHolder(parent, viewType, isItem);
    }

    public void bindItem(ItemViewHolder holder, final int position, boolean isItem) {
        InviteBean inviteBean = items.get(position);
        // A photo id that is null or empty loads the bundled default avatar. Otherwise the id is
        // appended to the base URL's file endpoint, so photo "42" loads base +
        // "file/info/out.do?id=42".
        if (inviteBean.getPhoto() != null && !inviteBean.getPhoto().isEmpty())
            Glide.with(context).load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + inviteBean.getPhoto()).crossFade().into(holder.avatarImageView);
        else
            Glide.with(context).load(R.mipmap.default_avatar1_icon).crossFade().into(holder.avatarImageView);
        // A null name or date sets empty text, which also clears text left over from a recycled
        // row.
        holder.nameTextView.setText((inviteBean.getMemberName() != null)? inviteBean.getMemberName() : "");
        // A non-null date gets a fixed label prefix in front of the date string.
        holder.regDateTextView.setText((inviteBean.getCreDt() != null) ? "注册时间："+inviteBean.getCreDt() : "");
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows, so bindItem is never reached for it.
        return (items == null) ? 0 : items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        CircleImageView avatarImageView;
        TextView unreadMsgNumberView;
        TextView nameTextView;
        TextView regDateTextView;
        TextView numTextView;

        public ItemViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only inflated item rows carry the child views
            if (isItem) {
                this.itemView = itemView;
                avatarImageView = (CircleImageView) itemView.findViewById(R.id.invite_list_item_avatar_image_view);
                unreadMsgNumberView = (TextView) itemView.findViewById(R.id.invite_list_item_doctor_unread_msg_number);
                nameTextView = (TextView) itemView.findViewById(R.id.invite_list_item_name_text_view);
                regDateTextView = (TextView) itemView.findViewById(R.id.invite_list_item_reg_date_text_view);
                numTextView = (TextView) itemView.findViewById(R.id.invite_list_item_num_text_view);
            }
        }
    }
}
