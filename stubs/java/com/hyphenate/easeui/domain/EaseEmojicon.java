/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.domain;

/** One emoji of the input bar: the text it puts into the message. */
public class EaseEmojicon {
    /**
     * Text only here; EaseUI's emojicon also carries its icon images.
     */
    private final String emojiText;

    public EaseEmojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
