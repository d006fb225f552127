/*
 * Builds a bottom action sheet: a full-width dialog with an optional title, a list of tappable
 * text rows and a cancel row. Callers construct it, call build() to inflate the layout and create
 * the Dialog, then chain setTitle, setCancelable and addItem, and finally call show(). addItem
 * only records items, and their row views are created in show(), so the title state and item list
 * must be complete by then. Each row's click handler is given the row's 1-based position, and
 * onItemClicked passes that position to the row's listener before dismissing the dialog.
 */
package com.solveno.doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solveno.doctor.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ActionSheetDialog {
    private Context context;
    /**
     * Null until build() runs, so setCancelable, setCanceledOnTouchOutside and show all need
     * build() to be called first.
     */
    Dialog dialog;

    private TextView titleView;
    private TextView cancelView;
    private ScrollView scrollView;
    private LinearLayout contentLayout;

    /**
     * Created by the first addItem call and null until then, which addItemViews treats as having
     * nothing to render.
     */
    private List<SheetItem> items;
    private Display display;
    /**
     * Read by addItemViews to choose row backgrounds, so setTitle must be called before show() to
     * affect the styling.
     */
    private boolean hasTitle = false;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The cached display supplies the sheet's minimum width in build() and the scroll height
        // cap in addItemViews.
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        // A minimum width equal to the display width makes the sheet span the screen from edge to
        // edge.
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.dialog_action_sheet_content_scroll_view);
        contentLayout = (LinearLayout) view.findViewById(R.id.dialog_action_sheet_content_linear_layout);
        titleView = (TextView) view.findViewById(R.id.dialog_action_sheet_title_text_view);

        cancelView = (TextView) view.findViewById(R.id.dialog_action_sheet_cancel_text_view);
        // The cancel click handler is given this wrapper, and onCancelClick dismisses the dialog.
        cancelView.setOnClickListener(ActionSheetCancelListener.create(this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Without a window the gravity and offsets below cannot be set, so a null window aborts
        // with AssertionError.
        if (dialogWindow == null) throw new AssertionError();
        // START|BOTTOM with x and y zeroed pins the sheet to the bottom-left corner with no
        // offset, so together with the full minimum width it lies along the bottom edge.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Needs build() first because titleView is created there; it also sets hasTitle, which changes
     * how the rows are styled.
     */
    public ActionSheetDialog setTitle(String title) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * @param strItem  条目名称
     * @param color    条目字体颜色，设置null则默认黑色
     * @param listener 条目点击事件
     * @return this
     */
    public ActionSheetDialog addItem(String strItem, SheetItemColor color,
                                     OnSheetItemClickListener listener) {
        // The list is created lazily, so a sheet with no items keeps items null.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 动态添加条目
     */
    private void addItemViews() {
        if (items != null && items.size() > 0) {
            int size = items.size();

            // With seven or more rows the scroll view is capped at half the display height so the
            // list scrolls; for example, a 1920 px tall display gives 960 px.
            if (size >= 7) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollView.setLayoutParams(params);
            }

            // i runs from 1 to size, so it also serves as the 1-based position handed to the click
            // handler.
            for (int i = 1; i <= size; i++) {
                SheetItem item = items.get(i - 1);
                String text = item.text;
                SheetItemColor color = item.color;
                OnSheetItemClickListener listener = item.listener;

                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextSize(18);
                textView.setGravity(Gravity.CENTER);

                // With a title, the title acts as the top piece, so 3 rows get middle, middle,
                // bottom. Without a title, 3 rows get top, middle, bottom. A lone row gets bottom
                // with a title and single without one.
                if (size == 1) {
                    if (hasTitle) {
                        textView.setBackgroundResource(R.drawable.action_sheet_bottom_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.action_sheet_single_selector);
                    }
                } else {
                    if (hasTitle) {
                        if (i >= 1 && i < size) {
                            textView.setBackgroundResource(R.drawable.action_sheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.action_sheet_bottom_selector);
                        }
                    } else {
                        if (i == 1) {
                            textView.setBackgroundResource(R.drawable.action_sheet_top_selector);
                        } else if (i < size) {
                            textView.setBackgroundResource(R.drawable.action_sheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.action_sheet_bottom_selector);
                        }
                    }
                }

                // A null color falls back to Black's hex string, and Color.parseColor turns the
                // enum's hex string into an ARGB int.
                if (color == null) {
                    textView.setTextColor(Color.parseColor(SheetItemColor.Black.getName()));
                } else {
                    textView.setTextColor(Color.parseColor(color.getName()));
                }

                float scale = context.getResources().getDisplayMetrics().density;
                // Converts 45 dp to pixels with rounding; at density 3.0, 45*3+0.5 = 135.5
                // truncates to 135 px.
                int height = (int) (45 * scale + 0.5f);

                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                final int index = i;
                // Each row's handler receives that row's own listener and its 1-based index.
                textView.setOnClickListener(ActionSheetItemListener.create(this, listener, index));
                contentLayout.addView(textView);
            }
        }
    }

    /**
     * Row views are built here, right before the dialog is shown, from whatever addItem recorded.
     */
    public void show() {
        addItemViews();
        dialog.show();
    }

    /**
     * Dismisses the sheet; the view argument is not used.
     */
    void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * Calls the listener with the 1-based position and then dismisses the dialog. The listener is
     * called directly, so it must be non-null.
     */
    void onItemClicked(OnSheetItemClickListener listener, int index, View view) {
        listener.onClick(index);
        dialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private class SheetItem {
        String text;
        OnSheetItemClickListener listener;
        SheetItemColor color;

        SheetItem(String text, SheetItemColor color,
                  OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Each constant carries a hex color string for Color.parseColor. setName changes the shared
     * constant itself, so the new value applies to every later use of that constant in the
     * process.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E"), Black("#000000");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
