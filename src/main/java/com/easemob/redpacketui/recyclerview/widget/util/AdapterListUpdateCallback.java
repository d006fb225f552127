/*
 * Relays each SortedList change to a RecyclerView adapter as the matching ranged notify call,
 * passing positions and counts unchanged. It stays abstract because the item comparison methods of
 * SortedList.Callback are left to subclasses.
 */
package com.easemob.redpacketui.recyclerview.widget.util;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public abstract class AdapterListUpdateCallback<T2> extends SortedList.Callback<T2> {

    final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }
}
