// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves; written from the
// app's calls. A RecyclerView adapter whose rows come from the subclass, under a header view when
// one is set and followed by the custom load-more view (the footer) as its last row when one is set.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_FOOTER = -1;
    private static final int VIEW_TYPE_HEADER = -2;

    private View customLoadMoreView;
    private View headerView;

    /** The holder for the footer view. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /** The number of rows, the footer left out. */
    public abstract int getAdapterItemCount();

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    /** Inflates the layout as the first row, above the subclass's rows, and returns it. */
    public View setHeaderView(int layoutId, RecyclerView recyclerView) {
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        notifyDataSetChanged();
        return headerView;
    }

    /** The number of rows before the subclass's first row: 1 with a header, else 0. */
    public int getStart() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getStart() + getAdapterItemCount() + (customLoadMoreView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // Every item row gets view type 0 here, so a subclass cannot mix row layouts;
        // XRefreshView's adapter asks the subclass for each row's type through
        // getAdapterItemViewType.
        return customLoadMoreView != null && position == getStart() + getAdapterItemCount() ? VIEW_TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return getViewHolder(customLoadMoreView);
        }
        if (viewType == VIEW_TYPE_HEADER) {
            return getViewHolder(headerView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != VIEW_TYPE_FOOTER && viewType != VIEW_TYPE_HEADER) {
            onBindViewHolder((VH) holder, position - getStart(), true);
        }
    }
}
