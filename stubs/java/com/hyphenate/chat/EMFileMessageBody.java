/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

import java.io.File;

/** A file sent with a message (a plain file, or a video with its thumbnail and length). */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String thumbnailPath;
    private final int length;

    /**
     * One class here stands for both the SDK's EMNormalFileMessageBody and EMVideoMessageBody.
     */
    public EMFileMessageBody(String localUrl, String thumbnailPath, int length) {
        this.localUrl = localUrl;
        this.thumbnailPath = thumbnailPath;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    /** A video's length in seconds; 0 for a plain file. */
    public int getLength() {
        return length;
    }
}
