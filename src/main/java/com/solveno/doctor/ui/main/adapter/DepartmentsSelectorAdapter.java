/*
 * Lists departments as rows, each with a title and a check box, where at most one row is checked:
 * the one whose position equals selectedPosition. A row click is only reported to the
 * OnItemClickListener, and the check box moves only when setSelectedPosition is called, which
 * rebinds every row. indexOfDepartment turns a department name into the position that
 * setSelectedPosition accepts.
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
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;

import java.util.ArrayList;

/**
 * Package: com.solveno.doctor.ui.main.adapter
 * Class: DepartmentsSelectorAdapter
 * Description：科室选择Adapter
 */
public class DepartmentsSelectorAdapter extends RecyclerView.Adapter<DepartmentsSelectorAdapter.ViewHolder> {

    /**
     * Null until setOnItemOnclickListener is called; until then, clicks do nothing.
     */
    OnItemClickListener listener;

    /**
     * 上下文
     */
    private Context context;

    private ArrayList<DepartmentsBean> departments;
    /**
     * -1 means no row is checked, since no adapter position equals it.
     */
    private int selectedPosition = -1;


    public DepartmentsSelectorAdapter(Context context, ArrayList<DepartmentsBean> departments) {
        this.context = context;
        this.departments = departments;
    }

    public void setOnItemOnclickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_list_selector_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.department = departments.get(holder.getAdapterPosition());
        holder.titleText.setText(holder.department.getValue() == null ? "" : holder.department.getValue());
        // Set on every bind so a recycled holder never keeps an old check state.
        holder.checkBox.setChecked(selectedPosition == position);
        // Reads the holder's adapter position when the click happens, so the listener gets the
        // row's current position rather than the one it was bound at.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.department, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return departments == null ? 0 : departments.size();
    }

    public void setSelectedPosition(int newPosition) {
        // Positions at or past the end are ignored, while negative values are accepted, so -1
        // clears the check; notifyDataSetChanged rebinds all rows so both the old and the new row
        // update.
        if (departments != null && newPosition < departments.size()) {
            selectedPosition = newPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Trims both sides before comparing, so "Surgery " matches "Surgery", and returns the first
     * match or -1; the list, every stored name and the argument must be non-null.
     */
    public int indexOfDepartment(String departmentName) {
        for (int i = 0; i < departments.size(); i++) {
            if (departments.get(i).getValue().trim().equals(departmentName.trim())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * PopupWindow列表Item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(DepartmentsBean item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleText;
        CheckBox checkBox;

        DepartmentsBean department;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.popup_list_item_title_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.popup_list_item_cb);
        }
    }

}
