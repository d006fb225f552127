/*
 * Compound list row for the contacts screen. It inflates hx_widget_contact_item into itself, fills
 * the avatar and name from custom XML attributes, and keeps the unread badge view for later calls.
 * setUnreadCount only changes the badge text, while showUnreadBadge and hideUnreadBadge only
 * toggle its visibility, so callers combine them.
 */
package com.solveno.doctor.ui.hx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solveno.doctor.R;

/** 通讯录fragment列表中的单个item */
public class ContactItemView extends LinearLayout {

    private TextView unreadBadge;

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ContactItemView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Index 1 is read as the title and index 0 as the avatar drawable, by position within
        // R.styleable.ContactItemView. The array is recycled before inflating because both values
        // are already copied out.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ContactItemView);
        String title = obtainStyledAttributes.getString(1);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        
        LayoutInflater.from(context).inflate(R.layout.hx_widget_contact_item, this);
        ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        unreadBadge = (TextView) findViewById(R.id.unread_msg_number);
        TextView textView = (TextView) findViewById(R.id.name);
        // Without a drawable attribute, the avatar keeps whatever the layout sets.
        if (drawable != null) {
            avatarView.setImageDrawable(drawable);
        }
        textView.setText(title);
    }

    /**
     * set unread message count
     */
    public void setUnreadCount(int count) {
        unreadBadge.setText(String.valueOf(count));
    }

    /**
     * show unread message count
     */
    public void showUnreadBadge() {
        unreadBadge.setVisibility(View.VISIBLE);
    }
    
    /**
     * hide unread message count
     */
    public void hideUnreadBadge() {
        // INVISIBLE keeps the badge's space, so the row layout doesn't shift.
        unreadBadge.setVisibility(View.INVISIBLE);
    }
}
