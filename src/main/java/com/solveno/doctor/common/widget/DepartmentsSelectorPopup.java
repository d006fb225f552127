/*
 * Shows a full-screen list of departments with Cancel and Confirm buttons, and reports the chosen
 * department when Confirm is pressed. The constructor only stores the context and the list.
 * create() inflates the list-selector layout, builds the adapter over that same list and wires the
 * listeners, so it must run before any other method that touches the views or the adapter. A row
 * tap records the choice and moves the adapter highlight. The listener hears about it only on
 * Confirm, and only after a row was tapped.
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
import com.solveno.doctor.common.data.http.bean.DepartmentsBean;
import com.solveno.doctor.ui.main.adapter.DepartmentsSelectorAdapter;

import java.util.ArrayList;

public class DepartmentsSelectorPopup extends PopupWindow implements View.OnClickListener, DepartmentsSelectorAdapter.OnItemClickListener {
    /**
     * Adapter callback for a row tap. It keeps the bean and its position for Confirm to report,
     * then repaints the highlight on that row.
     */
    @Override
    public void onItemClick(DepartmentsBean departmentsBean, int position) {
        selectedDepartment = departmentsBean;
        selectedPosition = position;
        adapter.setSelectedPosition(position);
    }

    public interface OnDepartmentSelectedListener {
        void onDepartmentSelected(DepartmentsBean departmentBean, int position);
    }

    private Context context;
    private View contentView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private Button cancelButton, confirmButton;
    private OnDepartmentSelectedListener listener;
    private DepartmentsSelectorAdapter adapter;

    /**
     * Stays -1 until the first row tap, because selectByName never writes it.
     */
    private int selectedPosition = -1;
    private DepartmentsBean selectedDepartment;

    private ArrayList<DepartmentsBean> departments = new ArrayList<>();


    public DepartmentsSelectorPopup(Context context, ArrayList<DepartmentsBean> departments) {
        this.context = context;
        this.departments = departments;

    }

    public void setOnDepartmentSelectedListener(OnDepartmentSelectedListener onDepartmentSelectedListener) {
        this.listener = onDepartmentSelectedListener;
    }

    /**
     * Returns this so a call can chain straight after the constructor. setTitle, setTitleRes,
     * updateDepartments and selectByName all use views or the adapter assigned here.
     */
    public DepartmentsSelectorPopup create() {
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
        // With focus off and outside touches ignored, the popup's own code closes it only from the
        // Cancel and Confirm buttons.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x4f000000));

        setAnimationStyle(R.style.ListPopupAnimation);

        recyclerView.setHasFixedSize(true);
        adapter = new DepartmentsSelectorAdapter(context, departments);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        bindListeners();

        return this;
    }

    /**
     * Refills the list in place, so the adapter keeps the same list object it was given in
     * create(), then redraws every row. Passing the very list this popup holds leaves it empty,
     * because clear runs before addAll. selectedDepartment and selectedPosition keep their old
     * values.
     */
    public void updateDepartments(ArrayList<DepartmentsBean> controlsBeanList) {
        departments.clear();
        departments.addAll(controlsBeanList);

        adapter.notifyDataSetChanged();
    }

    /**
     * Moves only the adapter highlight. selectedDepartment is left unchanged, so without a row tap
     * Confirm reports nothing. Null, empty or unmatched names leave the highlight as it was.
     */
    public void selectByName(String name) {
        if ((name == null) || name.isEmpty())
            return;
        int position = adapter.indexOfDepartment(name);
        if (position != -1)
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
            // Dismisses first and then reports. With no listener or no tapped row, this acts the
            // same as Cancel.
            case R.id.popup_list_confirm_button:
                dismiss();
                if (listener == null)
                    break;
                if (selectedDepartment == null)
                    break;
                listener.onDepartmentSelected(selectedDepartment, selectedPosition);
                break;
        }
    }

}
