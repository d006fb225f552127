package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.TreatmentBean;
import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;
import com.solveno.doctor.common.util.Logger;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.List;

public class TreatmentAdapter extends BaseRecyclerAdapter {
    ItemClickListener itemClickListener;
    private Context context;
    private List<TreatmentBean> treatments;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItemView((TreatmentViewHolder) holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
        return createItemViewHolder(parent, position, isItem);
    }

    public TreatmentAdapter(Context context,List<TreatmentBean> treatments){
        this.context = context;
        this.treatments = treatments;
    }

    public void setOnItemOnclickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public TreatmentViewHolder newViewHolder(View view){return new TreatmentViewHolder(view, false);}

    public TreatmentViewHolder createItemViewHolder(ViewGroup parent, int position, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_item, parent, false);
        return new TreatmentViewHolder(itemView, true);
    }

    public void bindItemView(TreatmentViewHolder holder, int position, boolean isItem) {
        TreatmentBean bean = treatments.get(position);

        if(bean.getPhotoId()!=null && !bean.getPhotoId().isEmpty()) {
            Glide.with(context)
                    .load(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + bean.getPhotoId())
                    .crossFade()
                    .into(holder.avatarView);
        }else{
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.default_avatar1_icon))
                    .crossFade()
                    .into(holder.avatarView);
        }

        holder.nameText.setText(bean.getMemberName() != null ? bean.getMemberName():"");
        if(bean.getAge() > 0) {
            holder.ageText.setVisibility(View.VISIBLE);
            holder.ageText.setText(context.getString(R.string.hj_age,String.valueOf(bean.getAge())));
        }else{
            holder.ageText.setVisibility(View.GONE);
            holder.ageText.setText("");
        }

        if(bean.getSex() != null && !bean.getSex().isEmpty()) {
            holder.genderText.setVisibility(View.VISIBLE);
            holder.genderText.setText(bean.getSex());
        }else{
            holder.genderText.setVisibility(View.GONE);
            holder.genderText.setText("");
        }

        holder.diseaseTypeText.setText(bean.getDiagnosis() != null ? bean.getDiagnosis():"");
        if(bean.isHaveCase()){
            holder.diseaseHistoryText.setText("有病历");
            holder.diseaseHistoryText.setEnabled(true);
        }else{
            holder.diseaseHistoryText.setText("无病历");
            holder.diseaseHistoryText.setEnabled(false);
        }

        holder.contentText.setText(bean.getNeatenContent() != null ? bean.getNeatenContent() :"");

        if(bean.getMobile() != null){
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation(bean.getMobile() != null ? bean.getMobile() : "");
            Logger.i("------------conversation-------------" + conversation );
            if(conversation != null){
                if(String.valueOf(conversation.getUnreadMsgCount()).equals("0")){
                    holder.chatNumberText.setVisibility(View.GONE);
                }else{
                    holder.chatNumberText.setVisibility(View.VISIBLE);
                }
            }else{
                holder.chatNumberText.setVisibility(View.GONE);
            }
        }else{
            holder.chatNumberText.setVisibility(View.GONE);
        }

        holder.replyButton.setOnClickListener(TreatmentReplyClickListener.create(this, bean, holder));
    }

    static void handleClick(TreatmentAdapter adapter, TreatmentBean bean, TreatmentViewHolder holder, View view) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(bean, holder.getAdapterPosition());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return treatments == null ? 0 : treatments.size();
    }

    public interface ItemClickListener{
        void onItemClick(TreatmentBean bean, int position);
    }

    class TreatmentViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView avatarView;
        TextView nameText;
        TextView genderText;
        TextView ageText;
        TextView diseaseTypeText;
        TextView diseaseHistoryText;
        TextView contentText;
        TextView chatNumberText;
        TextView monthText;
        TextView dayText;
        TextView timeText;
        TextView functionTitleText;
        TextView replyButton;

        public TreatmentViewHolder(View view, boolean isItem){
            super(view);

            if(isItem){
                root = view;
                avatarView = (ImageView) view.findViewById(R.id.treatment_list_item_avatar_image_view);
                nameText = (TextView) view.findViewById(R.id.treatment_list_item_name_text_view);
                ageText = (TextView) view.findViewById(R.id.treatment_list_item_age_text_view);
                genderText = (TextView) view.findViewById(R.id.treatment_list_item_gender_text_view);
                diseaseTypeText = (TextView) view.findViewById(R.id.treatment_list_item_disease_type_text_view);
                diseaseHistoryText = (TextView) view.findViewById(R.id.treatment_list_item_disease_history_text_view);
                contentText = (TextView) view.findViewById(R.id.treatment_list_item_content_text_view);
                chatNumberText = (TextView) view.findViewById(R.id.treatment_list_item_chat_number_text_view);
                functionTitleText = (TextView) view.findViewById(R.id.treatment_list_item_function_title_text_view);
                monthText = (TextView) view.findViewById(R.id.treatment_list_item_month_text_view);
                dayText = (TextView) view.findViewById(R.id.treatment_list_item_day_text_view);
                timeText = (TextView) view.findViewById(R.id.treatment_list_item_time_text_view);
                replyButton = (TextView) view.findViewById(R.id.treatment_list_item_reply_patients_text_view);
            }
        }
    }
}
