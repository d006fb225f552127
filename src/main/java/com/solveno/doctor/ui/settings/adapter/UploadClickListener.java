/*
 * Click handler for the upload tile that passes taps to the adapter's listener as onUploadClick,
 * and does nothing while no listener is set.
 */
package com.solveno.doctor.ui.settings.adapter;

import android.view.View;

final class UploadClickListener implements View.OnClickListener {
    private final SelectImageRightAdapter adapter;
    private final SelectImageRightAdapter.ImageViewHolder holder;

    private UploadClickListener(SelectImageRightAdapter adapter, SelectImageRightAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(SelectImageRightAdapter adapter, SelectImageRightAdapter.ImageViewHolder holder) {
        return new UploadClickListener(adapter, holder);
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null){
            // The position is read at click time and can be RecyclerView.NO_POSITION if the holder
            // is no longer bound.
            adapter.listener.onUploadClick(holder.getAdapterPosition());
        }
    }
}
