/*
 * Shows a row of images that Glide loads from each ImageFile's path, in one of two sizes chosen at
 * construction. Each item layout holds both a big and a small ImageView. bindItemView loads the
 * image into the one that bigMode selects, routes taps on it to ItemClickListener and hides the
 * other. FilterSummaryAdapter uses it with bigMode false for each row's thumbnails.
 */
package com.solveno.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.solveno.doctor.R;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.List;

public class PreviewPictureAdapter extends BaseRecyclerAdapter {
    private Context context;
    ItemClickListener itemClickListener;
    private List<ImageFile> images;
    /**
     * bigMode is fixed for the adapter's life and has no setter, so switching size needs a new
     * adapter.
     */
    private boolean bigMode;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Views passed here get a holder with isItem false, so bigImage and smallImage stay null
        // and cannot be bound.
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItemView((PictureViewHolder) holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
        return createItemViewHolder(parent, position, isItem);
    }

    public PreviewPictureAdapter(Context context, List<ImageFile> images, boolean bigMode){
        this.context = context;
        this.images = images;
        this.bigMode = bigMode;
    }

    public void setOnItemOnclickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public PictureViewHolder newViewHolder(View view){return new PictureViewHolder(view, false);}

    public PictureViewHolder createItemViewHolder(ViewGroup parent, int position, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_picture_list_item, parent, false);
        return new PictureViewHolder(itemView, true);
    }

    public void bindItemView(PictureViewHolder holder, int position, boolean isItem) {
        // The image is looked up by the bind position, while the click reports getAdapterPosition
        // at tap time.
        ImageFile image = images.get(position);

        if(bigMode) {
            // The same default picture is shown while loading and if loading fails.
            Glide.with(context).load(image.getPath())
                    .placeholder(R.mipmap.loading_default_pictrue)
                    .error(R.mipmap.loading_default_pictrue)
                    .crossFade()
                    .into(holder.bigImage);
            holder.bigImage.setOnClickListener(view -> {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(image, holder.getAdapterPosition());
                }
            });

            // Both visibilities are set, so exactly one ImageView is shown.
            holder.bigImage.setVisibility(View.VISIBLE);
            holder.smallImage.setVisibility(View.GONE);
        }else{
            Glide.with(context).load(image.getPath())
                    .placeholder(R.mipmap.loading_default_pictrue)
                    .error(R.mipmap.loading_default_pictrue)
                    .crossFade()
                    .into(holder.smallImage);
            // The listener goes only on the visible image, so the hidden one never reports taps.
            holder.smallImage.setOnClickListener(view -> {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(image, holder.getAdapterPosition());
                }
            });

            holder.bigImage.setVisibility(View.GONE);
            holder.smallImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        return images == null ? 0 : images.size();
    }

    public interface ItemClickListener{
        void onItemClick(ImageFile bean, int position);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView bigImage;
        ImageView smallImage;

        public PictureViewHolder(View view, boolean isItem){
            super(view);

            // Only inflated item views have these children. Other holders skip the lookups.
            if(isItem){
                root = view;
                bigImage = (ImageView) view.findViewById(R.id.preview_picture_list_item_big_image_view);
                smallImage = (ImageView) view.findViewById(R.id.preview_picture_list_item_small_image_view);
            }
        }
    }
}
