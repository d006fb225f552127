/*
 * Click handler for a picture's delete icon in SelectImageRightAdapter. It holds the adapter, the
 * bound ImageFile and the holder, and passes clicks to the adapter's listener as onPictureClick.
 */
package com.solveno.doctor.ui.settings.adapter;

import android.view.View;

import com.vincent.filepicker.filter.entity.ImageFile;

final class PictureClickListener implements View.OnClickListener {
    private final SelectImageRightAdapter adapter;
    private final ImageFile file;
    private final SelectImageRightAdapter.ImageViewHolder holder;

    private PictureClickListener(SelectImageRightAdapter adapter, ImageFile file, SelectImageRightAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    public static View.OnClickListener create(SelectImageRightAdapter adapter, ImageFile file, SelectImageRightAdapter.ImageViewHolder holder) {
        return new PictureClickListener(adapter, file, holder);
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, not at bind time, and it counts the upload tile,
            // so the file's index in the list is one less.
            adapter.listener.onPictureClick(file, holder.getAdapterPosition());
        }
    }
}
