/*
 * Builds the input bar's single emoji group, named "emoji", from the fixed strings below, keeping
 * the array's order.
 */
package com.solveno.doctor.ui.hx.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis the chat's input bar offers, as one group.
 */
public final class EmojiconProvider {

    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE22",
            "\uD83D\uDE2E", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764\uFE0F"
    };

    private EmojiconProvider() {
    }

    /**
     * Builds a new list on every call, so a caller can change its group without affecting any
     * other caller.
     */
    public static EaseEmojiconGroupEntity getGroupEntity() {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        for (String emoji : EMOJIS) {
            emojicons.add(new EaseEmojicon(emoji));
        }
        return new EaseEmojiconGroupEntity("emoji", emojicons);
    }
}
