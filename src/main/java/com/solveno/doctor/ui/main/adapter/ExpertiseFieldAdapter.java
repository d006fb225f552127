/*
 * Shows each expertise field as a titled row holding a FlowTagLayout of that field's child tags in
 * multi-select mode. Every bind builds a new tag adapter filled with the field's children and sets
 * a selection callback. That callback passes the row's layout, the children and the selected
 * indices to the OnTagSelectListener, then refreshes the tags.
 */
package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;
import com.lv.yuto.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.solveno.doctor.ui.main.adapter
 * Class: ExpertiseFieldAdapter
 */
public class ExpertiseFieldAdapter extends RecyclerView.Adapter<ExpertiseFieldAdapter.ViewHolder> {

    /**
     * Null until setOnTagSelectListener is called; selections then only refresh the tags.
     */
    OnTagSelectListener listener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * A null list counts as zero rows in getItemCount.
     */
    private ArrayList<ExpertiseFieldBean> expertiseFields;


    public ExpertiseFieldAdapter(Context context, ArrayList<ExpertiseFieldBean> expertiseFields) {
        this.context = context;
        this.expertiseFields = expertiseFields;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expertise_field_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.expertiseField = expertiseFields.get(holder.getAdapterPosition());
        holder.titleText.setText(holder.expertiseField.getText());
        // A new tag adapter is made on every bind, so a recycled row never shows the previous
        // field's tags.
        ExpertiseFieldTagAdapter tagAdapter = new ExpertiseFieldTagAdapter(context);
        // 2：多选模式
        holder.tagLayout.setTagCheckedMode(2);
        holder.tagLayout.setAdapter(tagAdapter);
        tagAdapter.setData(holder.expertiseField.getChildren());
        // The callback reads holder.expertiseField when it fires, which is the field last bound to
        // this holder; selectedList holds indices into the children list passed with it.
        holder.tagLayout.setOnTagSelectListener((parent, selectedList) -> {
            if (listener != null) {
                listener.onTagSelect(parent, holder.expertiseField.getChildren(), selectedList);
            }
            tagAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return expertiseFields == null ? 0 : expertiseFields.size();
    }

    /**
     * 标签选择事件接口
     */
    public interface OnTagSelectListener {
        void onTagSelect(FlowTagLayout parent, ArrayList<ExpertiseFieldBean.ChildrenBean> tags, List<Integer> selectedList);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleText;
        FlowTagLayout tagLayout;

        ExpertiseFieldBean expertiseField;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.expertise_field_list_item_title_text_view);
            tagLayout = (FlowTagLayout) itemView.findViewById(R.id.expertise_field_list_item_tag_layout);
        }
    }

}
