/*
 * Decodes a picture at a reduced size and writes it as a JPEG into the cache folder. A null result
 * from compressImage, as for an unreadable file, becomes an IOException in saveToFile.
 */
package com.solveno.doctor.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solveno.doctor.ui.DaggerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is uploaded.
 */
public final class ImageUtils {

    /** The longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private ImageUtils() {
    }

    /** Decodes the picture at the path, scaled down so that no side is over MAX_SIDE. */
    public static Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read and no pixels, so the scale is chosen
        // before any memory is spent.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits: a 4000-pixel side gives 2000 at
        // size 2, still too big, then 1000 at size 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the picture as a JPEG into a new file in the app's cache folder. */
    public static File saveToFile(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no picture to save");
        }
        // createTempFile makes a new unique name, so two compressions never write to the same
        // file.
        File file = File.createTempFile("compressed", ".jpg", DaggerApplication.getInstance().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return file;
    }
}
