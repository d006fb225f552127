/*
 * Lists plain strings as single-choice rows, each with a title and a checkbox marking the selected
 * one. Taps go to ItemClickListener with the tapped string. The checkbox changes only when the
 * caller passes a position to setSelectedPosition, which rebinds every row. indexOfItem lets the
 * caller find the row to select from free text.
 */
package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solveno.doctor.R;

import java.util.List;

public class JobSelectorAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;
    ItemClickListener itemClickListener;
    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createItemViewHolder(parent, position);
    }

    public JobSelectorAdapter(Context context,List<String> items){
        this.context = context;
        this.items = items;
    }

    public void setOnItemOnclickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public JobSelectorAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_list_selector_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(JobSelectorAdapter.ViewHolder holder, int position) {
        String item = items.get(holder.getAdapterPosition());

        holder.titleText.setText(item);
        // This compares against the bind position, so after setSelectedPosition rebinds all rows,
        // exactly one row is checked, or none for -1.
        holder.checkBox.setChecked(selectedPosition == position);
        holder.root.setOnClickListener(view -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Positions at or past the end are ignored and the old selection stays. -1 passes the check
     * and clears the selection.
     */
    public void setSelectedPosition(int position){
        if(items != null && position < items.size()){
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int indexOfItem(String item){
        // The first pass looks for an exact match after trimming both sides, so " Nurse" finds
        // "Nurse".
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).trim().equals(item.trim())){
                return i;
            }
        }
        // This second pass runs only if there is no exact match, and it requires the shorter
        // trimmed string to occur inside the longer one. For items ["Nurse", "Doctor"] and "Head
        // Nurse", "Nurse" is shorter and is contained, so 0 is returned. The first row that
        // matches wins.
        for(int i = 0; i < items.size(); i++){
            String current = items.get(i);
            if(current.trim().length() > item.trim().length() ?
                    current.trim().contains(item.trim()):item.trim().contains(current.trim())){
                return i;
            }
        }
        return -1;
    }

    public interface ItemClickListener{
        void onItemClick(String item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView titleText;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            titleText = (TextView) itemView.findViewById(R.id.popup_list_item_title_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.popup_list_item_cb);
        }
    }
}
