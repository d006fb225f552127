/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls.
 */
package com.hyphenate.util;

import java.io.File;

/** Where the IM keeps the files of messages: under the app's temporary directory. */
public final class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The folder of images (and video thumbnails); made when missing. */
    public File getImagePath() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "hyphenate/image");
        dir.mkdirs();
        return dir;
    }
}
