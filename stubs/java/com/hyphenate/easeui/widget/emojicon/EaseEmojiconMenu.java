/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

/** The emojis of the input bar, a row per group; a tap hands the emoji to the listener. */
public class EaseEmojiconMenu extends LinearLayout {

    /** Told of the emoji tapped. */
    public interface EmojiconListener {
        void onEmojiconClicked(EaseEmojicon emojicon);
    }

    private EmojiconListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setEmojiconListener(EmojiconListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        LinearLayout row = new LinearLayout(getContext());
        for (final EaseEmojicon emojicon : group.getEmojiconList()) {
            TextView view = new TextView(getContext());
            view.setText(emojicon.getEmojiText());
            view.setTextSize(24);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmojiconClicked(emojicon);
                    }
                }
            });
            row.addView(view);
        }
        addView(row);
    }
}
