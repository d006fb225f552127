/*
 * Lists agents with their name, hospital and online status, and reports a tapped row to the
 * listener set through setOnItemOnclickListener. Clicks arrive through an RxBinding click stream
 * subscribed in onBindViewHolder rather than through a plain click listener.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MultitapBean;

import java.util.List;

/**
 * Adapter for the agents a consultation can be handed to, each shown online or offline.
 */
public class MultitapAdapter extends RecyclerView.Adapter<MultitapAdapter.MultitapViewHolder> {

    private Context context;

    private List<MultitapBean> beans;

    OnItemClickListener listener;

    class MultitapViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, hospitalText, statusText;

        public MultitapViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.multitap_list_item_name_text_view);
            hospitalText = (TextView) itemView.findViewById(R.id.multitap_list_item_hospital_text_view);
            statusText = (TextView) itemView.findViewById(R.id.multitap_list_item_status_text_view);
        }
    }

    public MultitapAdapter(Context context, List<MultitapBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemOnclickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MultitapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultitapViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multitap_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MultitapViewHolder holder, int position) {
        // beans is the caller's list and is read at bind time, so changes to it show only after
        // the caller notifies the adapter.
        MultitapBean bean = beans.get(position);
        holder.nameText.setText(bean.getName() != null ? bean.getName() : "");
        holder.hospitalText.setText(bean.getBelongsHospital() != null ? bean.getBelongsHospital() : "");
        // One flag, isOnlineSta, picks both the status text and its color, so the two always
        // agree.
        holder.statusText.setText(bean.isOnlineSta() ? R.string.multitap_online : R.string.multitap_offline);
        holder.statusText.setTextColor(bean.isOnlineSta() ? Color.parseColor("#FF20CEC8") : Color.parseColor("#FF999999"));
        // A fresh subscription is made on every bind, with a subscriber that holds this row's bean
        // and holder.
        RxView.clicks(holder.itemView).subscribe(MultitapClickListener.create(this, bean, holder));
    }

    /**
     * The click stream emits Void values, so aVoid carries nothing; the position is
     * getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    static void onClick(MultitapAdapter adapter, MultitapBean bean, MultitapViewHolder holder, Void aVoid) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(bean, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beans == null ? 0 : beans.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MultitapBean bean, int position);
    }
}
