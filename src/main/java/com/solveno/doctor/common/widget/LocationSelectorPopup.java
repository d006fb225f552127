/*
 * Shows a full-screen list of locations with Cancel and Confirm, and reports the chosen location
 * when Confirm is pressed. The constructor keeps the list reference. create() inflates the shared
 * list layout, builds a LocationSelectorAdapter over that list and wires the buttons and row taps.
 * A row tap, or a matching selectByName, records both the bean and its position and moves the
 * highlight. Confirm closes the popup and passes the recorded pair to the listener if one is set.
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
import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.ui.main.adapter.LocationSelectorAdapter;

import java.util.ArrayList;

public class LocationSelectorPopup extends PopupWindow implements View.OnClickListener, LocationSelectorAdapter.ItemClickListener{
    /**
     * Adapter callback for a row tap. It records the bean and index that Confirm reports, then
     * repaints the highlight.
     */
    @Override
    public void onItemClick(LocationBean locationBean, int position) {
        selectedLocation = locationBean;
        selectedPosition = position;
        adapter.setSelectedPosition(position);
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(LocationBean locationBean, int position);
    }

    private Context context;
    private View contentView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private Button cancelButton, confirmButton;
    private OnLocationSelectedListener listener;
    private LocationSelectorAdapter adapter;

    /**
     * Set by a tap or by selectByName; stays -1 until one of them picks a location.
     */
    private int selectedPosition = -1;
    /**
     * Null until a tap or a matched selectByName. While it is null, Confirm only closes the popup.
     */
    private LocationBean selectedLocation;

    private ArrayList<LocationBean> locations = new ArrayList<>();


    /**
     * Keeps the caller's list object itself. create() hands it to the adapter, and updateLocations
     * later changes it in place.
     */
    public LocationSelectorPopup(Context context, ArrayList<LocationBean> locations) {
        this.context = context;
        this.locations = locations;

    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener onLocationSelectedListener) {
        this.listener = onLocationSelectedListener;
    }

    /**
     * Must run before setTitle, setTitleRes, updateLocations and selectByName, because they use
     * titleView or the adapter assigned here. Returns this for chaining.
     */
    public LocationSelectorPopup create() {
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
        // Without focus and outside touches, the popup's own code closes it only from the Cancel
        // and Confirm buttons.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x4f000000));

        setAnimationStyle(R.style.ListPopupAnimation);

        recyclerView.setHasFixedSize(true);
        adapter = new LocationSelectorAdapter(context, locations);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        bindListeners();

        return this;
    }

    /**
     * Clears and refills the shared list, then redraws all rows. Passing the list this popup
     * already holds would leave it empty. The recorded location and position are not reset.
     */
    public void updateLocations(ArrayList<LocationBean> controlsBeanList) {
        locations.clear();
        locations.addAll(controlsBeanList);

        adapter.notifyDataSetChanged();
    }

    /**
     * A matched name highlights the row and also records the bean from adapter.getLocation along
     * with its position, so Confirm works without a tap. Null, empty or unmatched names change
     * nothing and keep any earlier choice.
     */
    public void selectByName(String name) {
        if ((name == null) || name.isEmpty())
            return;
        int position = adapter.indexOfLocation(name);
        if (position != -1) {
            adapter.setSelectedPosition(position);
            selectedLocation = adapter.getLocation(position);
            selectedPosition = position;
        }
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
            // Dismisses before reporting. With no listener or no recorded location, it behaves
            // like Cancel.
            case R.id.popup_list_confirm_button:
                dismiss();
                if (listener == null)
                    break;
                if (selectedLocation == null)
                    break;
                listener.onLocationSelected(selectedLocation, selectedPosition);
                break;
        }
    }

}
