/*
 * Shows a full-screen three-column grid of filter names and reports a choice as soon as a cell is
 * tapped, with no confirm step. create() inflates the layout, builds the adapter over the given
 * list and adds the grid spacing. It then wires the outside view, the cell taps and the dismiss
 * listener, so it must run before updateFilters or selectByName. The popup registers itself as its
 * own OnDismissListener, so dismissing it while it is showing calls onSelectionCancelled,
 * including the dismiss that follows a chosen cell.
 */
package com.solveno.doctor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.main.adapter.SummaryFilterPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class SummaryFilterPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener, SummaryFilterPopupAdapter.SummaryItemClickListener{
    public interface OnSummaryFilterListener {
        void onSelectionCancelled();  // 取消
        void onFilterSelected(String diseases, int postion);
    }

    private Context context;
    private OnSummaryFilterListener listener;
    private View outsideView;
    private View contentView;
    private RecyclerView recyclerView;

    /**
     * Written only by a cell tap. selectByName leaves it as it was.
     */
    private int selectedPosition = -1;
    private String selectedFilter;
    private SummaryFilterPopupAdapter adapter;
    private List<String> filters = new ArrayList<>();
    /**
     * Replaces any earlier listener. Every callback checks for null, so a missing listener is
     * allowed.
     */
    public void setOnItemOnclickListener(OnSummaryFilterListener listener) {
        this.listener = listener;
    }

    public SummaryFilterPopup(Context context, List<String> diseases) {
        this.context = context;
        this.filters = diseases;
    }

    public SummaryFilterPopup create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.summary_filter_popup, null);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        recyclerView = contentView.findViewById(R.id.summary_filter_popup_recycler_view);
        outsideView = contentView.findViewById(R.id.summary_filter_popup_outside_v);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        // Not focusable and ignores outside touches. The full-screen outside view inside the
        // layout handles taps beyond the grid instead.
        setBackgroundDrawable(new ColorDrawable(0x4f000000));
        setAnimationStyle(R.style.GuideManagerPopupAnimation);

        recyclerView.setHasFixedSize(true);
        adapter = new SummaryFilterPopupAdapter(context, filters);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // getDimension returns pixels, so the spacing is the dp_10 dimension scaled for the screen
        // density.
        recyclerView.addItemDecoration(new SummaryFilterPopup.SpacingItemDecoration((int) context.getResources().getDimension(R.dimen.dp_10)));
        bindListeners();
        return this;
    }

    /**
     * Refills the list object the adapter holds, then redraws the grid. Passing that same list
     * would empty it, because clear runs first.
     */
    public void updateFilters (ArrayList<String> controlsBeanList) {
        filters.clear();
        filters.addAll(controlsBeanList);

        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the name even when it is null or empty, then stops. An unknown name highlights the
     * last cell: with 6 filters, indexOf gives -1 and position becomes 5.
     */
    public void selectByName (String name) {
        selectedFilter = name;
        if ((name == null) || name.isEmpty()) return;
        int position = adapter.indexOf(name);
        if (position != -1) {
            adapter.setSelectedPosition(position);
        } else {
            if (position == -1) {
                position = adapter.getItemCount() - 1;
                adapter.setSelectedPosition(position);
            }
        }
    }

    private void bindListeners() {
        outsideView.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // dismiss() also runs onDismiss, which calls onSelectionCancelled again. One outside
            // tap therefore sends that callback twice.
            case R.id.summary_filter_popup_outside_v:
                dismiss();
                if (listener != null)
                    listener.onSelectionCancelled();
                break;
        }
    }

    @Override
    public void onItemClick(String string, int position) {
        selectedFilter = string;
        selectedPosition = position;
        adapter.setSelectedPosition(position);
        if (listener != null){
            listener.onFilterSelected(selectedFilter, selectedPosition);
        }
        dismiss();
    }

    /**
     * Gives every cell right padding and gives cells past the first row top padding. In the
     * three-column grid, positions 0 to 2 get only right spacing, while position 3 gets both.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            // the first row of the three-column grid gets no top spacing
            if(parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != 1 && parent.getChildAdapterPosition(view) != 2){
                outRect.top = spacing;
            }
        }
    }

    /**
     * Runs on every dismiss of a showing popup, whether it comes from a cell, the outside view or
     * other code.
     */
    @Override
    public void onDismiss() {
        if (listener != null){
            listener.onSelectionCancelled();
        }
    }
}
