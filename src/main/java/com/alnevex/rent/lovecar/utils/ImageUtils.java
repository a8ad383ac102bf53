package com.alnevex.rent.lovecar.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 头像选取和裁剪用到的图片方法
 */
public class ImageUtils {
    /**
     * The Uri's last path segment when it carries an extension ("a/b/c.png" gives "c.png"), else
     * "", for Uris whose name tells nothing, such as content://media/external/images/media/12.
     */
    public static String getScaleSuffix(Uri uri) {
        String name = uri == null ? null : uri.getLastPathSegment();
        return name != null && name.lastIndexOf('.') > 0 ? name : "";
    }

    /**
     * The file path behind a file:// Uri, or the DATA column the content resolver gives for a
     * content:// Uri; null when neither is known.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Decodes the file at the largest power-of-two reduction that keeps it at least reqWidth by
     * reqHeight (a 500x500 image asked for 200x200 is read at 250x250); null when it can't be
     * decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
