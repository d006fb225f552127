package com.easemob.redpacketui.recyclerview.widget.util;

import com.easemob.redpacketui.recyclerview.a.c;
import android.support.v7.widget.RecyclerView;

/**
 * Passes each list-update call to the adapter with its arguments unchanged. Only the method names
 * differ between the two sides.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AdapterListUpdateCallback<T2> extends c.b<T2> {

    final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(int position, int count) {
        adapter.c(position, count);
    }

    @Override
    public void b(int position, int count) {
        adapter.d(position, count);
    }

    @Override
    public void c(int fromPosition, int toPosition) {
        adapter.b(fromPosition, toPosition);
    }

    @Override
    public void d(int position, int count) {
        adapter.a(position, count);
    }
}
