/*
 * Recycler adapter for picking images. Position 0 is always an upload tile, and each later
 * position shows one ImageFile, loaded with Glide, with a delete icon. Clicks are not handled
 * here: UploadClickListener and PictureClickListener read the package-private listener field and
 * pass each tap on to OnItemClickListener. The list is held by reference and not copied, so
 * changes to it show once the adapter is notified.
 */
package com.solveno.doctor.ui.settings.adapter;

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

public class SelectImageRightAdapter extends BaseRecyclerAdapter<SelectImageRightAdapter.ImageViewHolder> {

    private Context context;
    private List<ImageFile> imageFiles;
    /**
     * Package-private so that the two click listener classes in this package can read it; while it
     * is null, every tap is ignored.
     */
    OnItemClickListener listener;

    public SelectImageRightAdapter(Context context, List<ImageFile> list) {
        this.context = context;
        this.imageFiles = list;
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemOnclickListener) {
        listener = onItemOnclickListener;
    }

    @Override
    public ImageViewHolder getViewHolder(View itemView) {
        // Holders made here pass false, so their view fields stay null.
        ImageViewHolder pictureHolder = new ImageViewHolder(itemView, false);
        return pictureHolder;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_picture_list_item, parent, false);
        ImageViewHolder pictureHolder = new ImageViewHolder(itemView, true);
        return pictureHolder;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position, boolean isItem) {
        if (position == 0) {
            holder.pictureImage.setImageResource(R.mipmap.upload_icon);
            holder.deleteImage.setVisibility(View.GONE);

            // The delete icon is hidden here, so a delete listener left on this recycled holder
            // from an earlier binding cannot fire.
            holder.pictureImage.setOnClickListener(UploadClickListener.create(this, holder));
        } else {
            holder.deleteImage.setVisibility(View.VISIBLE);

            // The index is offset by one for the upload tile: with three files, positions 1 to 3
            // map to indexes 0 to 2.
            final ImageFile imageFile = imageFiles.get(position - 1);

            Glide.with(context).load(imageFile.getPath())
                    .error(R.mipmap.loading_default_pictrue).crossFade().into(holder.pictureImage);
            holder.deleteImage.setOnClickListener(PictureClickListener.create(this, imageFile, holder));
            // Clears the upload listener that a recycled holder may still carry from position 0,
            // so tapping a picture does nothing.
            holder.pictureImage.setOnClickListener(null);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Adds one row for the upload tile; a null or empty list gives a count of 1.
        return imageFiles == null ? 1 : imageFiles.size() + 1;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView pictureImage;
        ImageView deleteImage;

        /**
         * With fromCreateView false, rootView, pictureImage and deleteImage all stay null.
         */
        public ImageViewHolder(View itemView, boolean fromCreateView) {
            super(itemView);
            if (fromCreateView) {
                this.rootView = itemView;
                this.pictureImage = (ImageView) itemView.findViewById(R.id.publish_topic_picture_list_item_picture_image_view);
                this.deleteImage = (ImageView) itemView.findViewById(R.id.publish_topic_picture_list_item_delete_image_view);
            }
        }
    }

    /**
     * Both methods receive adapter positions, which include the upload tile at 0.
     */
    public interface OnItemClickListener {
        void onPictureClick(ImageFile bucket, int position);

        void onUploadClick(int position);
    }
}
