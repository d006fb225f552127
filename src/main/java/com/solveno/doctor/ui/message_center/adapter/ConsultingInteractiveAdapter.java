/*
 * Shows one row per consultation contact with the contact's name and last message, in a list whose
 * adapter base also holds non-item views. The base asks onCreateViewHolder for item rows and
 * getViewHolder for the other views. onBindViewHolder fills an item row from beans and wires its
 * click. onClick then reports the tapped contact, with an index into beans, to the OnItemListener
 * set by setOnItemListener.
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
import com.solveno.doctor.common.data.http.bean.ConsultingInteractiveBean;

import java.util.List;

/**
 * Adapter for the consultation contacts, under a header view (the search box) that setHeaderView
 * adds; it reads the caller's list directly.
 */
public class ConsultingInteractiveAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<ConsultingInteractiveBean> beans;

    OnItemListener listener;

    class ConsultingInteractiveViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, lastMessageText;

        /**
         * Only item rows look up the text views; a holder built with isItem false keeps both
         * fields null, so such a holder must never reach the item binding below.
         */
        public ConsultingInteractiveViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                nameText = (TextView) itemView.findViewById(R.id.consulting_interactive_list_item_name_text_view);
                lastMessageText = (TextView) itemView.findViewById(R.id.consulting_interactive_list_item_last_message_text_view);
            }
        }
    }

    public ConsultingInteractiveAdapter(Context context, List<ConsultingInteractiveBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ConsultingInteractiveViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new ConsultingInteractiveViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consulting_interactive_list_item, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isItem) {
        ConsultingInteractiveViewHolder holder = (ConsultingInteractiveViewHolder) viewHolder;
        ConsultingInteractiveBean bean = beans.get(position);
        // A null name or last message shows as empty text, so a recycled row never keeps the
        // previous contact's text.
        holder.nameText.setText(bean.getName() != null ? bean.getName() : "");
        holder.lastMessageText.setText(bean.getUserLastMsg() != null ? bean.getUserLastMsg() : "");
        // A new listener is set on every bind and replaces the one from the row this holder showed
        // before, so a click always carries the current bean.
        holder.itemView.setOnClickListener(ConsultingInteractiveClickListener.create(this, bean, holder));
    }

    static void onClick(ConsultingInteractiveAdapter adapter, ConsultingInteractiveBean bean, ConsultingInteractiveViewHolder holder, View view) {
        if (adapter.listener != null) {
            // Subtracting getStart() turns the RecyclerView position into an index into beans:
            // with getStart() at 1, adapter position 3 is reported as 2. While the row is being
            // removed, getAdapterPosition() is RecyclerView.NO_POSITION (-1), which is shifted the
            // same way.
            adapter.listener.onItemClick(bean, holder.getAdapterPosition() - adapter.getStart());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public interface OnItemListener {
        void onItemClick(ConsultingInteractiveBean bean, int position);
    }
}
