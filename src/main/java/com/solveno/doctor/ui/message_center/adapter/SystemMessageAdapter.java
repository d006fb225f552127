/*
 * Feeds a list of SystemMessageBean objects into a refreshable RecyclerView through
 * BaseRecyclerAdapter. Rows are inflated from one layout and filled at bind time with the date,
 * the title and the delete text's visibility. Each row also gets four listener objects that
 * capture its bean and holder. Those listeners read the package-visible listener field on every
 * event, so the callbacks set through setOnItemOnclickListener can be installed or swapped after
 * rows are bound.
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
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter {

    private Context context;

    /**
     * Kept by reference, so changes a caller makes to this list are seen by bindItem and
     * getAdapterItemCount.
     */
    private List<SystemMessageBean> beans;

    /**
     * Package-visible so the SystemMessage click listener classes can read it; while it is null,
     * events are dropped.
     */
    SystemMessageItemListener listener;

    class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView dateText, contentText, detailText, deleteText;

        /**
         * Child views are looked up only when isItem is true; otherwise every field stays null.
         */
        public SystemMessageViewHolder(View itemView, boolean isItem) {
            super(itemView);

            if (isItem) {
                rootView = itemView;
                dateText = (TextView) itemView.findViewById(R.id.system_message_list_item_date_text_view);
                contentText = (TextView) itemView.findViewById(R.id.system_message_list_item_content_title_text_view);
                detailText = (TextView) itemView.findViewById(R.id.system_message_list_item_look_detail_text_view);
                deleteText = (TextView) itemView.findViewById(R.id.system_message_list_item_delete_text_view);
            }
        }
    }

    public SystemMessageAdapter(Context context, List<SystemMessageBean> beans) {

        this.context = context;
        this.beans = beans;
    }


    public void setOnItemOnclickListener(SystemMessageItemListener listener) {

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return wrapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItem((SystemMessageViewHolder) holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position, boolean isItem) {
        return inflateViewHolder(viewGroup, position, isItem);
    }

    /**
     * Wraps the given view with isItem false, so the holder's child fields stay null.
     */
    public SystemMessageViewHolder wrapViewHolder(View itemView) {
        return new SystemMessageViewHolder(itemView, false);
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView, not this call, adds the row to
     * its parent; position and isItem are not used.
     */
    public SystemMessageViewHolder inflateViewHolder(ViewGroup parent, int position, boolean isItem) {

        return new SystemMessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.system_message_list_item, parent, false), true);
    }

    public void bindItem(final SystemMessageViewHolder holder, final int position, boolean isItem) {

        SystemMessageBean bean = beans.get(position);

        // A null date or title shows as empty text, and the title is trimmed so surrounding
        // whitespace is not shown.
        holder.dateText.setText(bean.getCreDt() != null ? bean.getCreDt() : "");
        holder.contentText.setText(bean.getMsgTitle() != null ? bean.getMsgTitle().trim() : "");
        holder.deleteText.setVisibility(bean.isShowDeleteView() ? View.VISIBLE : View.GONE);

        // New listeners are made on each bind, so a recycled holder reports the bean of its latest
        // bind.
        holder.detailText.setOnClickListener(SystemMessageDetailClickListener.create(this, bean, holder));
        holder.rootView.setOnClickListener(SystemMessageItemClickListener.create(this, bean, holder));
        holder.rootView.setOnLongClickListener(SystemMessageItemLongClickListener.create(this, bean, holder));
        holder.deleteText.setOnClickListener(SystemMessageDeleteClickListener.create(this, bean, holder));
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return beans == null ? 0 : beans.size();
    }

    public interface SystemMessageItemListener {

        void onItemClick(SystemMessageBean bean, int position);

        void onDetailClick(SystemMessageBean bean, int position);

        void onItemLongClick(SystemMessageBean bean, int position);

        void onDeleteClick(SystemMessageBean bean, int position);
    }
}
