/*
 * Lazily created singleton table of image cache records, built with the context from the first
 * call. Its columns ID, ImagePath and Zoom match ImageCacheModel's fields, and ID is the primary
 * key that ImageCache uses to look up and delete entries.
 */
package com.alnevex.nutil.imagecache;

import android.content.Context;

import com.alnevex.nutil.db.ModelDatabase;

public class ImageCacheDb extends ModelDatabase<ImageCacheModel> {
    private static ImageCacheDb instance = null;

    public ImageCacheDb(String dbPathTemplate, String aliasName, Context context, Class<ImageCacheModel> cls_t, int limits) {
        super(dbPathTemplate, aliasName, context, cls_t, limits);
    }

    public static ImageCacheDb getInstance(Context context) {
        if (instance == null)
            instance = new ImageCacheDb("GciImageDB", "ImageTable", context, ImageCacheModel.class, 1);

        return instance;
    }

    @Override
    public String getPrimaryKey() {
        return "ID";
    }

    @Override
    public void defineColumns() {
        addColumn("ID", (byte) 1, (byte) 2, 40);
        addColumn("ImagePath", (byte) 2, 120);
        addColumn("Zoom", (byte) 4, 0);
    }

}
