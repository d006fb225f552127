/*
 * Shows location beans as single-choice rows, each with the location name and a checkbox. A tap
 * reports the bean and its position through ItemClickListener. Selection changes only when the
 * caller calls setSelectedPosition, which rebinds all rows. getLocation and indexOfLocation
 * translate between row indices, beans and id strings.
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
import com.solveno.doctor.common.data.http.bean.LocationBean;

import java.util.ArrayList;

public class LocationSelectorAdapter extends RecyclerView.Adapter {
    ItemClickListener itemClickListener;
    private Context context;
    private ArrayList<LocationBean> locations;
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

    public LocationSelectorAdapter(Context context, ArrayList<LocationBean> locations){
        this.context = context;
        this.locations = locations;
    }

    public void setOnItemOnclickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_list_selector_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, int position) {
        // The bound bean is stored on the holder, so the click handler reports whatever this
        // recycled row shows at tap time.
        holder.location = locations.get(holder.getAdapterPosition());

        // A null name is shown as empty text.
        holder.titleText.setText(holder.location.getName() != null ? holder.location.getName() : "");
        // Exactly one row is checked after setSelectedPosition rebinds everything, or none for -1.
        holder.checkBox.setChecked(selectedPosition == position);
        holder.root.setOnClickListener(view -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(holder.location, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
    }

    public void setSelectedPosition(int position){
        // Positions at or past the end are ignored and the old selection stays.
        if(locations != null && position < locations.size()){
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public LocationBean getLocation(final int index){
        // Returns null for any index outside 0 to size - 1 instead of throwing.
        return index >= 0 && index < locations.size() ? locations.get(index):null;
    }

    public int indexOfLocation(String id){
        // Ids are compared after trimming both sides and must match exactly. The first match wins,
        // and -1 means none matched.
        for(int i = 0; i < locations.size(); i++){
            LocationBean current = locations.get(i);

            if(current.getId().trim().equals(id.trim())){
                return i;
            }
        }
        return -1;
    }

    public interface ItemClickListener{
        void onItemClick(LocationBean item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView titleText;
        CheckBox checkBox;
        LocationBean location;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            titleText = (TextView) itemView.findViewById(R.id.popup_list_item_title_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.popup_list_item_cb);
        }
    }

}
