/*
 * Re-encodes an image as an 80-quality JPEG at dst with neither side above 3000 pixels: a
 * bounds-only decode reads the size, a sample size shrinks the real decode, an exact scale keeps
 * the aspect ratio, and both bitmaps are recycled. Returns dst, or null if decoding or opening the
 * output fails.
 */
package com.elderix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImageCompressor {

    private static final int DEFAULT_MAX_IMAGE_DIMEN = 3000;

    public static String compressImage(String src, String dst) {

        int dimen = DEFAULT_MAX_IMAGE_DIMEN;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(src, options);

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        int sampleSize = 1;
        if (originalWidth > dimen || originalHeight > dimen) {
            // Ceiling of each side over 3000, taking the larger: 7000x4000 gives max(3, 2) = 3.
            sampleSize = Math.max((int) Math.ceil(originalWidth * 1.0 / dimen),
                    (int) Math.ceil(originalHeight * 1.0 / dimen));
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        Bitmap decodedBitmap = BitmapFactory.decodeFile(src, options);
        // A missing or undecodable source gives no bitmap and nothing is written.
        if (decodedBitmap == null) {
            return null;
        }

        int w = decodedBitmap.getWidth();
        int h = decodedBitmap.getHeight();

        // If the decoded bitmap is still larger, the longer side becomes 3000 and the other
        // shrinks in proportion: 3500x2000 gives 3000x1714.
        if (w > dimen || h > dimen) {
            if (w > h) {
                h = (int) (h * dimen * 1.0 / w);
                w = dimen;
            }
            else {
                w = (int) (w * dimen * 1.0 / h);
                h = dimen;
            }
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, w, h, false);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            scaledBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    80, out);

        } catch (FileNotFoundException e) {
            // nothing was written
            dst = null;
        } finally {
            RandomTokenUtils.closeQuietly(out);
        }

        recycleBitmap(scaledBitmap);

        recycleBitmap(decodedBitmap);

        return dst;
    }

    public static void recycleBitmap(final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // A garbage collection is requested on every call, even for a null or already recycled
        // bitmap.
        System.gc();
    }
}
