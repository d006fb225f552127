/*
 * Lists message classes with their unread counts and lets the screen switch every row into a check
 * box mode. Each bind reads the shared selectMode flag and the bean's selected state. It also
 * wires a click, a long click and a check box click, and each of these forwards the bean and its
 * adapter position to the one OnItemListener. The adapter keeps no selection of its own; the tick
 * shown comes from the bean.
 */
package com.solveno.doctor.ui.message_center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import java.util.List;

/**
 * Adapter for the message classes, one row per class with its unread count. In select mode each
 * row shows a check box that ticks the class for deletion.
 */
public class MessageManagerAdapter extends RecyclerView.Adapter<MessageManagerAdapter.MessageManagerViewHolder> {

    private Context context;

    private List<MessageManagerBean> beans;

    OnItemListener listener;

    /**
     * Read only while binding: after setSelectMode the caller must refresh the list, or rows
     * already on screen keep their old check box visibility.
     */
    private boolean selectMode;

    class MessageManagerViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView nameText, unreadText;

        public MessageManagerViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.message_manager_list_item_check_box);
            nameText = (TextView) itemView.findViewById(R.id.message_manager_list_item_name_text_view);
            unreadText = (TextView) itemView.findViewById(R.id.message_manager_list_item_unread_text_view);
        }
    }

    public MessageManagerAdapter(Context context, List<MessageManagerBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public MessageManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageManagerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_manager_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageManagerViewHolder holder, int position) {
        MessageManagerBean bean = beans.get(position);
        holder.nameText.setText(bean.getName() != null ? bean.getName() : "");
        // The count is formatted into the string resource for every row, but the label shows only
        // when the count is above zero: 3 unread shows it, and 0 hides it with GONE.
        holder.unreadText.setText(context.getString(R.string.message_manager_unread_count, bean.getNotReadNum()));
        holder.unreadText.setVisibility(bean.getNotReadNum() > 0 ? View.VISIBLE : View.GONE);
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are recycled; without it a row could show the tick of
        // the class it held before.
        holder.checkBox.setChecked(bean.isSelected());
        holder.itemView.setOnClickListener(MessageManagerClickListener.create(this, bean, holder));
        holder.itemView.setOnLongClickListener(MessageManagerLongClickListener.create(this, bean, holder));
        // The check box itself is passed on so the listener can read the state the tap just gave
        // it.
        holder.checkBox.setOnClickListener(MessageManagerDeleteClickListener.create(this, bean, holder));
    }

    static void onClick(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerViewHolder holder, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(bean, holder.getAdapterPosition());
        }
    }

    static boolean onLongClick(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerViewHolder holder, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(bean, holder.getAdapterPosition());
        }
        // Returning true consumes the long press, so the row's plain click does not fire after it.
        return true;
    }

    /** The row's check box ticks the class for deletion. */
    static void onDeleteClick(MessageManagerAdapter adapter, MessageManagerBean bean, MessageManagerViewHolder holder, View view) {
        if (adapter.listener != null) {
            adapter.listener.onCheckBoxClick(bean, holder.checkBox, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public interface OnItemListener {
        void onItemClick(MessageManagerBean bean, int position);

        void onItemLongClick(MessageManagerBean bean, int position);

        void onCheckBoxClick(MessageManagerBean bean, CheckBox checkBox, int position);
    }
}
