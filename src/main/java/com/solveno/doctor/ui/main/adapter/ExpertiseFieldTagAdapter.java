package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.ExpertiseFieldBean;

import java.util.ArrayList;

/**
 * The tags of one expertise group inside its FlowTagLayout; a tag shows as selected while its
 * ChildrenBean is.
 */
public class ExpertiseFieldTagAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ExpertiseFieldBean.ChildrenBean> tags = new ArrayList<>();

    public ExpertiseFieldTagAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ExpertiseFieldBean.ChildrenBean> data) {
        tags.clear();
        if (data != null) {
            tags.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tagView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.expertise_field_tag_item, parent, false));
        ExpertiseFieldBean.ChildrenBean tag = tags.get(position);
        tagView.setText(tag.getText());
        tagView.setSelected(tag.getSelected());
        return tagView;
    }
}
