package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.MyDoctorBean;

import java.util.List;

/**
 * Rows of the awaiting-plan list (WaitingCreatePlanFragment): the patient's name and hospital; a
 * tap on a row goes to the fragment through ItemClickListener.
 */
public class WaitingCreatePlanAdapter extends BaseRecyclerAdapter {
    ItemClickListener itemClickListener;
    private List<MyDoctorBean> doctors;

    public WaitingCreatePlanAdapter(Context context, List<MyDoctorBean> doctors) {
        this.doctors = doctors;
    }

    public void setOnItemOnclickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new WaitingCreatePlanViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.waiting_create_plan_list_item, parent, false);
        return new WaitingCreatePlanViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isItem) {
        WaitingCreatePlanViewHolder holder = (WaitingCreatePlanViewHolder) viewHolder;
        MyDoctorBean bean = doctors.get(position);
        holder.nameText.setText(bean.getSickName() != null ? bean.getSickName() : "");
        holder.hospitalText.setText(bean.getBelongsHospital() != null ? bean.getBelongsHospital() : "");
        holder.itemView.setOnClickListener(WaitingPlanClickListener.create(this, bean, holder));
    }

    static void handleClick(WaitingCreatePlanAdapter adapter, MyDoctorBean bean, WaitingCreatePlanViewHolder holder, View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(bean, holder.getAdapterPosition());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return doctors == null ? 0 : doctors.size();
    }

    public interface ItemClickListener {
        void onItemClick(MyDoctorBean bean, int position);
    }

    class WaitingCreatePlanViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView hospitalText;

        WaitingCreatePlanViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                nameText = (TextView) view.findViewById(R.id.waiting_create_plan_list_item_name_text_view);
                hospitalText = (TextView) view.findViewById(R.id.waiting_create_plan_list_item_hospital_text_view);
            }
        }
    }
}
