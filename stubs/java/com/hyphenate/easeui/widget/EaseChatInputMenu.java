/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

/**
 * The chat's input bar: the primary line (text, more, send) and, under "+", the extend menu with
 * the items the chat registers and the emojis.
 */
public class EaseChatInputMenu extends LinearLayout {

    /** Told of a tap on an extend menu item. */
    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /** Told of the text to send. */
    public interface ChatInputMenuListener {
        /**
         * The stub's listener reports only the text to send, while EaseUI's ChatInputMenuListener
         * also reports big-expression taps and touches on the press-to-speak button.
         */
        void onSendMessage(String content);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenuContainer;
    private final LinearLayout extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu);
        extendMenuContainer = new LinearLayout(context);
        extendMenuContainer.setOrientation(VERTICAL);
        extendMenuContainer.setVisibility(GONE);
        extendMenu = new LinearLayout(context);
        extendMenuContainer.addView(extendMenu);
        emojiconMenu = new EaseEmojiconMenu(context);
        extendMenuContainer.addView(emojiconMenu);
        addView(extendMenuContainer);
        primaryMenu.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = primaryMenu.getEditText().getText().toString();
                if (content.trim().isEmpty()) {
                    return;
                }
                primaryMenu.getEditText().setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        emojiconMenu.setEmojiconListener(new EaseEmojiconMenu.EmojiconListener() {
            @Override
            public void onEmojiconClicked(EaseEmojicon emojicon) {
                Editable text = primaryMenu.getEditText().getText();
                text.insert(primaryMenu.getEditText().getSelectionStart(), emojicon.getEmojiText());
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public View getEmojiconMenu() {
        return emojiconMenu;
    }

    /** Adds an item (its name under its image) to the extend menu. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId, final ExtendMenuItemClickListener clickListener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setPadding(16, 16, 16, 16);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item);
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }
}
