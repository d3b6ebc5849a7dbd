package com.obvanor.showmestore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Decoding an image file at reduced size, and JPEG compression of a bitmap, for photo upload.
 */
public class BitmapUtils {

    /**
     * Decodes the file with the largest power-of-two sample size that keeps its longer side at
     * least maxSide pixels (or the full size when it is smaller already).
     */
    public static Bitmap sample(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= maxSide) sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** JPEG bytes of the bitmap at the given quality (0-100). */
    public static byte[] compressToByte(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
