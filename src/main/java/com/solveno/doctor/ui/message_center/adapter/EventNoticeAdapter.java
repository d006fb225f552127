/*
 * Shows one row per event notice with its creation date, title and tag, using the same split
 * between item and non-item holders as its adapter base. onBindViewHolder fills a row from beans
 * and sets its click. onClick hands the notice and its adapter position to the listener from
 * setOnItemClickListener, and with no listener set a tap does nothing.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.EventNoticeBean;

import java.util.List;

/**
 * Adapter for the event notice list; it reads the caller's list directly, so changes to that list
 * only show after the caller notifies the adapter.
 */
public class EventNoticeAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<EventNoticeBean> beans;

    OnItemClickListener listener;

    class EventNoticeViewHolder extends RecyclerView.ViewHolder {

        TextView dateText, titleText, tagText;

        /**
         * Text views are looked up only for item rows; non-item holders keep them null.
         */
        public EventNoticeViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                dateText = (TextView) itemView.findViewById(R.id.event_notice_list_item_date_text_view);
                titleText = (TextView) itemView.findViewById(R.id.event_notice_list_item_title_text_view);
                tagText = (TextView) itemView.findViewById(R.id.event_notice_list_item_tag_text_view);
            }
        }
    }

    public EventNoticeAdapter(Context context, List<EventNoticeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new EventNoticeViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new EventNoticeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_notice_list_item, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isItem) {
        EventNoticeViewHolder holder = (EventNoticeViewHolder) viewHolder;
        EventNoticeBean bean = beans.get(position);
        // Each missing field shows as empty text, so a recycled row drops the previous notice's
        // values.
        holder.dateText.setText(bean.getCreDt() != null ? bean.getCreDt() : "");
        holder.titleText.setText(bean.getMsgTitle() != null ? bean.getMsgTitle() : "");
        holder.tagText.setText(bean.getMsgTag() != null ? bean.getMsgTag() : "");
        holder.itemView.setOnClickListener(EventNoticeClickListener.create(this, bean, holder));
    }

    static void onClick(EventNoticeAdapter adapter, EventNoticeBean bean, EventNoticeViewHolder holder, View view) {
        if (adapter.listener != null) {
            // The position is getAdapterPosition() with no offset subtracted, and it is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            adapter.listener.onItemClick(bean, holder.getAdapterPosition());
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Only the beans are counted, and a null list gives 0.
        return beans == null ? 0 : beans.size();
    }

    public interface OnItemClickListener {
        void onItemClick(EventNoticeBean bean, int position);
    }
}
