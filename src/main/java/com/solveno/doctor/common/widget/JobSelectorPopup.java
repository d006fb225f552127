/*
 * Shows a full-screen list of job names with Cancel and Confirm, and reports the chosen name on
 * Confirm. The constructor stores the list. create() inflates the layout, builds a
 * JobSelectorAdapter over that same list and wires the buttons and row taps, so it must run before
 * any other method that uses them. A row tap records the name and position and moves the
 * highlight. selectByName can also record a name, but it does not change the recorded position.
 */
package com.solveno.doctor.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.main.adapter.JobSelectorAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobSelectorPopup extends PopupWindow implements View.OnClickListener, JobSelectorAdapter.ItemClickListener {
    /**
     * Adapter callback for a row tap. It stores the text and index for Confirm and moves the
     * highlight there.
     */
    @Override
    public void onItemClick(String jobs, int position) {
        selectedJob = jobs;
        selectedPosition = position;
        adapter.setSelectedPosition(position);
    }

    public interface OnJobSelectedListener {
        void onJobSelected(String jobs, int position);
    }

    private Context context;
    private View contentView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private Button cancelButton, confirmButton;
    private OnJobSelectedListener listener;
    private JobSelectorAdapter adapter;

    /**
     * Written only by a row tap, so it stays -1 until one happens.
     */
    private int selectedPosition = -1;
    private String selectedJob;

    private List<String> jobs = new ArrayList<>();


    public JobSelectorPopup(Context context, List<String> jobs) {
        this.context = context;
        this.jobs = jobs;

    }

    public void setOnJobSelectedListener(OnJobSelectedListener onJobSelectedListener) {
        this.listener = onJobSelectedListener;
    }

    /**
     * Returns this for chaining. titleView and adapter stay null until this runs.
     */
    public JobSelectorPopup create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_list_selector, null);
        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleView = contentView.findViewById(R.id.popup_list_title_tv);
        recyclerView = contentView.findViewById(R.id.popup_list_recycler_view);
        cancelButton = contentView.findViewById(R.id.popup_list_cancel_button);
        confirmButton = contentView.findViewById(R.id.popup_list_confirm_button);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable and ignores outside touches, so the popup's own code closes it only from
        // the two buttons.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x4f000000));

        setAnimationStyle(R.style.ListPopupAnimation);

        recyclerView.setHasFixedSize(true);
        adapter = new JobSelectorAdapter(context, jobs);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        bindListeners();
        return this;
    }

    /**
     * Edits the list object the adapter was built with rather than swapping it out. Passing that
     * same list would empty it, because clear runs first.
     */
    public void updateJobs(ArrayList<String> controlsBeanList) {
        jobs.clear();
        jobs.addAll(controlsBeanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the name before the null check. A null name therefore clears selectedJob, so Confirm
     * reports nothing, and an empty name is kept and would be reported. An unknown name highlights
     * the last row: with 5 jobs, indexOfItem gives -1 and position becomes 4. With an empty list
     * that fallback is -1. selectedPosition is not touched, so Confirm then pairs this name with
     * the last tapped index, or -1 if there was none.
     */
    public void selectByName(String name) {
        selectedJob = name;
        if ((name == null) || name.isEmpty())
            return;
        int position = adapter.indexOfItem(name);
        if (position != -1) {
        } else {
            if (position == -1) {
                position = adapter.getItemCount() - 1;
            }
        }
        adapter.setSelectedPosition(position);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        adapter.setOnItemOnclickListener(this);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_list_cancel_button:
                dismiss();
                break;
            // Dismisses first. It reports only when a listener is set and a job was recorded,
            // either by a tap or by selectByName.
            case R.id.popup_list_confirm_button:
                dismiss();
                if (listener == null)
                    break;
                if (selectedJob == null)
                    break;
                listener.onJobSelected(selectedJob, selectedPosition);
                break;
        }
    }
}
