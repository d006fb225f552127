/*
 * Shows a vertical timeline of summary entries, each with a date, a collapsible text and a
 * horizontal strip of picture thumbnails. The host passes in the list, switches check mode and the
 * delete icon through the setters, and receives taps through ItemClickListener. Item views are
 * inflated in createItemViewHolder and their children are looked up once in SummaryViewHolder.
 * Every bind then rebuilds a PreviewPictureAdapter for that row, from picture ids turned into
 * download paths. The list is kept by reference, so changes the caller makes to it show only after
 * a notify call.
 */
package com.solveno.doctor.ui.main.adapter;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fang.dashview.DashView;
import com.solveno.doctor.R;
import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;
import com.solveno.libexpandtextview.ExpandableTextView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import rx.Observable;

public class FilterSummaryAdapter extends BaseRecyclerAdapter {
    ItemClickListener itemClickListener;
    private Context context;
    /**
     * Both flags are read on every bind, so every row shows the same mode.
     */
    private boolean showDeleteButton = false;
    private ArrayList<FilterSummaryBean> beans;
    private boolean checkMode = false;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Views passed here get a holder built with isItem false, so its child fields stay null
        // and it cannot go through bindItemView.
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItemView((SummaryViewHolder) holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
        return createItemViewHolder(parent, position, isItem);
    }

    public FilterSummaryAdapter(Context context,ArrayList<FilterSummaryBean> beans){
        this.context = context;
        this.beans = beans;
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public SummaryViewHolder newViewHolder(View view){return new SummaryViewHolder(view, false);}

    public SummaryViewHolder createItemViewHolder(ViewGroup parent, int position, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_summary_list_item, parent, false);
        return new SummaryViewHolder(itemView, true);
    }

    public void bindItemView(SummaryViewHolder holder, int position, boolean isItem) {
        // The bean comes from the holder's current adapter position, while the timeline checks
        // below use the position argument.
        FilterSummaryBean bean = beans.get(holder.getAdapterPosition());

        holder.dateText.setText(bean.getCreDt() != null ? bean.getCreDt() : "");

        if(bean.getCaseContent() != null && !bean.getCaseContent().isEmpty()){
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(bean.getCaseContent() != null ? bean.getCaseContent() : "");
        }else{
            holder.contentText.setVisibility(View.GONE);
        }

        // The first row hides the dash above it with INVISIBLE, so the row keeps its layout. For
        // three beans, row 0 has no dash and only row 2 shows the end round.
        if(position == 0){
            holder.verticalDash.setVisibility(View.INVISIBLE);
        }else{
            holder.verticalDash.setVisibility(View.VISIBLE);
        }

        if(position == beans.size() - 1){
            holder.endRound.setVisibility(View.VISIBLE);
        }else{
            holder.endRound.setVisibility(View.GONE);
        }

        // Check mode puts the checkbox where the start dot would be.
        if(checkMode){
            holder.startRound.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.startRound.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }

        if(showDeleteButton){
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // The listener is set again on each bind because holders are recycled. The click
            // reports the position at tap time through getAdapterPosition.
            holder.deleteIcon.setOnClickListener(view -> {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(bean, holder.getAdapterPosition());
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so row content does not shift
            // when the mode changes.
            holder.deleteIcon.setVisibility(View.INVISIBLE);
        }

        // Checked state is restored from the bean on every bind, so a recycled checkbox never
        // keeps another row's state. The click passes the checkbox itself, so the listener can
        // read its new state.
        holder.checkBox.setChecked(bean.getIsSelected());
        holder.checkBox.setOnClickListener(view -> {
            if(itemClickListener != null){
                itemClickListener.onItemCheck(bean, holder.checkBox, holder.getAdapterPosition());
            }
        });
        holder.pictureList.setHasFixedSize(true);

        // A new manager is built on each bind and reports no vertical scrolling. It is set to
        // horizontal below, before being attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Each picture id becomes an ImageFile pointing at the file download address
        ArrayList<ImageFile> images = new ArrayList<>();
        if(bean.getPicLists() != null && !bean.getPicLists().isEmpty()){
            // Observable.from over a list emits synchronously when subscribed, so images is
            // complete before the adapter below is created.
            Observable.from(bean.getPicLists())
                    .subscribe(pictureId -> {
                        ImageFile file = new ImageFile();
                        file.setPath(ApiRetrofit.getBaseUrl() + "file/info/out.do?id=" + pictureId);
                        images.add(file);
                    });
        }

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.pictureList.setLayoutManager(layoutManager);
        // false selects the small thumbnail view of PreviewPictureAdapter. A bean with no pictures
        // gets an empty strip.
        PreviewPictureAdapter adapter = new PreviewPictureAdapter(context, images, false);
        holder.pictureList.setAdapter(adapter);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return beans == null ? 0 :beans.size();
    }


    public interface ItemClickListener{
        void onItemCheck(FilterSummaryBean bean, CheckBox checkBox, int position);
        void onItemClick(FilterSummaryBean bean, int position);
    }

    class SummaryViewHolder extends RecyclerView.ViewHolder {
        View root;
        DashView verticalDash;
        View startRound;
        View endRound;
        CheckBox checkBox;
        TextView dateText;
        ExpandableTextView contentText;
        RecyclerView pictureList;
        ImageView deleteIcon;

        public SummaryViewHolder(View view, boolean isItem){
            super(view);

            if(isItem){
                root = view;
                verticalDash = (DashView) view.findViewById(R.id.filter_summary_vertical_short_dashed);
                startRound = view.findViewById(R.id.filter_summary_list_item_start_round);
                endRound = view.findViewById(R.id.filter_summary_list_item_end_round);
                checkBox = (CheckBox) view.findViewById(R.id.filter_summary_list_item_check_box);
                dateText = (TextView) view.findViewById(R.id.filter_summary_list_item_date_text_view);
                contentText = (ExpandableTextView) view.findViewById(R.id.filter_summary_list_item_expand_text_view);
                pictureList = (RecyclerView) view.findViewById(R.id.filter_summary_list_item_recycler_view);
                deleteIcon = (ImageView) view.findViewById(R.id.filter_summary_list_item_delete_iv);

                // The decoration is added once per holder in the constructor. Adding it during
                // bind would stack another right gap on every rebind.
                pictureList.addItemDecoration(new RightSpaceDecoration((int)context.getResources().getDimension(R.dimen.dp_10)));
            }
        }
    }

    private class RightSpaceDecoration extends RecyclerView.ItemDecoration {

        private int space;
        RightSpaceDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView view1, RecyclerView.State state) {
            // Only the right edge gets space, and this includes the last picture.
            outRect.right = space;
        }
    }


    /**
     * This takes effect only when rows are next bound, because no notify call is made here.
     */
    public void setShowDeleteButton(boolean showDeleteButton){
        this.showDeleteButton = showDeleteButton;
    }

    /**
     * As with the delete flag, visible rows change only after the caller triggers a rebind.
     */
    public void setCheckMode(boolean checkMode){
        this.checkMode = checkMode;
    }

}
