/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/** A named group of emojis that the input bar offers. */
public class EaseEmojiconGroupEntity {
    private final String name;
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(String name, List<EaseEmojicon> emojiconList) {
        this.name = name;
        this.emojiconList = emojiconList;
    }

    public String getName() {
        return name;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
