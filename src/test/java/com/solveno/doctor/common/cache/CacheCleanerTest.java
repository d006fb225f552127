/*
 * Checks CacheCleaner's size text for the app cache directory in three states: empty, after a file
 * is written, and after clearCache. It also checks the formatting at unit boundaries.
 */
package com.solveno.doctor.common.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen shows the cache size, "0K" when empty, and clearing empties it. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    @Test
    public void cacheSizeIsShownAndClearedToZero() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cacheDir = context.getCacheDir();
        assertEquals("0K", CacheCleaner.getFormattedSize(cacheDir));

        File nested = new File(cacheDir, "images");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "a.jpg"))) {
            // 1536 bytes in a subfolder: 1536 / 1024 = 1.5, shown as "1.50KB", which shows that
            // nested files are counted.
            out.write(new byte[1536]);
        }
        assertEquals("1.50KB", CacheCleaner.getFormattedSize(cacheDir));

        CacheCleaner.clearCache(context);
        assertEquals("0K", CacheCleaner.getFormattedSize(context.getCacheDir()));
    }

    @Test
    public void sizesAreFormattedPerUnit() {
        // Anything under 1024 bytes shows as "0K", and 1024 * 1024 is exactly "1.00MB".
        assertEquals("0K", CacheCleaner.formatSize(1023));
        assertEquals("1.00MB", CacheCleaner.formatSize(1024 * 1024));
        assertEquals("2.50GB", CacheCleaner.formatSize(2.5 * 1024 * 1024 * 1024));
    }
}
