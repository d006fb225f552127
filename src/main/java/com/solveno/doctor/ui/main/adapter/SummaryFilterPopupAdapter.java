/*
 * Shows a list of filter names, marks at most one as selected and reports taps with the tapped
 * name and position. The selection is held in selectedPosition and changed only through
 * setSelectedPosition, which rebinds all rows. indexOf maps a name to the position to pass there.
 */
package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveno.doctor.R;

import java.util.List;

public class SummaryFilterPopupAdapter extends RecyclerView.Adapter<SummaryFilterPopupAdapter.ViewHolder> {

    private Context context;
    private List<String> items;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public interface SummaryItemClickListener {
        void onItemClick(String name, int pos);
    }
    SummaryItemClickListener itemClickListener;

    public SummaryFilterPopupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(SummaryItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.summary_filter_popup_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String filter = items.get(holder.getAdapterPosition());
        holder.textView.setText(filter);
        // Only the row at selectedPosition gets the selected state; a rebind resets every other
        // row to unselected.
        holder.textView.setSelected(position == selectedPosition);

        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The name is captured at bind and the position read at click time; clicking does
                // not change the adapter's own selection.
                itemClickListener.onItemClick(filter, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Accepts any value below the list size, including -1 to clear the selection, and ignores
     * larger values; notifyDataSetChanged rebinds every row, so both the old and the new row
     * update.
     */
    public void setSelectedPosition(int position) {
        if (items != null && position < items.size()) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Trims whitespace on both sides before comparing and returns the first match, so " Week "
     * finds "Week"; no match gives -1.
     */
    public int indexOf(String content) {
        for (int i = 0; i < items.size(); i++) {
            if (content.trim().equals(items.get(i).trim()))
                return i;
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView field but holds the same view.
         */
        View itemView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = (TextView) itemView.findViewById(R.id.summary_filter_popup_list_item_text_view);
        }
    }
}
