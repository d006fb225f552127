/*
 * Lets a caller create one header holder, bind it for any row position, and compare header ids to
 * find where a new header starts.
 */
package com.easemob.redpacketui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall under sticky headers: rows with the same header id share one header.
 */
public interface StickyHeaderProvider<VH extends RecyclerView.ViewHolder> {

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void bindHeader(VH holder, int position);

    long getHeaderId(int position);
}
